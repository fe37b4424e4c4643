/*
 * Looks up AllFoodActivity's list and loading frame by id, either in the window's decor view or in
 * a given root, and nulls them again on unbind. The single-argument constructor needs the
 * activity's content view to be set already.
 */
package com.example.zncaipu.view.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class AllFoodActivity_ViewBinding implements Unbinder {
  private AllFoodActivity target;

  public AllFoodActivity_ViewBinding(AllFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllFoodActivity_ViewBinding(AllFoodActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AllFoodActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.layoutLoading = null;
  }
}
