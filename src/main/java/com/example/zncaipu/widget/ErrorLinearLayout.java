/*
 * Linear layout that marks an input row as wrong: setError shows the message as a toast and swaps
 * in an error background. The first text change after that restores the normal background. The
 * child EditText and its text watcher are looked up lazily on the first setError, so text edits
 * made before any error change nothing.
 */
package com.example.zncaipu.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.zncaipu.R;
import com.example.zncaipu.base.MyTextChangedListener;
import com.ld.cool_library.util.LogUtil;
import com.ld.cool_library.util.Ts;
import com.ld.cool_library.util.ZhuanHuanUtil;

public class ErrorLinearLayout extends LinearLayout {

    private EditText editText;

    public ErrorLinearLayout(Context context) {
        super(context);
    }

    public ErrorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(){
        // Only direct children are scanned, and if several are EditText the last one wins.
        for (int i = 0 ;i < this.getChildCount(); i++){
            View view = getChildAt(i);
            if (view instanceof EditText){
                editText = (EditText) view;
            }
        }
        // Without an EditText the error background still appears, but nothing resets it.
        if (null == editText){
            LogUtil.e("ErrorFrameLayout 里面没有 EditText");
            return;
        }
        editText.addTextChangedListener(new MyTextChangedListener(){
            @Override
            public void afterTextChanged(Editable s) {
                // Any text change, even clearing the field, restores the normal background.
                setSuccessView();
            }
        });
    }

    private void setSuccessView(){
        this.setBackground(ZhuanHuanUtil.getDrawable(R.drawable.lr_25_bai));
    }

    public void setError(String message){
        // initView runs only while editText is null, so the watcher is added once; if no EditText
        // exists, the search repeats on every call.
        if (null == editText){
            initView();
        }
        Ts.showError(message);
        setErrorView();
    }

    public void setErrorView(){
        this.setBackground(ZhuanHuanUtil.getDrawable(R.drawable.lr_bx_25_bai_hong));
    }
}
