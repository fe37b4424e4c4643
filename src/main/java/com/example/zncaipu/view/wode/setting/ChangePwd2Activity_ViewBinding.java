/*
 * Binds the two password fields and the save button to ChangePwd2Activity's layout and routes a
 * save tap to onViewClicked. The one-argument constructor looks views up in the window's decor
 * view. unbind nulls the three fields, removes the button's listener and may run only once.
 */
package com.example.zncaipu.view.wode.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class ChangePwd2Activity_ViewBinding implements Unbinder {
  private ChangePwd2Activity target;

  /**
   * The save view is kept here so unbind can still remove its listener after nulling
   * target.tvSave.
   */
  private View tvSaveClickView;

  public ChangePwd2Activity_ViewBinding(ChangePwd2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwd2Activity_ViewBinding(final ChangePwd2Activity target, View source) {
    this.target = target;

    target.editPwd1 = Utils.findRequiredViewAsType(source, R.id.edit_pwd1, "field 'editPwd1'", EditText.class);
    target.editPwd2 = Utils.findRequiredViewAsType(source, R.id.edit_pwd2, "field 'editPwd2'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    // The debouncing listener ignores a second tap that comes too soon, so one quick double tap
    // sends one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwd2Activity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPwd1 = null;
    target.editPwd2 = null;
    target.tvSave = null;

    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
  }
}
