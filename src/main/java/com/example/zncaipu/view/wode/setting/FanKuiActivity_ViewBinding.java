/*
 * Connects FanKuiActivity's annotated fields to views in its layout and sends taps on tv_save to
 * the no-argument onViewClicked. Each lookup fails if its id is missing or has the wrong type.
 * unbind clears the fields and the save listener once and rejects a second call.
 */
package com.example.zncaipu.view.wode.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zncaipu.R;

public class FanKuiActivity_ViewBinding implements Unbinder {
  private FanKuiActivity target;

  /**
   * Held only so unbind can detach the save listener.
   */
  private View viewTvSave;

  public FanKuiActivity_ViewBinding(FanKuiActivity target) {
    // Uses the window's decor view as the search root for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public FanKuiActivity_ViewBinding(final FanKuiActivity target, View source) {
    this.target = target;

    View view;
    target.radioOther = Utils.findRequiredViewAsType(source, R.id.radio_other, "field 'radioOther'", RadioButton.class);
    target.editOther = Utils.findRequiredViewAsType(source, R.id.edit_other, "field 'editOther'", EditText.class);
    target.editInfo = Utils.findRequiredViewAsType(source, R.id.edit_info, "field 'editInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    FanKuiActivity target = this.target;
    // A repeated unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioOther = null;
    target.editOther = null;
    target.editInfo = null;
    target.tvSave = null;
    target.radioGroup = null;

    // Dropping the listener releases the anonymous object that refers to the activity.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
