/*
 * Response model that adds a root list of FoodTypeBean items to the fields inherited from
 * HttpResModel; root stays null until setRoot runs.
 */
package com.example.zncaipu.model.sendHttp;

import com.example.zncaipu.base.http.HttpResModel;

import java.util.List;

public class AllFoodTypeHttp extends HttpResModel {
    private List<FoodTypeBean> root;

    public List<FoodTypeBean> getRoot() {
        return root;
    }

    public void setRoot(List<FoodTypeBean> root) {
        this.root = root;
    }
}
