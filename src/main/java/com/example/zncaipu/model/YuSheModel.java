/*
 * Wraps a response whose root holds a default preset list and a customized one. Both list getters
 * return a new empty list instead of null; that list is not stored, so additions to it are lost.
 */
package com.example.zncaipu.model;

import com.example.zncaipu.base.http.HttpResModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class YuSheModel extends HttpResModel{

    private RootBean root;

    public RootBean getRoot() {
        return root;
    }

    public void setRoot(RootBean root) {
        this.root = root;
    }

    public static class RootBean {
        /**
         * Maps the JSON key default, which cannot be a Java field name because it is a keyword.
         */
        @SerializedName("default")
        private List<ModetTypeDefault> defaultX;
        private List<ModetTypeDefault> customize;

        public List<ModetTypeDefault> getDefaultX() {
            return defaultX == null ? new ArrayList<>() : defaultX;
        }

        public void setDefaultX(List<ModetTypeDefault> defaultX) {
            this.defaultX = defaultX;
        }

        public List<ModetTypeDefault> getCustomize() {
            return customize == null ? new ArrayList<>() : customize;
        }

        public void setCustomize(List<ModetTypeDefault> customize) {
            this.customize = customize;
        }
    }
}
