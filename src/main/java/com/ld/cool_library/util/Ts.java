package com.ld.cool_library.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.ld.cool_library.R;

public class Ts {


    public static void show(String msg) {
        // Gravity belongs to each toast made with make(), so every toast is centred.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(msg);
    }

    public static void showSuccess(String msg) {
        // The custom view is inflated and filled in first, then shown as a centred toast.
        View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.view_loading_base, null);
        ((ImageView) view.findViewById(R.id.img_icon)).setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.gougou));
        ((TextView) view.findViewById(R.id.tv_title)).setText(msg);
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(view);

    }

    public static void showError(String msg) {
        View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.view_loading_base, null);
        ((ImageView) view.findViewById(R.id.img_icon)).setImageDrawable(ZhuanHuanUtil.getDrawable(R.drawable.bg15));
        ((TextView) view.findViewById(R.id.tv_title)).setText(msg);
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(view);
    }
}
