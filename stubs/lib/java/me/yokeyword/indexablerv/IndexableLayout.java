/* Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): a small replacement written for this app; not the library's code. */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A list whose items are sorted by the pinyin of their index field and grouped under a title row
 * per first letter (A-Z, then "#" for the rest), with a side bar of those letters: a tap on a
 * letter scrolls to its group and shows the letter in a bubble.
 */
public class IndexableLayout extends FrameLayout {

    /** Sort by the first letter only; items keep their order inside a group. */
    public static final int MODE_FAST = 0;
    /** Sort by the whole pinyin. */
    public static final int MODE_ALL_LETTERS = 1;

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private final RecyclerView mRecyclerView;
    private final LinearLayout mIndexBar;
    private final TextView mOverlay;
    private final List<Row> mRows = new ArrayList<>();
    private IndexableAdapter<?> mAdapter;
    private int mCompareMode = MODE_FAST;

    private final Runnable hideOverlay = new Runnable() {
        @Override
        public void run() {
            mOverlay.setVisibility(GONE);
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        addView(mIndexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        int size = dp(70);
        mOverlay = new TextView(context);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        mOverlay.setVisibility(GONE);
        addView(mOverlay, new LayoutParams(size, size, Gravity.CENTER));
        setOverlayStyle_MaterialDesign(0xFF666666);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        onDataChanged();
    }

    /**
     * The bubble that shows the letter being picked: a circle of this colour.
     */
    public void setOverlayStyle_MaterialDesign(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        mOverlay.setBackground(circle);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.attach(this);
        mRecyclerView.setAdapter(new RowAdapter());
        onDataChanged();
    }

    /**
     * In this stub the pinyin conversion, sorting and grouping all run at once on the calling
     * thread, unlike the library, which builds its list on a background thread and posts the
     * result back.
     */
    void onDataChanged() {
        mRows.clear();
        List<? extends IndexableEntity> datas = mAdapter == null ? null : mAdapter.getItems();
        if (datas != null) {
            List<Row> contents = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = datas.get(i);
                String field = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy();
                String pinyin = Pinyin.toPinyin(field, "");
                entity.setFieldPinyinIndexBy(pinyin);
                char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
                String letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                contents.add(new Row(letter, pinyin.toUpperCase(), entity, i));
            }
            Collections.sort(contents, new Comparator<Row>() {
                @Override
                public int compare(Row a, Row b) {
                    int byLetter = letterOrder(a.title) - letterOrder(b.title);
                    if (byLetter != 0 || mCompareMode == MODE_FAST) {
                        return byLetter;
                    }
                    return a.pinyin.compareTo(b.pinyin);
                }
            });
            String lastTitle = null;
            for (Row row : contents) {
                if (!row.title.equals(lastTitle)) {
                    mRows.add(new Row(row.title, null, null, -1));
                    lastTitle = row.title;
                }
                mRows.add(row);
            }
        }
        buildIndexBar();
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private static int letterOrder(String title) {
        return "#".equals(title) ? 26 : title.charAt(0) - 'A';
    }

    private void buildIndexBar() {
        mIndexBar.removeAllViews();
        for (int i = 0; i < mRows.size(); i++) {
            final Row row = mRows.get(i);
            if (row.entity != null) {
                continue;
            }
            final int position = i;
            TextView letter = new TextView(getContext());
            letter.setText(row.title);
            letter.setGravity(Gravity.CENTER);
            letter.setPadding(dp(8), dp(2), dp(8), dp(2));
            // In this stub each letter reacts only to a tap, unlike the library's index bar, which
            // also follows a finger dragged along it.
            letter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    scrollToTitle(position, row.title);
                }
            });
            mIndexBar.addView(letter);
        }
    }

    private void scrollToTitle(int position, String title) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        mOverlay.setText(title);
        mOverlay.setVisibility(VISIBLE);
        removeCallbacks(hideOverlay);
        postDelayed(hideOverlay, 500);
    }

    private static class Row {
        final String title;
        final String pinyin;
        final IndexableEntity entity;
        final int originalPosition;

        Row(String title, String pinyin, IndexableEntity entity, int originalPosition) {
            this.title = title;
            this.pinyin = pinyin;
            this.entity = entity;
            this.originalPosition = originalPosition;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).entity == null ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            final RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        Row row = mRows.get(position);
                        mAdapter.clickContent(v, row.originalPosition, position, row.entity);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.entity == null) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
            } else {
                mAdapter.bindContent(holder, row.entity);
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
