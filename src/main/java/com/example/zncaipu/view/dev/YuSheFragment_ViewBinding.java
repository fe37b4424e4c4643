/*
 * Connects YuSheFragment's annotated fields and click handlers to its inflated layout through
 * ButterKnife. The constructor looks up each id in the source view, stores the view in the
 * fragment field, and gives five of the views debounced listeners that call onViewClicked, the
 * no-argument overload for layout_boot and the View overload for the rest. It keeps its own
 * references to those five views so unbind can detach their listeners after clearing every
 * fragment field; unbind may run only once.
 */
package com.example.zncaipu.view.dev;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class YuSheFragment_ViewBinding implements Unbinder {
  private YuSheFragment target;

  /**
   * These references exist only so unbind can remove the listeners later; the fragment's fields
   * are cleared separately.
   */
  private View layoutBackView;
  private View layoutStartView;
  private View layoutTaskStartView;
  private View tvSendView;
  private View layoutBootView;

  public YuSheFragment_ViewBinding(final YuSheFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, and the quoted description names the field in
    // the error message.
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layout_select, "field 'layoutSelect'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", FrameLayout.class);
    layoutBackView = view;
    // ButterKnife's debouncing listener drops repeated taps, so a double tap cannot, for example,
    // post two start commands or finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_start, "field 'layoutStart' and method 'onViewClicked'");
    target.layoutStart = Utils.castView(view, R.id.layout_start, "field 'layoutStart'", FrameLayout.class);
    layoutStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_task_start, "field 'layoutTaskStart' and method 'onViewClicked'");
    target.layoutTaskStart = Utils.castView(view, R.id.layout_task_start, "field 'layoutTaskStart'", FrameLayout.class);
    layoutTaskStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", DiscreteScrollView.class);
    target.editModel = Utils.findRequiredViewAsType(source, R.id.edit_model, "field 'editModel'", EditText.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_boot, "field 'layoutBoot' and method 'onViewClicked'");
    target.layoutBoot = Utils.castView(view, R.id.layout_boot, "field 'layoutBoot'", LinearLayout.class);
    layoutBootView = view;
    // layout_boot goes to the no-argument handler, which only leaves delete mode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.layoutBtnList = Utils.findRequiredViewAsType(source, R.id.layout_btn_list, "field 'layoutBtnList'", LinearLayout.class);
    target.layoutZwt = Utils.findRequiredViewAsType(source, R.id.layout_zwt, "field 'layoutZwt'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    YuSheFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSelect = null;
    target.layoutBack = null;
    target.layoutStart = null;
    target.layoutTaskStart = null;
    target.picker = null;
    target.editModel = null;
    target.layoutEdit = null;
    target.tvSend = null;
    target.layoutBoot = null;
    target.layoutBtnList = null;
    target.layoutZwt = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutStartView.setOnClickListener(null);
    layoutStartView = null;
    layoutTaskStartView.setOnClickListener(null);
    layoutTaskStartView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    layoutBootView.setOnClickListener(null);
    layoutBootView = null;
  }
}
