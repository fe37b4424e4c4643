/*
 * Drives a send-code button. Each constructor attaches a click listener that passes the mobile
 * number to the listener, or an empty string in the variant without a phone field. The listener
 * then sends the request, and starTime disables the button and counts down each second before
 * restoring its text. destroy cancels a running countdown.
 */
package com.example.zncaipu.util.sendCode;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.ld.cool_library.util.Ts;

/**
 * 发送验证码按钮：点击后回调发送，成功后调用starTime倒计时
 */
public class SendCodeUtil {
    private TextView btn;
    private CharSequence btnText;
    private CountDownTimer timer;

    public SendCodeUtil(TextView btn, final EditText phone, final OnSendHttpListener listener) {
        this.btn = btn;
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = phone.getText().toString();
                // An invalid number shows a toast, and the listener is not called.
                if (!RegexUtils.isMobileSimple(mobile)) {
                    Ts.show("请输入正确的手机号码！");
                    return;
                }
                listener.onClick(mobile);
            }
        });
    }

    //不需要输入手机号
    public SendCodeUtil(TextView btn, final OnSendHttpListener listener) {
        this.btn = btn;
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick("");
            }
        });
    }

    //开始倒计时，期间按钮不可点击
    public void starTime(int seconds) {
        // Saves the current label so onFinish can restore it.
        btnText = btn.getText();
        btn.setEnabled(false);
        btn.setText(seconds + "s");
        // seconds * 1000L uses long arithmetic, so large values do not overflow an int.
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 2999 ms left shows 3s instead of 2s.
                btn.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btn.setEnabled(true);
                btn.setText(btnText);
                // Cleared so that a later destroy finds no timer to cancel.
                timer = null;
            }
        };
        timer.start();
    }

    public void destroy() {
        // Does nothing when no countdown is running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
