package com.example.cool_core.adapter;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Binds one item to its row.
 */
public interface OnBaseAdapterListener<T> {
    void convert(BaseViewHolder helper, T item);
}
