/*
 * Connects RemoveCacheActivity's annotated fields to views in its layout and sends taps on
 * tv_remove to onViewClicked. Each required lookup fails if an id is missing or has the wrong
 * type. The tv_remove view is kept so unbind can detach its listener after clearing the fields.
 */
package com.example.zncaipu.view.wode.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class RemoveCacheActivity_ViewBinding implements Unbinder {
  private RemoveCacheActivity target;

  /**
   * Held only so unbind can remove the delete listener.
   */
  private View viewTvRemove;

  public RemoveCacheActivity_ViewBinding(RemoveCacheActivity target) {
    // Searches from the decor view, the root of the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RemoveCacheActivity_ViewBinding(final RemoveCacheActivity target, View source) {
    this.target = target;

    View view;
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'onViewClicked'");
    target.tvRemove = Utils.castView(view, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    viewTvRemove = view;
    // Debouncing drops a tap that arrives before the previous one has been handled, so a fast
    // double tap does not normally run deletion twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RemoveCacheActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImg = null;
    target.tvVideo = null;
    target.tvOther = null;
    target.tvRemove = null;

    // Removing the listener frees the anonymous object that refers to the activity.
    viewTvRemove.setOnClickListener(null);
    viewTvRemove = null;
  }
}
