/*
 * Binds nine LinearLayout rows of the settings screen to fields on the activity, and routes every
 * row's click to target.onViewClicked, which tells the rows apart by the view it is passed. The
 * private View fields keep each row so that its listener can be removed later. unbind clears the
 * activity fields and the listeners, and may run only once.
 */
package com.example.zncaipu.view.wode;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View layoutUserView;

  private View layoutChangePwdView;

  private View layoutGyView;

  private View layoutHuancunView;

  private View layoutBbView;

  private View layoutYjView;

  private View layoutPyView;

  private View layoutYszcView;

  private View layoutLoginView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and names the field and the method in
    // the message.
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout.
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    // Kept so unbind can remove this row's listener.
    layoutUserView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click from any bound
    // view is still pending, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change_pwd, "field 'layoutChangePwd' and method 'onViewClicked'");
    target.layoutChangePwd = Utils.castView(view, R.id.layout_change_pwd, "field 'layoutChangePwd'", LinearLayout.class);
    layoutChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gy, "field 'layoutGy' and method 'onViewClicked'");
    target.layoutGy = Utils.castView(view, R.id.layout_gy, "field 'layoutGy'", LinearLayout.class);
    layoutGyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_huancun, "field 'layoutHuancun' and method 'onViewClicked'");
    target.layoutHuancun = Utils.castView(view, R.id.layout_huancun, "field 'layoutHuancun'", LinearLayout.class);
    layoutHuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bb, "field 'layoutBb' and method 'onViewClicked'");
    target.layoutBb = Utils.castView(view, R.id.layout_bb, "field 'layoutBb'", LinearLayout.class);
    layoutBbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yj, "field 'layoutYj' and method 'onViewClicked'");
    target.layoutYj = Utils.castView(view, R.id.layout_yj, "field 'layoutYj'", LinearLayout.class);
    layoutYjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_py, "field 'layoutPy' and method 'onViewClicked'");
    target.layoutPy = Utils.castView(view, R.id.layout_py, "field 'layoutPy'", LinearLayout.class);
    layoutPyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yszc, "field 'layoutYszc' and method 'onViewClicked'");
    target.layoutYszc = Utils.castView(view, R.id.layout_yszc, "field 'layoutYszc'", LinearLayout.class);
    layoutYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login, "field 'layoutLogin' and method 'onViewClicked'");
    target.layoutLogin = Utils.castView(view, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    layoutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the field can be cleared before the activity's fields
    // are nulled.
    SettingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the rows.
    target.layoutUser = null;
    target.layoutChangePwd = null;
    target.layoutGy = null;
    target.layoutHuancun = null;
    target.layoutBb = null;
    target.layoutYj = null;
    target.layoutPy = null;
    target.layoutYszc = null;
    target.layoutLogin = null;

    // Removing each listener breaks the link from the row view back to the activity before the
    // stored view is dropped.
    layoutUserView.setOnClickListener(null);
    layoutUserView = null;
    layoutChangePwdView.setOnClickListener(null);
    layoutChangePwdView = null;
    layoutGyView.setOnClickListener(null);
    layoutGyView = null;
    layoutHuancunView.setOnClickListener(null);
    layoutHuancunView = null;
    layoutBbView.setOnClickListener(null);
    layoutBbView = null;
    layoutYjView.setOnClickListener(null);
    layoutYjView = null;
    layoutPyView.setOnClickListener(null);
    layoutPyView = null;
    layoutYszcView.setOnClickListener(null);
    layoutYszcView = null;
    layoutLoginView.setOnClickListener(null);
    layoutLoginView = null;
  }
}
