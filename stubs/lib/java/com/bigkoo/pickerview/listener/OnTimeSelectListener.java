/* Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement written for this app; not the library's code. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
