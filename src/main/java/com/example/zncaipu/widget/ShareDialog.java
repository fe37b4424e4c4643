/*
 * Bottom sheet with share and startJuBao actions for one item identified by cookId. The layout_wx
 * and layout_wx_pyq clicks call the WxUtil share helpers. The layout_jb click starts the
 * startJuBao screen with the stored activity and cookId, and layout_back or tv_back closes the
 * sheet. Only the two-argument constructor sets activity and cookId; the Context-only one leaves
 * both unset.
 */
package com.example.zncaipu.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.zncaipu.R;
import com.example.zncaipu.util.StartActivityUtil;
import com.example.zncaipu.util.WxUtil;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareDialog extends BottomPopupView implements View.OnClickListener {
    private Activity activity;
    private FrameLayout layout_back;
    private FrameLayout layout_wx, layout_wx_pyq, layout_jb;
    private TextView tv_back;
    /**
     * Id passed to startJuBao; it is set only by the two-argument constructor.
     */
    private String cookId;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Activity activity,String cookId) {
        super(activity);
        this.cookId = cookId;
        this.activity = activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        layout_back = findViewById(R.id.layout_back);
        layout_wx = findViewById(R.id.layout_wx);
        layout_wx_pyq = findViewById(R.id.layout_wx_pyq);
        layout_jb = findViewById(R.id.layout_jb);
        tv_back = findViewById(R.id.tv_back);
        layout_back.setOnClickListener(this);
        layout_wx.setOnClickListener(this);
        layout_wx_pyq.setOnClickListener(this);
        layout_jb.setOnClickListener(this);
        tv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // layout_back and tv_back share one branch, and both only dismiss.
            case R.id.layout_back:
            case R.id.tv_back:
                this.dismiss();
                break;
            case R.id.layout_wx:
                // The share and startJuBao branches do not dismiss, so the sheet is still showing
                // after these calls return.
                WxUtil.shareWxWeb();
                break;
            case R.id.layout_wx_pyq:
                WxUtil.shareWxByPYQWeb();
                break;
            case R.id.layout_jb:
                // activity and cookId come from the two-argument constructor.
                StartActivityUtil.getInstance().startJuBao(activity,cookId);
                break;
        }
    }
}
