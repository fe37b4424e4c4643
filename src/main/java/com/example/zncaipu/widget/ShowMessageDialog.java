/*
 * Centered popup that shows a title, a message and one button with caller-supplied text. The
 * button always dismisses the popup. If the five-argument constructor supplied a listener, the
 * button then passes its view to it; with the four-argument constructor it simply closes.
 */
package com.example.zncaipu.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.zncaipu.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ShowMessageDialog extends CenterPopupView {

    private TextView tv_title, tv_message;
    private TextView tv_ok;

    /**
     * Stays null with the four-argument constructor, which is why the click checks it.
     */
    private OnClickListener onClickListener;

    private String message;
    private String title;
    private String btnOK;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_show_message;
    }


    public ShowMessageDialog(Context context, String title, String message, String btnOK) {
        super(context);
        this.title = title;
        this.message = message;
        this.btnOK = btnOK;
    }

    public ShowMessageDialog(Context context, String title, String message, String btnOK, OnClickListener onClickListener) {
        super(context);
        this.title = title;
        this.message = message;
        this.btnOK = btnOK;
        this.onClickListener = onClickListener;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        tv_message = findViewById(R.id.tv_message);
        tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs before the listener, so the listener is called while the popup is
                // already closing.
                ShowMessageDialog.this.dismiss();
                if (onClickListener != null) onClickListener.onClick(v);
            }
        });
        // Stored strings are applied here because the views exist only after the layout is
        // inflated.
        tv_title.setText(title);
        tv_message.setText(message);
        tv_ok.setText(btnOK);
    }
}
