package com.ld.cool_library.util.loading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ld.cool_library.R;

/**
 * 加载中 dialog: a spinner over a title, on view_loading_base. Touches outside never close it; the
 * back key does only when cancelable.
 */
public class LoadingDialog extends Dialog {
    private TextView tvTitle;

    public LoadingDialog(Activity activity) {
        this(activity, true, "加载中");
    }

    public LoadingDialog(Activity activity, String title) {
        this(activity, true, title);
    }

    public LoadingDialog(Activity activity, boolean cancelable, String title) {
        super(activity);
        setContentView(R.layout.view_loading_base);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The layout's icon is replaced by a spinner.
        findViewById(R.id.img_icon).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.img_icon).getParent()).addView(new ProgressBar(activity), 0);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    public void setText(String title) {
        tvTitle.setText(title);
    }
}
