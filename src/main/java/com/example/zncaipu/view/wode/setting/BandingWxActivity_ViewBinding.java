/*
 * Binds tvImg and layoutBangding to BandingWxActivity's layout and makes a tap on the binding row
 * call onViewClicked. The one-argument constructor searches the window's decor view. unbind clears
 * both fields and removes the click listener from the row it kept. It throws if called a second
 * time.
 */
package com.example.zncaipu.view.wode.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class BandingWxActivity_ViewBinding implements Unbinder {
  private BandingWxActivity target;

  /**
   * Kept separately so unbind can still remove the listener after it has nulled
   * target.layoutBangding.
   */
  private View layoutBangdingClickView;

  public BandingWxActivity_ViewBinding(BandingWxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BandingWxActivity_ViewBinding(final BandingWxActivity target, View source) {
    this.target = target;

    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.layout_bangding, "field 'layoutBangding' and method 'onViewClicked'");
    target.layoutBangding = Utils.castView(view, R.id.layout_bangding, "field 'layoutBangding'", FrameLayout.class);
    layoutBangdingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no View, so p0 is ignored; this row is the only view that calls it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BandingWxActivity target = this.target;
    // target is nulled by the first unbind, so repeating it fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImg = null;
    target.layoutBangding = null;

    layoutBangdingClickView.setOnClickListener(null);
    layoutBangdingClickView = null;
  }
}
