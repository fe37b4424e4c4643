/* Stand-in for XBanner (com.stx.xhb.xbanner): a small replacement written for this app; not the library's code. */
package com.stx.xhb.xbanner.entity;

/**
 * A banner item without a title; subclasses give the image.
 */
public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
