/*
 * Butter Knife binding for AddDevActivity. The constructor looks up the back layout, search
 * layout, both RecyclerViews and the search field by id, and stores them on the activity's
 * annotated fields. It also wires the back layout to onViewClicked through a debouncing click
 * listener. unbind clears those fields and the listener, and may run only once.
 */
package com.example.zncaipu.view.dev;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class AddDevActivity_ViewBinding implements Unbinder {
  private AddDevActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back layout after the activity's
   * field has been nulled.
   */
  private View view7f090185;

  @UiThread
  public AddDevActivity_ViewBinding(AddDevActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDevActivity_ViewBinding(final AddDevActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if layout_back is missing from the layout; castView then checks that
    // it is a FrameLayout.
    target.layoutBack = Utils.castView(view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'"), R.id.layout_back, "field 'layoutBack'", FrameLayout.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", FrameLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.editSerach = Utils.findRequiredViewAsType(source, R.id.edit_serach, "field 'editSerach'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevActivity target = this.target;
    // A second unbind throws here because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.layoutSearch = null;
    target.rvList = null;
    target.rvTitle = null;
    target.editSerach = null;

    view7f090185.setOnClickListener(null);
    view7f090185 = null;
  }
}
