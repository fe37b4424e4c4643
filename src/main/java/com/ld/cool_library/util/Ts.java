package com.ld.cool_library.util;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ld.cool_library.R;

public class Ts {


    public static void show(String msg) {
        // Gravity is a static ToastUtils setting shared by every caller, so it is set again before
        // each toast.
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.showShort(msg);
    }

    public static void showSuccess(String msg) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);

        // The custom view is shown first, and its icon and title are filled in on the returned
        // view.
        View view = ToastUtils.showCustomShort(R.layout.view_loading_base);
        ((ImageView) view.findViewById(R.id.img_icon)).setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.gougou));
        ((TextView) view.findViewById(R.id.tv_title)).setText(msg);

    }

    public static void showError(String msg) {
        ToastUtils.setGravity(Gravity.CENTER, 0, 0);

        View view = ToastUtils.showCustomShort(R.layout.view_loading_base);
        ((ImageView) view.findViewById(R.id.img_icon)).setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg15));
        ((TextView) view.findViewById(R.id.tv_title)).setText(msg);
    }
}
