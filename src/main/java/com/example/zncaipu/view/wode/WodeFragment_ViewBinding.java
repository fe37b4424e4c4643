/*
 * Connects WodeFragment's nine view fields to the inflated layout and sends clicks on the avatar
 * and the three menu rows to onViewClicked. The constructor looks up each view in the given source
 * view and keeps its own reference to each clickable one. It also installs a
 * DebouncingOnClickListener on each of those views. There is only the two-argument constructor, so
 * the caller must pass the fragment's root view. unbind reverses all of this, nulling fields and
 * removing listeners, and may be called only once.
 */
package com.example.zncaipu.view.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class WodeFragment_ViewBinding implements Unbinder {
  private WodeFragment target;

  /**
   * Clickable views are kept here as well as in the fragment's fields, because unbind nulls the
   * fragment's fields first and still needs these to remove the listeners.
   */
  private View imgIconClickView;

  private View layoutDevClickView;

  private View layoutShoucangClickView;

  private View layoutSettingClickView;

  public WodeFragment_ViewBinding(final WodeFragment target, View source) {
    this.target = target;

    View view;
    // For clickable views, the lookup returns a plain View for the listener and is then cast for
    // the typed field. The description names both the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
    target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    imgIconClickView = view;
    // The debouncing listener drops a click that follows another before the main thread has moved
    // on, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onViewClicked picks its branch from that view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_dev, "field 'layoutDev' and method 'onViewClicked'");
    target.layoutDev = Utils.castView(view, R.id.layout_dev, "field 'layoutDev'", LinearLayout.class);
    layoutDevClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shoucang, "field 'layoutShoucang' and method 'onViewClicked'");
    target.layoutShoucang = Utils.castView(view, R.id.layout_shoucang, "field 'layoutShoucang'", LinearLayout.class);
    layoutShoucangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting, "field 'layoutSetting' and method 'onViewClicked'");
    target.layoutSetting = Utils.castView(view, R.id.layout_setting, "field 'layoutSetting'", LinearLayout.class);
    layoutSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WodeFragment target = this.target;
    // A second unbind finds target already null and throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.tvSign = null;
    target.layoutDev = null;
    target.layoutShoucang = null;
    target.layoutSetting = null;

    // Removing the listeners drops their hold on the fragment, which each anonymous listener keeps
    // through the captured target.
    imgIconClickView.setOnClickListener(null);
    imgIconClickView = null;
    layoutDevClickView.setOnClickListener(null);
    layoutDevClickView = null;
    layoutShoucangClickView.setOnClickListener(null);
    layoutShoucangClickView = null;
    layoutSettingClickView.setOnClickListener(null);
    layoutSettingClickView = null;
  }
}
