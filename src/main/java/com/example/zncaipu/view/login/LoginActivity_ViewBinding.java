/*
 * Connects the LoginActivity fields to the views of its layout and routes clicks on five of them
 * to onViewClicked. Each view is looked up by id and cast to the field's declared type; a missing
 * view or a wrong type makes the constructor throw with the field description. Clickable views are
 * also kept in their own fields so that unbind can remove their listeners later. unbind clears
 * every field and listener and works only once.
 */
package com.example.zncaipu.view.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;
import com.example.zncaipu.widget.ErrorLinearLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the click listeners from the same view instances.
   */
  private View imgWxClick;
  private View tvLoginClick;
  private View tvChangePasswordClick;
  private View tvRegisterUserClick;
  private View tvCodeLoginClick;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, the lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when no view with this id
    // exists.
    view = Utils.findRequiredView(source, R.id.img_wx, "field 'imgWx' and method 'onViewClicked'");
    target.imgWx = Utils.castView(view, R.id.img_wx, "field 'imgWx'", ImageView.class);
    imgWxClick = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which then tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tvChangePassword' and method 'onViewClicked'");
    target.tvChangePassword = Utils.castView(view, R.id.tv_change_password, "field 'tvChangePassword'", TextView.class);
    tvChangePasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_user, "field 'tvRegisterUser' and method 'onViewClicked'");
    target.tvRegisterUser = Utils.castView(view, R.id.tv_register_user, "field 'tvRegisterUser'", TextView.class);
    tvRegisterUserClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onViewClicked'");
    target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
    tvCodeLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", ErrorLinearLayout.class);
    target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'layoutPwd'", ErrorLinearLayout.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", ErrorLinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the fields be cleared after this reference is dropped.
    this.target = null;

    target.imgWx = null;
    target.editUser = null;
    target.editPassword = null;
    target.cbPassword = null;
    target.tvLogin = null;
    target.tvChangePassword = null;
    target.tvRegisterUser = null;
    target.tvCodeLogin = null;
    target.layoutUser = null;
    target.layoutPwd = null;
    target.editCode = null;
    target.tvSendCode = null;
    target.layoutCode = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    imgWxClick.setOnClickListener(null);
    imgWxClick = null;
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;
    tvChangePasswordClick.setOnClickListener(null);
    tvChangePasswordClick = null;
    tvRegisterUserClick.setOnClickListener(null);
    tvRegisterUserClick = null;
    tvCodeLoginClick.setOnClickListener(null);
    tvCodeLoginClick = null;
  }
}
