package com.example.zncaipu.view.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.example.zncaipu.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewCoolLayoutLeft;

  private View viewTvQinchu;

  private View viewTvYidu;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cool_layout_left, "field 'coolLayoutLeft' and method 'onViewClicked'");
    target.coolLayoutLeft = Utils.castView(view, R.id.cool_layout_left, "field 'coolLayoutLeft'", LinearLayout.class);
    viewCoolLayoutLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coolLayoutRight = Utils.findRequiredViewAsType(source, R.id.cool_layout_right, "field 'coolLayoutRight'", LinearLayout.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", DslTabLayout.class);
    target.pagerView = Utils.findRequiredViewAsType(source, R.id.pager_view, "field 'pagerView'", ViewPager.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yidu, "field 'tvYidu' and method 'onViewClicked'");
    target.tvYidu = Utils.castView(view, R.id.tv_yidu, "field 'tvYidu'", TextView.class);
    viewTvYidu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qinchu, "field 'tvQinchu' and method 'onViewClicked'");
    target.tvQinchu = Utils.castView(view, R.id.tv_qinchu, "field 'tvQinchu'", TextView.class);
    viewTvQinchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coolLayoutLeft = null;
    target.coolLayoutRight = null;
    target.layoutTab = null;
    target.pagerView = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvYidu = null;
    target.tvQinchu = null;

    viewCoolLayoutLeft.setOnClickListener(null);
    viewCoolLayoutLeft = null;
    viewTvQinchu.setOnClickListener(null);
    viewTvQinchu = null;
    viewTvYidu.setOnClickListener(null);
    viewTvYidu = null;
  }
}
