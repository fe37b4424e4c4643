/*
 * Binds the views of a FoodInfoActivity layout into the activity's fields and wires six click
 * targets to its onViewClicked handlers; unbind later undoes all of it. The constructor looks each
 * view up by id under a root view, stores it on the target and, for clickable views, also keeps a
 * private reference here. Those private references exist only so unbind can detach the listeners
 * it installed. The binding is single-use: after unbind clears target, a second unbind throws.
 */
package com.example.zncaipu.view.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 菜谱详情
 */
public class FoodInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; a null value marks the binding as
   * already released.
   */
  private FoodInfoActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor; the activity fields
   * alone are nulled, not detached.
   */
  private View layoutShoucangView;
  private View layoutGoView;
  private View coolLayoutLeftView;
  private View coolLayoutRight2View;
  private View coolLayoutRightView;
  private View layoutZanView;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's window
   * can be found by id.
   */
  public FoodInfoActivity_ViewBinding(FoodInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired lookup throws if the id is absent or the view has the wrong type, so a
   * layout missing any of these ids fails here rather than later with a null field.
   */
  public FoodInfoActivity_ViewBinding(final FoodInfoActivity target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    View view;
    // A clickable view is fetched once as a plain View, then cast for the field, so the same
    // instance is stored, remembered for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.layout_shoucang, "field 'layoutShoucang' and method 'onViewClicked'");
    target.layoutShoucang = Utils.castView(view, R.id.layout_shoucang, "field 'layoutShoucang'", LinearLayout.class);
    layoutShoucangView = view;
    // The debouncing listener drops further clicks that arrive before the pending one has been
    // handled, which guards against double taps starting work twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only binding that calls the no-argument onViewClicked; the other five pass
        // the clicked view, so the activity must provide both overloads.
        target.onViewClicked();
      }
    });
    target.imgShoucang = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvModel = Utils.findRequiredViewAsType(source, R.id.rv_model, "field 'rvModel'", RecyclerView.class);
    target.rvFoodListMain = Utils.findRequiredViewAsType(source, R.id.rv_food_list_main, "field 'rvFoodListMain'", RecyclerView.class);
    target.rvFoodList = Utils.findRequiredViewAsType(source, R.id.rv_food_list, "field 'rvFoodList'", RecyclerView.class);
    target.rvBuzhou = Utils.findRequiredViewAsType(source, R.id.rv_buzhou, "field 'rvBuzhou'", RecyclerView.class);
    target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_go, "field 'layoutGo' and method 'onViewClicked'");
    target.layoutGo = Utils.castView(view, R.id.layout_go, "field 'layoutGo'", FrameLayout.class);
    layoutGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity can tell layoutGo, the cool layouts and
        // layoutZan apart by id within one handler.
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.cool_layout_left, "field 'coolLayoutLeft' and method 'onViewClicked'");
    target.coolLayoutLeft = Utils.castView(view, R.id.cool_layout_left, "field 'coolLayoutLeft'", LinearLayout.class);
    coolLayoutLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cool_layout_right2, "field 'coolLayoutRight2' and method 'onViewClicked'");
    target.coolLayoutRight2 = Utils.castView(view, R.id.cool_layout_right2, "field 'coolLayoutRight2'", LinearLayout.class);
    coolLayoutRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cool_layout_right, "field 'coolLayoutRight' and method 'onViewClicked'");
    target.coolLayoutRight = Utils.castView(view, R.id.cool_layout_right, "field 'coolLayoutRight'", LinearLayout.class);
    coolLayoutRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_zan, "field 'layoutZan' and method 'onViewClicked'");
    target.layoutZan = Utils.castView(view, R.id.layout_zan, "field 'layoutZan'", LinearLayout.class);
    layoutZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoodInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the listener views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so even a partial failure below leaves the
    // binding marked as released.
    this.target = null;

    target.imgIcon = null;
    target.layoutShoucang = null;
    target.imgShoucang = null;
    target.tvTitle = null;
    target.tvShoucang = null;
    target.tvZan = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.rvModel = null;
    target.rvFoodListMain = null;
    target.rvFoodList = null;
    target.rvBuzhou = null;
    target.rvTuijian = null;
    target.layoutGo = null;
    target.tvTip = null;
    target.videoPlayer = null;
    target.coolLayoutLeft = null;
    target.coolLayoutRight2 = null;
    target.coolLayoutRight = null;
    target.imgZan = null;
    target.layoutZan = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    layoutShoucangView.setOnClickListener(null);
    layoutShoucangView = null;
    layoutGoView.setOnClickListener(null);
    layoutGoView = null;
    coolLayoutLeftView.setOnClickListener(null);
    coolLayoutLeftView = null;
    coolLayoutRight2View.setOnClickListener(null);
    coolLayoutRight2View = null;
    coolLayoutRightView.setOnClickListener(null);
    coolLayoutRightView = null;
    layoutZanView.setOnClickListener(null);
    layoutZanView = null;
  }
}
