/*
 * Finds fourteen views in a DevManageActivity layout and stores them in the activity's fields.
 * Taps on seven image views are sent to the activity's single onViewClicked(View), which gets the
 * tapped view so it can tell them apart. Each clickable view is also kept in a field of its own
 * here, so unbind can detach its listener after the activity fields are nulled. unbind runs once
 * only.
 */
package com.example.zncaipu.view.dev;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.example.zncaipu.R;

public class DevManageActivity_ViewBinding implements Unbinder {
  private DevManageActivity target;

  /**
   * Holds the img_close view so unbind can remove its listener. The six View fields below do the
   * same for the other clickable views.
   */
  private View closeView;

  private View litUpView;

  private View lockView;

  private View taskView;

  private View taskMoreView;

  private View ztView;

  private View tzView;

  /**
   * The lookups run against the window's decor view, so the activity's layout must already be set
   * or they throw.
   */
  public DevManageActivity_ViewBinding(DevManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it.
   */
  public DevManageActivity_ViewBinding(final DevManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if img_close is absent, and castView then throws if it is not an
    // ImageView. Both use the quoted description in their messages.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener ignores further taps until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lit_up, "field 'imgLitUp' and method 'onViewClicked'");
    target.imgLitUp = Utils.castView(view, R.id.img_lit_up, "field 'imgLitUp'", ImageView.class);
    litUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lock, "field 'imgLock' and method 'onViewClicked'");
    target.imgLock = Utils.castView(view, R.id.img_lock, "field 'imgLock'", ImageView.class);
    lockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling need no holder field and are bound with a single typed lookup.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", CountdownView.class);
    target.tvTem = Utils.findRequiredViewAsType(source, R.id.tv_tem, "field 'tvTem'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_task, "field 'imgTask' and method 'onViewClicked'");
    target.imgTask = Utils.castView(view, R.id.img_task, "field 'imgTask'", ImageView.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_task_more, "field 'imgTaskMore' and method 'onViewClicked'");
    target.imgTaskMore = Utils.castView(view, R.id.img_task_more, "field 'imgTaskMore'", ImageView.class);
    taskMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimeZwt = Utils.findRequiredViewAsType(source, R.id.tv_time_zwt, "field 'tvTimeZwt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_zt, "field 'imgZt' and method 'onViewClicked'");
    target.imgZt = Utils.castView(view, R.id.img_zt, "field 'imgZt'", ImageView.class);
    ztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tz, "field 'imgTz' and method 'onViewClicked'");
    target.imgTz = Utils.castView(view, R.id.img_tz, "field 'imgTz'", ImageView.class);
    tzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvLitUp = Utils.findRequiredViewAsType(source, R.id.tv_lit_up, "field 'tvLitUp'", TextView.class);
  }

  @Override
  public void unbind() {
    DevManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws at the check above instead of
    // reaching the released activity.
    this.target = null;

    target.imgClose = null;
    target.imgLitUp = null;
    target.imgLock = null;
    target.tvTime = null;
    target.tvTem = null;
    target.rvList = null;
    target.imgTask = null;
    target.imgTaskMore = null;
    target.tvTitle = null;
    target.tvTimeZwt = null;
    target.imgZt = null;
    target.imgTz = null;
    target.tvClose = null;
    target.tvLitUp = null;

    // Removing each listener drops the anonymous objects that hold the activity. The holder fields
    // are then nulled as well.
    closeView.setOnClickListener(null);
    closeView = null;
    litUpView.setOnClickListener(null);
    litUpView = null;
    lockView.setOnClickListener(null);
    lockView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    taskMoreView.setOnClickListener(null);
    taskMoreView = null;
    ztView.setOnClickListener(null);
    ztView = null;
    tzView.setOnClickListener(null);
    tzView = null;
  }
}
