/*
 * Butter Knife binding for AddDevWifiActivity. It finds the device-name and save TextViews by id,
 * either from the window's decor view or from a given root, and assigns them to the activity's
 * fields. Clicks on save go to onViewClicked through a debouncing listener. unbind nulls the
 * fields, removes that listener, and throws IllegalStateException if it is called a second time.
 */
package com.example.zncaipu.view.dev;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class AddDevWifiActivity_ViewBinding implements Unbinder {
  private AddDevWifiActivity target;

  /**
   * Holds the save view so that unbind can detach its click listener even after the activity's
   * tvSave field has been cleared.
   */
  private View view7f090301;

  @UiThread
  public AddDevWifiActivity_ViewBinding(AddDevWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDevWifiActivity_ViewBinding(final AddDevWifiActivity target, View source) {
    this.target = target;

    View view;
    target.tvDevName = Utils.findRequiredViewAsType(source, R.id.tv_dev_name, "field 'tvDevName'", TextView.class);
    // findRequiredView fails if tv_save is missing; castView then checks that the view is a
    // TextView before it is stored and given the listener.
    target.tvSave = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'"), R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevWifiActivity target = this.target;
    // Guards against a double unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDevName = null;
    target.tvSave = null;

    view7f090301.setOnClickListener(null);
    view7f090301 = null;
  }
}
