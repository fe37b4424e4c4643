/*
 * Connects the recipe fragment's layout to its fields. Only the search view gets a debounced click
 * listener, which calls the fragment's no-argument onViewClicked. The list, refresh layout and
 * "view more" views are only assigned. unbind nulls all four fields, removes the one listener, and
 * throws if it is called again.
 */
package com.example.zncaipu.view.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShiPuFragment_ViewBinding implements Unbinder {
    private ShiPuFragment target;

    /**
     * The search view is kept only so that unbind can remove its click listener.
     */
    private View view7f0901a6;

    public ShiPuFragment_ViewBinding(final ShiPuFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
        target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", FrameLayout.class);
        view7f0901a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The click view is not passed on, because the fragment's handler takes no
                // argument and only this one view leads to it.
                target.onViewClicked();
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // layoutAllFood gets no listener here; the fragment sets one itself in init.
        target.layoutAllFood = Utils.findRequiredViewAsType(source, R.id.layout_all_food, "field 'layoutAllFood'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShiPuFragment target = this.target;
        // The target is nulled right after this check, so a second unbind call fails here instead
        // of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutSearch = null;
        target.rvList = null;
        target.refreshLayout = null;
        target.layoutAllFood = null;

        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
    }
}
