/*
 * Response model extending HttpResModel whose root holds DevRootBean entries; getRoot hands back
 * that same list.
 */
package com.example.zncaipu.model.sendHttp;

import com.example.zncaipu.base.http.HttpResModel;

import java.util.List;

public class DevListModel extends HttpResModel {

    private List<DevRootBean> root;

    public List<DevRootBean> getRoot() {
        return root;
    }

    public void setRoot(List<DevRootBean> root) {
        this.root = root;
    }
}
