/*
 * Looks up TaskMoreActivity's ten view fields by id from a root view and routes clicks on five of
 * them to its single onViewClicked handler; unbind clears the fields and detaches those listeners.
 * Each required lookup fails with its quoted description when the view is missing or has a
 * different type.
 */
package com.example.zncaipu.view.dev;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class TaskMoreActivity_ViewBinding implements Unbinder {
  private TaskMoreActivity target;

  /**
   * The five clickable views are kept here so that unbind can remove their listeners.
   */
  private View tvAddView;

  private View tvSaveView;

  private View layoutBackView;

  private View layoutStartView;

  private View layoutTaskStartView;

  public TaskMoreActivity_ViewBinding(TaskMoreActivity target) {
    // For an activity, the root view searched is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskMoreActivity_ViewBinding(final TaskMoreActivity target, View source) {
    this.target = target;

    View view;
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", DiscreteScrollView.class);
    target.editModel = Utils.findRequiredViewAsType(source, R.id.edit_model, "field 'editModel'", EditText.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The view is looked up untyped so the listener can be attached to it, then cast separately
    // for the typed field.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener drops clicks that follow too closely after the previous one, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clicks go to the same handler, which switches on the view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", FrameLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_start, "field 'layoutStart' and method 'onViewClicked'");
    target.layoutStart = Utils.castView(view, R.id.layout_start, "field 'layoutStart'", FrameLayout.class);
    layoutStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_task_start, "field 'layoutTaskStart' and method 'onViewClicked'");
    target.layoutTaskStart = Utils.castView(view, R.id.layout_task_start, "field 'layoutTaskStart'", FrameLayout.class);
    layoutTaskStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field has no click listener, so unbind only nulls it.
    target.layoutBtnList = Utils.findRequiredViewAsType(source, R.id.layout_btn_list, "field 'layoutBtnList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskMoreActivity target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
    target.editModel = null;
    target.layoutEdit = null;
    target.rvList = null;
    target.tvAdd = null;
    target.tvSave = null;
    target.layoutBack = null;
    target.layoutStart = null;
    target.layoutTaskStart = null;
    target.layoutBtnList = null;

    // Detaching the listeners stops the views from keeping references to the activity through
    // these bindings.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutStartView.setOnClickListener(null);
    layoutStartView = null;
    layoutTaskStartView.setOnClickListener(null);
    layoutTaskStartView = null;
  }
}
