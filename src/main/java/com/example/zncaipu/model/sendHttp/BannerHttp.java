/*
 * Response model extending HttpResModel with a root list of BannerImgModel entries, read through
 * getRoot and replaced as a whole by setRoot.
 */
package com.example.zncaipu.model.sendHttp;

import com.example.zncaipu.base.http.HttpResModel;
import com.example.zncaipu.model.BannerImgModel;

import java.util.List;

public class BannerHttp extends HttpResModel {
    private List<BannerImgModel> root;

    public List<BannerImgModel> getRoot() {
        return root;
    }

    public void setRoot(List<BannerImgModel> root) {
        this.root = root;
    }
}
