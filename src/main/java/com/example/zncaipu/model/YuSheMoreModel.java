/*
 * Response for the list of multi-stage cooking tasks.
 */
package com.example.zncaipu.model;

import com.example.zncaipu.base.http.HttpResModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 多段烹饪任务列表
 */
public class YuSheMoreModel extends HttpResModel {
    private RootBean root;

    public RootBean getRoot() {
        return root;
    }

    public static class RootBean {
        private List<ModetTypeDefaultMore> customize;

        public List<ModetTypeDefaultMore> getCustomize() {
            // A null list is replaced by a new empty list that is not stored, so adding to it
            // changes nothing in the model.
            return customize == null ? new ArrayList<>() : customize;
        }
    }
}
