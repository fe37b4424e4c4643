/*
 * Response model extending HttpResModel whose root holds a list of CaiPuModel items, null until
 * setRoot is called.
 */
package com.example.zncaipu.model.sendHttp;

import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.model.CaiPuModel;

import java.util.List;

public class CaiPuHttp extends HttpResModel {
    private List<CaiPuModel> root;

    public List<CaiPuModel> getRoot() {
        return root;
    }

    public void setRoot(List<CaiPuModel> root) {
        this.root = root;
    }
}
