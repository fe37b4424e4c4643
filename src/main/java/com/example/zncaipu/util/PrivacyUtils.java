/*
 * Shows a privacy-policy dialog whose text carries an underline-free, coloured link to the policy
 * web page, and keeps in SPUtils storage whether the user agreed. getCheckState reads that stored
 * flag, and showPrivacy builds the styled text and writes true when the dialog's listener fires.
 */
package com.example.zncaipu.util;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.example.zncaipu.widget.ShowPrivacyDialog;
import com.lxj.xpopup.XPopup;

/**
 * Describe:隐私政策工具类
 */
public class PrivacyUtils {

    /**
     * Only a cache of the last value read by getCheckState; nothing else reads it.
     */
    private boolean isCheckPrivacy = false;

    // 本地存储 用户是否同意隐私框的记录
    private String SP_PRIVACY = "sp_privacy";

    /**
     * Reads the stored agreement each time, with false when nothing has been saved yet.
     */
    public boolean getCheckState() {
        isCheckPrivacy = SPUtils.getInstance().getBoolean(SP_PRIVACY, false);
        return isCheckPrivacy;
    }


    public void showPrivacy(Activity activity, String str, int colour) {
        // Both spans cover characters 107 to 110 of str (end 111 is exclusive), so str must be at
        // least 111 characters long or setSpan throws IndexOutOfBoundsException.
        SpannableString string = new SpannableString(str);
        //设置颜色
        string.setSpan(
                new ForegroundColorSpan(colour),//需要设置的颜色
                107,
                111,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //点击打开隐私政策页面
        string.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {//点击事件
                        StartActivityUtil.getInstance().startH5(activity, "https://app-privacy.example/protect.html");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {//去掉下划线
                        // Not calling super skips ClickableSpan's default link colour and
                        // underline, so the separate ForegroundColorSpan decides the link colour.
                        ds.setUnderlineText(false);
                    }
                },
                107,
                111,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        new XPopup.Builder(activity)
                .asCustom(new ShowPrivacyDialog(activity, string, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // This listener is the only place that stores the agreement as true.
                        SPUtils.getInstance().put(SP_PRIVACY, true);
                    }
                }))
                .show();
    }
}
