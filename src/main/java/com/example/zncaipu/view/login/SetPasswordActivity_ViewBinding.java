/*
 * Binds the set-password screen's views into fields of a SetPasswordActivity and routes clicks on
 * the confirm view to its onViewClicked. The constructor finds each view by id under a source
 * view, failing if one is missing or has the wrong type. It keeps the confirm view separately so
 * unbind can detach its listener. unbind clears every field it set and may run once only; a second
 * call throws because target is already null.
 */
package com.example.zncaipu.view.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;
import com.example.zncaipu.widget.ErrorLinearLayout;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SetPasswordActivity target;

  /**
   * Held only so unbind can remove the click listener after the activity's fields are cleared.
   */
  private View tvOkView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editPassword1 = Utils.findRequiredViewAsType(source, R.id.edit_password1, "field 'editPassword1'", EditText.class);
    target.cbPassword1 = Utils.findRequiredViewAsType(source, R.id.cb_password1, "field 'cbPassword1'", CheckBox.class);
    target.layoutPassword1 = Utils.findRequiredViewAsType(source, R.id.layout_password1, "field 'layoutPassword1'", ErrorLinearLayout.class);
    target.editPassword2 = Utils.findRequiredViewAsType(source, R.id.edit_password2, "field 'editPassword2'", EditText.class);
    target.cbPassword2 = Utils.findRequiredViewAsType(source, R.id.cb_password2, "field 'cbPassword2'", CheckBox.class);
    target.layoutPassword2 = Utils.findRequiredViewAsType(source, R.id.layout_password2, "field 'layoutPassword2'", ErrorLinearLayout.class);
    // Looked up once as a plain View because it is both a bound field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    this.tvOkView = view;
    // Debounced, so a quick double tap cannot submit the passwords twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy first lets the fields be reset after this.target is cleared.
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword1 = null;
    target.cbPassword1 = null;
    target.layoutPassword1 = null;
    target.editPassword2 = null;
    target.cbPassword2 = null;
    target.layoutPassword2 = null;
    target.tvOk = null;
    target.tvTitle = null;

    // Detaching the listener drops its reference to the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
