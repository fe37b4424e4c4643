/*
 * Assigns ScanCodeActivity's scanner view and torch button by id from a source view. A debouncing
 * listener on the button calls onViewClicked, which takes no view argument because only one view
 * is bound to it. unbind clears the fields and the listener, and a second call throws.
 */
package com.example.zncaipu.view.publicView;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.zncaipu.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  private View tvOpenView;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // The activity's decor view serves as the search root when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // Kept so unbind can remove the click listener after the target fields are cleared.
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    // The guard makes a repeated unbind fail loudly, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
    target.tvOpen = null;

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
