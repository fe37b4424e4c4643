/*
 * A recipe group heading with its child groups. Each child has an id, a name and a cover image.
 */
package com.example.zncaipu.model.sendHttp;

import com.example.zncaipu.model.ImgCoverModel;

import java.util.List;

/**
 * 菜谱分组
 */
public class FoodTypeBean {
    private String name;
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {
        private String id;//组的id
        private String name;
        /**
         * Despite the name, this is an ImgCoverModel object, not a string, so the address is read
         * through that type.
         */
        private ImgCoverModel image_url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ImgCoverModel getImage_url() {
            return image_url;
        }
    }
}
