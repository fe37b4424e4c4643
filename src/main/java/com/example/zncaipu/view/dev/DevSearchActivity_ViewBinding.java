/*
 * Binds four views of DevSearchActivity's layout to its fields and sends debounced taps on tv_save
 * to onViewClicked(). The save view is kept separately so unbind can remove its listener. unbind
 * clears the activity fields, detaches that listener and throws if it is run a second time.
 */
package com.example.zncaipu.view.dev;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class DevSearchActivity_ViewBinding implements Unbinder {
  private DevSearchActivity target;

  private View saveView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public DevSearchActivity_ViewBinding(DevSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevSearchActivity_ViewBinding(final DevSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // tv_save is the only view here with a click handler, so it is looked up first and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgAnim = Utils.findRequiredViewAsType(source, R.id.img_anim, "field 'imgAnim'", ImageView.class);
    target.rvDev = Utils.findRequiredViewAsType(source, R.id.rv_dev, "field 'rvDev'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DevSearchActivity target = this.target;
    // target is null after a first unbind, so a repeated call fails here instead of touching the
    // destroyed activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvSave = null;
    target.imgAnim = null;
    target.rvDev = null;

    // Dropping the listener releases the captured activity reference.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
