/*
 * Binds FoodListFragment's RecyclerView and SmartRefreshLayout from the fragment's root view. No
 * listeners are set, so unbind only nulls the two fields, and a second call throws.
 */
package com.example.zncaipu.view.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zncaipu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FoodListFragment_ViewBinding implements Unbinder {
  private FoodListFragment target;

  /**
   * Fragments have no window of their own, so there is only this constructor; the caller supplies
   * the inflated root as source.
   */
  public FoodListFragment_ViewBinding(FoodListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FoodListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
