/* Stand-in for XBanner (com.stx.xhb.xbanner): a small replacement written for this app; not the library's code. */
package com.stx.xhb.xbanner.entity;

/**
 * One banner item: the image to show and an optional title.
 */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
