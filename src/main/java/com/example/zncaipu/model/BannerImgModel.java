/*
 * Gives the XBanner library each banner's image through getXBannerUrl, which reads the cover
 * model's url.
 */
package com.example.zncaipu.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * 首页banner：封面菜谱
 */
public class BannerImgModel extends SimpleBannerInfo {
    private String id;//菜谱id
    private ImgCoverModel cover;//菜谱封面

    public String getId() {
        return id;
    }

    @Override
    public Object getXBannerUrl() {
        return cover.getUrl();
    }
}
