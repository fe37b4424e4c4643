/* Stand-in for DslTabLayout (com.angcyo.tablayout): a small replacement written for this app; not the library's code. */
package com.angcyo.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A tab bar whose child views are the tabs: they share the width equally, a tap selects one, and
 * the selected tab is marked selected and underlined.
 */
public class DslTabLayout extends LinearLayout {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private int currentItemIndex = -1;
    private OnTabSelectedListener onTabSelectedListener;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(0xFFFF7A45);
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        lp.width = 0;
        lp.weight = 1;
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(indexOfChild(v));
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && currentItemIndex < 0) {
            setCurrentItem(0);
        }
    }

    /**
     * Selects the tab at index; a change is reported to the OnTabSelectedListener.
     */
    public void setCurrentItem(int index) {
        if (index == currentItemIndex || index < 0 || index >= getChildCount()) return;
        currentItemIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        invalidate();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(index);
        }
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentItemIndex >= 0 && currentItemIndex < getChildCount()) {
            View tab = getChildAt(currentItemIndex);
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }
}
