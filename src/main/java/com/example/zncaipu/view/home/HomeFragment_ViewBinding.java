/*
 * Connects the home fragment's layout to its fields: the constructor looks up each required view
 * by id under the given root view and stores it in the fragment. Four of those views also get
 * click listeners, and every click goes to the fragment's single onViewClicked(View) handler.
 * unbind reverses this by nulling the fragment's fields and removing the four listeners. The views
 * with listeners are also kept in private fields so that unbind can reach them. unbind works once
 * per binding, and a second call throws.
 */
package com.example.zncaipu.view.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * These four fields hold only the views that got a click listener, so that unbind can detach
     * them later; views bound without a handler are not kept here.
     */
    private View view7f090182;
    private View view7f0901a6;
    private View view7f09019e;
    private View view7f0902fe;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if the id is not found under source, and the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.layout_add_dev, "field 'layoutAddDev' and method 'onViewClicked'");
        target.layoutAddDev = Utils.castView(view, R.id.layout_add_dev, "field 'layoutAddDev'", FrameLayout.class);
        view7f090182 = view;
        // DebouncingOnClickListener drops further clicks that arrive right after one is handled;
        // all four views call the same onViewClicked, which must tell them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
        target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", FrameLayout.class);
        view7f0901a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onViewClicked'");
        target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", FrameLayout.class);
        view7f09019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bannerView, rvList and refreshLayout are only assigned, with no listener, so unbind has
        // nothing to remove for them beyond nulling the field.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", XBanner.class);
        view = Utils.findRequiredView(source, R.id.tv_query_all, "field 'tvQueryAll' and method 'onViewClicked'");
        target.tvQueryAll = Utils.castView(view, R.id.tv_query_all, "field 'tvQueryAll'", TextView.class);
        view7f0902fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // this.target is cleared just below, so a second unbind call sees null here and throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutAddDev = null;
        target.layoutSearch = null;
        target.layoutMessage = null;
        target.bannerView = null;
        target.tvQueryAll = null;
        target.rvList = null;
        target.refreshLayout = null;

        // Removing the listeners drops the anonymous listeners that captured the fragment as final
        // target, so the views no longer point back to it.
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f09019e.setOnClickListener(null);
        view7f09019e = null;
        view7f0902fe.setOnClickListener(null);
        view7f0902fe = null;
    }
}
