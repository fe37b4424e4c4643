/* Stand-in for Android-PickerView's WheelView (com.contrarywind.view): a small replacement written for this app; not the library's code. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One picker column: a list of rows with one current row. A tap on a row, or a scroll that
 * stops with a row in the middle, makes that row current.
 */
public class WheelView extends ListView {

    private static final int VISIBLE_ROWS = 5;

    private final List<String> items = new ArrayList<>();
    private final int rowHeight;
    private int currentItem;
    private int dividerColor = 0xFFD5D5D5;
    private OnItemPickedListener onItemPickedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setAdapter(new RowAdapter());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && getChildCount() > 0) {
                    int middle = getHeight() / 2;
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (child.getTop() <= middle && child.getBottom() > middle) {
                            select(getFirstVisiblePosition() + i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = rowHeight * VISIBLE_ROWS;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Replaces the rows; the current row stays where it was when it still exists, else row 0.
     */
    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            for (Object item : list) {
                items.add(String.valueOf(item));
            }
        }
        if (currentItem >= items.size()) {
            currentItem = 0;
        }
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        setCurrentItem(currentItem);
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        // An index out of range falls back to row 0 in this stub, whereas the library's WheelView
        // stores the index as given.
        currentItem = index >= 0 && index < items.size() ? index : 0;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
        setSelectionFromTop(currentItem, Math.max(0, (getHeight() - rowHeight) / 2));
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    public void setOnItemPickedListener(OnItemPickedListener onItemPickedListener) {
        this.onItemPickedListener = onItemPickedListener;
    }

    private void select(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        setCurrentItem(index);
        if (onItemPickedListener != null) {
            onItemPickedListener.onItemPicked(index);
        }
    }

    public interface OnItemPickedListener {
        void onItemPicked(int index);
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            }
            tv.setText(items.get(position));
            boolean current = position == currentItem;
            tv.setTextColor(current ? 0xFF2A2A2A : 0xFFA8A8A8);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, current ? 18 : 15);
            if (current) {
                GradientDrawable line = new GradientDrawable();
                line.setColor(Color.TRANSPARENT);
                line.setStroke(1, dividerColor);
                tv.setBackground(line);
            } else {
                tv.setBackground(null);
            }
            return tv;
        }
    }
}
