/*
 * Connects ChangePwdActivity's annotated fields to views in its layout and sends taps on
 * tv_code_error and tv_save to onViewClicked. The one-argument constructor searches the window's
 * decor view, and the two-argument constructor does the lookups, each of which fails if an id is
 * missing or has the wrong view type. References to the two clickable views are kept so unbind can
 * detach their listeners and clear every field.
 */
package com.example.zncaipu.view.wode.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View viewTvCodeError;

  private View viewTvSave;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
    // The view is looked up once as a plain View and then cast, because the same object needs both
    // the field assignment and a listener.
    view = Utils.findRequiredView(source, R.id.tv_code_error, "field 'tvCodeError' and method 'onViewClicked'");
    target.tvCodeError = Utils.castView(view, R.id.tv_code_error, "field 'tvCodeError'", TextView.class);
    viewTvCodeError = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a double tap does not normally start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second unbind fails at once instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as released for the guard above.
    this.target = null;

    target.tvTitle = null;
    target.editCode = null;
    target.tvSendCode = null;
    target.layoutCode = null;
    target.tvCodeError = null;
    target.tvSave = null;

    // Removing the listeners stops the views from holding the anonymous listeners that refer to
    // the activity.
    viewTvCodeError.setOnClickListener(null);
    viewTvCodeError = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
