/*
 * Connects BangDinActivity's fields to views found by id under a source view and routes taps on
 * the two buttons to onViewClicked through debouncing listeners. unbind reverses all of it and may
 * run only once.
 */
package com.example.zncaipu.view.publicView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class BangDinActivity_ViewBinding implements Unbinder {
  private BangDinActivity target;

  private View tvYesView;
  private View tvNoView;

  public BangDinActivity_ViewBinding(BangDinActivity target) {
    // With no source given, the activity's decor view is searched, so the ids must be in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public BangDinActivity_ViewBinding(final BangDinActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    // The view is kept here so unbind can detach its listener after the target's fields are
    // nulled.
    tvYesView = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onViewClicked'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BangDinActivity target = this.target;
    // A second unbind throws instead of running silently, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvYes = null;
    target.tvNo = null;

    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
  }
}
