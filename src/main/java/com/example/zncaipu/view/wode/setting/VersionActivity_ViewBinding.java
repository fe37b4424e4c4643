/*
 * Binds VersionActivity's tv_num and tv_remove views into the activity's fields and sends
 * tv_remove clicks to onViewClicked through a debouncing listener. The constructor does all
 * lookups at once, and unbind clears the fields and the listener.
 */
package com.example.zncaipu.view.wode.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  private View tvRemoveView;

  public VersionActivity_ViewBinding(VersionActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set, or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public VersionActivity_ViewBinding(final VersionActivity target, View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    // Keeps the clicked view so unbind can detach its listener after the activity field is nulled.
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VersionActivity target = this.target;
    // Binding can be cleared only once; a second unbind throws because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvRemove = null;

    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;
  }
}
