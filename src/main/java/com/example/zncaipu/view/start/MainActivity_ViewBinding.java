/*
 * Looks up MainActivity's frame container and bottom bar by id and stores them in its fields.
 * unbind clears both, and the binding can be cleared only once.
 */
package com.example.zncaipu.view.start;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zncaipu.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.layoutFrame = Utils.findRequiredViewAsType(source, R.id.layout_frame, "field 'layoutFrame'", FrameLayout.class);
    target.barBottom = Utils.findRequiredViewAsType(source, R.id.bnve, "field 'barBottom'", BottomNavigationViewEx.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFrame = null;
    target.barBottom = null;
  }
}
