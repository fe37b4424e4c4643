/*
 * Generic response whose root is a list of T, on top of the common response fields.
 */
package com.example.zncaipu.model.sendHttp;

import com.example.zncaipu.base.http.HttpResModel;

import java.util.List;

public class HttpRootListModel<T> extends HttpResModel {
    private List<T> root;

    public List<T> getRoot() {
        return root;
    }
}
