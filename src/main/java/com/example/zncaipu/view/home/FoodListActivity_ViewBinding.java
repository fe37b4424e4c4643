/*
 * Binds FoodListActivity's views into its fields and sends clicks on the two back layouts and the
 * search layout to its onViewClicked(View). The views that take clicks are also kept here, so that
 * unbind can detach their listeners as well as null the activity's fields. Once unbind has run,
 * the binding cannot be used again.
 */
package com.example.zncaipu.view.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.example.zncaipu.R;

/**
 * 搜索列表
 */
public class FoodListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value makes a later unbind throw.
   */
  private FoodListActivity target;

  /**
   * Held only so unbind can clear the listeners; editSs, layoutTab and pagerView take no clicks
   * and so have no entry here.
   */
  private View layoutBackView;
  private View layoutBack2View;
  private View layoutSearchView;

  /**
   * Searches the whole window through the decor view.
   */
  public FoodListActivity_ViewBinding(FoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws during construction, so the activity never runs with
   * a null bound field.
   */
  public FoodListActivity_ViewBinding(final FoodListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", LinearLayout.class);
    layoutBackView = view;
    // All three listeners forward the clicked view, which lets FoodListActivity.onViewClicked
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a TextView with no listener, so tapping the search text itself does nothing here.
    target.editSs = Utils.findRequiredViewAsType(source, R.id.edit_ss, "field 'editSs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_back2, "field 'layoutBack2' and method 'onViewClicked'");
    target.layoutBack2 = Utils.castView(view, R.id.layout_back2, "field 'layoutBack2'", LinearLayout.class);
    layoutBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", DslTabLayout.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.pager_view, "field 'pagerView'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodListActivity target = this.target;
    // A second unbind throws rather than dereferencing the already-null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.editSs = null;
    target.layoutBack2 = null;
    target.layoutTab = null;
    target.pagerView = null;
    target.layoutSearch = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // classes.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutBack2View.setOnClickListener(null);
    layoutBack2View = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
