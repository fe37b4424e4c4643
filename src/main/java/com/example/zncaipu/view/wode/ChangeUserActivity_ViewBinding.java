/*
 * Fills ChangeUserActivity's ten view fields by id and sends clicks from seven of them to its
 * single onViewClicked handler, which switches on the view id. Each clickable view is also kept in
 * a field of its own so that unbind can detach its listener. unbind nulls the activity's fields
 * and works only once.
 */
package com.example.zncaipu.view.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class ChangeUserActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null here marks the binding as used up.
   */
  private ChangeUserActivity target;

  /**
   * References kept only for unbind, which removes their click listeners and drops them.
   */
  private View layoutIconView;
  private View tvTimeView;
  private View tvSexView;
  private View tvZhiyuanView;
  private View tvHomeView;
  private View tvHome2View;
  private View tvSaveView;

  public ChangeUserActivity_ViewBinding(ChangeUserActivity target) {
    // The decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeUserActivity_ViewBinding(final ChangeUserActivity target, View source) {
    this.target = target;

    // Temporary holder, reused for each clickable view before it is cast and stored.
    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    // findRequiredView fails with this description if the id is missing, so a layout without
    // layout_icon stops binding here.
    view = Utils.findRequiredView(source, R.id.layout_icon, "field 'layoutIcon' and method 'onViewClicked'");
    // castView checks that the found view is a FrameLayout before assigning it.
    target.layoutIcon = Utils.castView(view, R.id.layout_icon, "field 'layoutIcon'", FrameLayout.class);
    layoutIconView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so onViewClicked can tell the seven sources apart by
        // id.
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhiyuan, "field 'tvZhiyuan' and method 'onViewClicked'");
    target.tvZhiyuan = Utils.castView(view, R.id.tv_zhiyuan, "field 'tvZhiyuan'", TextView.class);
    tvZhiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home2, "field 'tvHome2' and method 'onViewClicked'");
    target.tvHome2 = Utils.castView(view, R.id.tv_home2, "field 'tvHome2'", TextView.class);
    tvHome2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editSign = Utils.findRequiredViewAsType(source, R.id.edit_sign, "field 'editSign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUserActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.layoutIcon = null;
    target.editName = null;
    target.tvTime = null;
    target.tvSex = null;
    target.tvZhiyuan = null;
    target.tvHome = null;
    target.tvHome2 = null;
    target.editSign = null;
    target.tvSave = null;

    // Listeners are removed before the references are dropped, so no later click reaches the
    // unbound activity.
    layoutIconView.setOnClickListener(null);
    layoutIconView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvZhiyuanView.setOnClickListener(null);
    tvZhiyuanView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvHome2View.setOnClickListener(null);
    tvHome2View = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
