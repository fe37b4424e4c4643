/*
 * LinearLayout that, on every press, asks its parent to stop intercepting the rest of that
 * gesture. It never intercepts touches from its children and consumes any touch that reaches it,
 * so scrolling containers above it do not steal gestures that start inside it.
 */
package com.example.zncaipu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.example.zncaipu.util.LOG;

public class CustomLinearLayout extends LinearLayout {
    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Only ACTION_DOWN starts a gesture, and the disallow request lasts until that gesture
        // ends, so it must be renewed on each press.
        if (action == MotionEvent.ACTION_DOWN) {//按下
            // 请求父组件不要拦截事件
            ViewParent par=getParent();
            LOG.logI(">>getParent "+par);
            if(par!=null) {
                par.requestDisallowInterceptTouchEvent(true);
            }
            ViewParent par1=getParent();
            LOG.logI(">>getParent1 "+par1);
            if(par1!=null) {
                par1.requestDisallowInterceptTouchEvent(true);
            }
        }
        // 不拦截事件
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true claims the gesture even when no child handles it. Later move and up
        // events then come here rather than going back to a parent.
        return true;
    }
}
