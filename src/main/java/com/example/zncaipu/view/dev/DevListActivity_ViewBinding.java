/*
 * Finds the RecyclerView and SmartRefreshLayout of a DevListActivity layout and stores them in the
 * activity's fields. unbind later nulls them. The one-argument constructor searches the window's
 * decor view. unbind works once only, because it clears the stored target and throws if that is
 * already null.
 */
package com.example.zncaipu.view.dev;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zncaipu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DevListActivity_ViewBinding implements Unbinder {
  private DevListActivity target;

  public DevListActivity_ViewBinding(DevListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevListActivity_ViewBinding(DevListActivity target, View source) {
    this.target = target;

    // Throws at bind time if rv_list is missing or is not a RecyclerView. The quoted text is used
    // in that error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DevListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
