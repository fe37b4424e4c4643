/* Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): a small replacement written for this app; not the library's code. */
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Gives IndexableLayout its data and the title (letter) and content row holders.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    private List<T> mDatas;
    private OnItemContentClickListener<T> mContentClickListener;
    private IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        mDatas = datas;
        if (mLayout != null) {
            mLayout.onDataChanged();
        }
    }

    public List<T> getItems() {
        return mDatas;
    }

    /**
     * This stub has no click listener for title rows, unlike the library, which also offers
     * setOnItemTitleClickListener.
     */
    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    void attach(IndexableLayout layout) {
        mLayout = layout;
    }

    @SuppressWarnings("unchecked")
    void bindContent(RecyclerView.ViewHolder holder, IndexableEntity entity) {
        onBindContentViewHolder(holder, (T) entity);
    }

    @SuppressWarnings("unchecked")
    void clickContent(View v, int originalPosition, int currentPosition, IndexableEntity entity) {
        if (mContentClickListener != null) {
            mContentClickListener.onItemClick(v, originalPosition, currentPosition, (T) entity);
        }
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
