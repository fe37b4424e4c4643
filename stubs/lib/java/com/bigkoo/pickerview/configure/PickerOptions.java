/* Stand-in for Android-PickerView (com.bigkoo.pickerview): a small replacement written for this app; not the library's code. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * What a builder collected for the picker it builds.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    /** 0: the built-in layout with its 取消/确定 bar. */
    public int layoutRes;
    public CustomListener customListener;
    /** null: shown at the bottom of the Activity over a dimmed layer. */
    public ViewGroup decorView;
    public boolean outSideCancelable = true;
    public int dividerColor = 0xFFD5D5D5;
}
