package com.example.zncaipu.view.wode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectZhiYeActivity_ViewBinding implements Unbinder {
  private SelectZhiYeActivity target;

  public SelectZhiYeActivity_ViewBinding(SelectZhiYeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectZhiYeActivity_ViewBinding(SelectZhiYeActivity target, View source) {
    this.target = target;

    target.layoutIndex = Utils.findRequiredViewAsType(source, R.id.layout_index, "field 'layoutIndex'", IndexableLayout.class);
  }

  @Override
  public void unbind() {
    SelectZhiYeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutIndex = null;
  }
}
