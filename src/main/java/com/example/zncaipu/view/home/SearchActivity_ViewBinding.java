/*
 * Connects the search activity's layout to its fields: each required view is looked up by id and
 * stored in the activity. Both back views get a debounced click listener that calls the activity's
 * onViewClicked(View). unbind nulls the fields, removes those two listeners, and throws if it is
 * called a second time.
 */
package com.example.zncaipu.view.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Only the two back views are kept, so that unbind can remove their click listeners.
     */
    private View view7f090185;
    private View view7f090186;

    public SearchActivity_ViewBinding(SearchActivity activity) {
        // The activity form uses the window's decor view as the root, so every lookup searches the
        // whole window content.
        this(activity, activity.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
        target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
        view7f090185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // editSs, rvList and tvSs are bound without listeners; the editor action listener that
        // SearchActivity sets itself on editSs is not removed by unbind.
        target.editSs = Utils.findRequiredViewAsType(source, R.id.edit_ss, "field 'editSs'", EditText.class);
        view = Utils.findRequiredView(source, R.id.layout_back2, "field 'layoutBack2' and method 'onViewClicked'");
        target.layoutBack2 = Utils.castView(view, R.id.layout_back2, "field 'layoutBack2'", LinearLayout.class);
        view7f090186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvSs = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tvSs'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Because this.target is nulled right after the check, only the first unbind call does the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBack = null;
        target.editSs = null;
        target.layoutBack2 = null;
        target.rvList = null;
        target.tvSs = null;

        view7f090185.setOnClickListener(null);
        view7f090185 = null;
        view7f090186.setOnClickListener(null);
        view7f090186 = null;
    }
}
