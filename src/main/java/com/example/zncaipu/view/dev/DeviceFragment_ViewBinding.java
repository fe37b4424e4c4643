/*
 * Binds five views of DeviceFragment's layout to its fields and sends debounced taps on
 * layout_add_dev to onViewClicked(). Only a two-argument constructor exists, so the caller must
 * supply the fragment's inflated root view. unbind nulls the fields, removes the add-device
 * listener and refuses to run twice.
 */
package com.example.zncaipu.view.dev;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  private View addDevView;

  /**
   * source is the fragment's root view, and each lookup throws if its id is absent or has the
   * wrong type.
   */
  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_add_dev, "field 'layoutAddDev' and method 'onViewClicked'");
    target.layoutAddDev = Utils.castView(view, R.id.layout_add_dev, "field 'layoutAddDev'", FrameLayout.class);
    addDevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.coolTvTitle = Utils.findRequiredViewAsType(source, R.id.cool_tv_title, "field 'coolTvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // layout_scan only gets a field here. Its click listener is set in DeviceFragment.init.
    target.layoutScan = Utils.findRequiredViewAsType(source, R.id.layout_scan, "field 'layoutScan'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // The null check makes a second unbind fail loudly instead of silently re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAddDev = null;
    target.coolTvTitle = null;
    target.rvList = null;
    target.refreshLayout = null;
    target.layoutScan = null;

    // Removing the listener drops the captured fragment reference before the holder is nulled.
    addDevView.setOnClickListener(null);
    addDevView = null;
  }
}
