package com.example.cool_core.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cool_core.config.CoolViewConfig;

/**
 * A list adapter whose rows are bound by an OnBaseAdapterListener. Built and put on its
 * RecyclerView by Builder.
 */
public class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private OnBaseAdapterListener<T> mListener;

    public BaseAdapter(int layoutResId, OnBaseAdapterListener<T> listener) {
        super(layoutResId);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        mListener.convert(helper, item);
    }

    /**
     * Vertical list by default, with an empty view (CoolViewConfig's image and "暂无数据") unless
     * setNoEnpty is called. The setters are generic so that a chain started on a diamond still
     * takes the item type where it is assigned or built.
     */
    public static class Builder<T> {
        private RecyclerView mRecyclerView;
        private Context mContext;
        private int mLayoutId;
        private RecyclerView.LayoutManager mLayoutManager;
        private boolean mEmpty = true;
        private int mDrawableId = CoolViewConfig.getInstance().getAdapterImg404();
        private String mTitle = "暂无数据";

        public Builder(RecyclerView recyclerView, Context context, int layoutId) {
            this.mRecyclerView = recyclerView;
            this.mContext = context;
            this.mLayoutId = layoutId;
        }

        public <E> Builder<E> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.mLayoutManager = layoutManager;
            return self();
        }

        /**
         * For a list inside a scroll view: the outer view scrolls.
         */
        public <E> Builder<E> isNested() {
            mRecyclerView.setNestedScrollingEnabled(false);
            return self();
        }

        /**
         * No empty view.
         */
        public <E> Builder<E> setNoEnpty() {
            this.mEmpty = false;
            return self();
        }

        /**
         * Image of the empty view.
         */
        public <E> Builder<E> setrawableId(int drawableId) {
            this.mDrawableId = drawableId;
            return self();
        }

        /**
         * Text of the empty view.
         */
        public <E> Builder<E> setTitle(String title) {
            this.mTitle = title;
            return self();
        }

        @SuppressWarnings("unchecked")
        private <E> Builder<E> self() {
            return (Builder<E>) this;
        }

        public <E> BaseAdapter<E> build(OnBaseAdapterListener<E> listener) {
            BaseAdapter<E> adapter = new BaseAdapter<>(mLayoutId, listener);
            mRecyclerView.setLayoutManager(mLayoutManager != null ? mLayoutManager : new LinearLayoutManager(mContext));
            adapter.bindToRecyclerView(mRecyclerView);
            if (mEmpty) {
                LinearLayout empty = new LinearLayout(mContext);
                empty.setOrientation(LinearLayout.VERTICAL);
                empty.setGravity(Gravity.CENTER);
                ImageView img = new ImageView(mContext);
                if (mDrawableId != 0) {
                    img.setImageResource(mDrawableId);
                }
                empty.addView(img);
                TextView tv = new TextView(mContext);
                tv.setGravity(Gravity.CENTER);
                tv.setText(mTitle);
                empty.addView(tv);
                adapter.setEmptyView(empty);
            }
            return adapter;
        }
    }
}
