/*
 * Holds a cover image's url plus a nested mobile block of sized variants, of which only x3 is
 * modelled. The getters for mobile and x3 return fresh empty objects instead of null, so a chained
 * call such as getMobile().getX3() never meets a null on the way.
 */
package com.example.zncaipu.model;

public class ImgCoverModel {
    /**
     * mobile : {"x3":{"url":"/uploads/1_400x400.jpeg","width":400,"height":400},"auto":{"url":"/uploads/1_800x0.jpeg","width":800,"height":600},"300x300":{"url":"/uploads/1_300x300.jpeg","width":300,"height":300},"300x0":{"url":"/uploads/1_300x0.jpeg","width":300,"height":224},"x4":{"url":"/uploads/1_533x533.jpeg","width":533,"height":533},"725x0":{"url":"/uploads/1_725x0.jpeg","width":725,"height":544}}
     * url : /uploads/1.jpeg
     * width : 800
     * height : 600
     */

    private mobile mobile;
    private String url;

    public mobile getMobile() {
        // The substitute object is not stored, so values set on it change nothing in this cover.
        return mobile == null ? new mobile() : mobile;
    }

    public void setMobile(mobile mobile) {
        this.mobile = mobile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class mobile {
        /**
         * x3 : {"url":"/uploads/1_400x400.jpeg","width":400,"height":400}
         */

        private X3ImgModel x3;

        public X3ImgModel getX3() {
            return x3 == null ? new X3ImgModel() : x3;
        }

        public void setX3(X3ImgModel x3) {
            this.x3 = x3;
        }


    }
}
