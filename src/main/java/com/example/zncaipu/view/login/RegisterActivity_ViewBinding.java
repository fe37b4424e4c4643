/*
 * Binds the registration screen's views into fields of a RegisterActivity and wires one click
 * handler, then undoes both on unbind. The constructor finds each view by id under a source view
 * and stores it in the activity. It keeps the set-password view separately so its listener can be
 * removed later. unbind may run once only: a second call finds target already null and throws.
 */
package com.example.zncaipu.view.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;
import com.example.zncaipu.widget.ErrorLinearLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private RegisterActivity target;

  /**
   * Held only so unbind can detach the click listener after the activity's own field is cleared.
   */
  private View tvSetPasswordView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the activity window's decor view as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    // Fetched as a plain View first because it is both a bound field and the click target;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_set_password, "field 'tvSetPassword' and method 'onViewClicked'");
    target.tvSetPassword = Utils.castView(view, R.id.tv_set_password, "field 'tvSetPassword'", TextView.class);
    this.tvSetPasswordView = view;
    // Debounced, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", ErrorLinearLayout.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", ErrorLinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the activity's fields still be reset after this.target is cleared.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUser = null;
    target.editCode = null;
    target.tvSendCode = null;
    target.tvSetPassword = null;
    target.layoutUser = null;
    target.layoutCode = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvSetPasswordView.setOnClickListener(null);
    tvSetPasswordView = null;
  }
}
