/*
 * Centered popup that shows the caller's SpannableString with its clickable spans active, plus two
 * buttons. btn_enter dismisses the popup and then calls the caller's listener, while btn_exit only
 * dismisses. Which links the text holds and what they do come from the caller's spans.
 */
package com.example.zncaipu.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.zncaipu.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ShowPrivacyDialog extends CenterPopupView {
    private OnClickListener onClickListener;
    TextView showPrivacy;
    Button btnExit;
    Button btnOk;
    /**
     * Prepared by the caller; its clickable spans react only because of the movement method set in
     * onCreate.
     */
    SpannableString tips;

    public ShowPrivacyDialog(Context context, SpannableString tips,OnClickListener onClickListener) {
        super(context);
        this.tips = tips;
        this.onClickListener = onClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_show_privacy;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        showPrivacy = findViewById(R.id.tv_privacy_tips);
        btnExit = findViewById(R.id.btn_exit);
        btnOk = findViewById(R.id.btn_enter);
        // 去掉点击事件的背景
        showPrivacy.setHighlightColor(Color.TRANSPARENT);
        // 开始响应点击事件
        showPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // The tips are shown as given, with the spans keeping their own styles and click handlers.
        showPrivacy.setText(tips);
        btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPrivacyDialog.this.dismiss();
                // Only the enter button reaches the listener, which gets the button view after
                // dismiss.
                if (onClickListener != null) onClickListener.onClick(v);
            }
        });

        // 退出
        btnExit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit closes the popup without notifying the caller.
                ShowPrivacyDialog.this.dismiss();
            }
        });
    }
}
