/*
 * Bottom menu popup that forwards a tap on one of three text items to a listener supplied by the
 * caller. Every click first dismisses the popup. tv_share_dev, tv_dev_message and tv_change_name
 * are then passed to the caller's listener, which can tell them apart by id, while layout_back and
 * tv_back just close it.
 */
package com.example.zncaipu.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.zncaipu.R;
import com.lxj.xpopup.core.BottomPopupView;

public class MenuDialog extends BottomPopupView implements View.OnClickListener {
    private Activity activity;
    private FrameLayout layout_back;
    /**
     * The caller's handler; it receives the tapped menu item view, not the popup.
     */
    private View.OnClickListener onClickListener;
    private TextView tv_dev_message, tv_change_name, tv_share_dev;
    private TextView tv_back;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_menu;
    }

    public MenuDialog(Activity activity, OnClickListener onClickListener) {
        super(activity);
        this.activity = activity;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        layout_back = findViewById(R.id.layout_back);
        tv_dev_message = findViewById(R.id.tv_dev_message);
        tv_change_name = findViewById(R.id.tv_change_name);
        tv_share_dev = findViewById(R.id.tv_share_dev);
        tv_back = findViewById(R.id.tv_back);
        layout_back.setOnClickListener(this);
        tv_share_dev.setOnClickListener(this);
        tv_dev_message.setOnClickListener(this);
        tv_change_name.setOnClickListener(this);
        tv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch means every click closes the menu, including layout_back
        // and tv_back, which have no case.
        this.dismiss();
        switch (v.getId()) {
            case R.id.tv_share_dev:
                // Forwards the item field itself, so the caller can compare its id against the
                // same resource ids.
                onClickListener.onClick(tv_share_dev);
                break;
            case R.id.tv_dev_message:
                onClickListener.onClick(tv_dev_message);
                break;
            case R.id.tv_change_name:
                onClickListener.onClick(tv_change_name);
                break;
        }
    }

}
