/* Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): a small replacement written for this app; not the library's code. */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal carousel with one centred current item. The listeners hear of the current item
 * when data arrives or changes, when a scroll settles on another item, and when
 * smoothScrollToPosition/scrollToPosition picks one.
 */
public class DiscreteScrollView extends RecyclerView {

    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private final LinearLayoutManager layoutManager;
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentPosition = NO_POSITION;
    private boolean slideOnFling;
    private int slideOnFlingThreshold;

    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The view is always horizontal in this stub, unlike the library, which can also scroll
        // vertically through setOrientation.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    View centre = findChildNearestCentre();
                    if (centre != null) {
                        setCurrent(getChildAdapterPosition(centre));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        currentPosition = NO_POSITION;
        onDataChanged();
    }

    private void onDataChanged() {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count == 0) {
            currentPosition = NO_POSITION;
            return;
        }
        currentPosition = Math.min(Math.max(currentPosition, 0), count - 1);
        scrollToCentre(currentPosition);
        notifyCurrentItemChanged();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0 && (getWidth() - getChildAt(0).getWidth()) / 2 != getPaddingLeft()) {
            post(centreFirstAndLast);
        }
        applyItemTransformation();
    }

    /**
     * Side padding of half a free slot lets the first and last items reach the centre.
     */
    private final Runnable centreFirstAndLast = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() == 0) {
                return;
            }
            int side = (getWidth() - getChildAt(0).getWidth()) / 2;
            if (side >= 0 && side != getPaddingLeft()) {
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
                if (currentPosition != NO_POSITION) {
                    scrollToCentre(currentPosition);
                }
            }
        }
    };

    @Override
    public void scrollToPosition(int position) {
        scrollToCentre(position);
        setCurrent(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
        setCurrent(position);
    }

    private void scrollToCentre(int position) {
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    private void setCurrent(int position) {
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        notifyCurrentItemChanged();
    }

    @SuppressWarnings("unchecked")
    private void notifyCurrentItemChanged() {
        ViewHolder holder = findViewHolderForAdapterPosition(currentPosition);
        for (OnItemChangedListener listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, currentPosition);
        }
    }

    private View findChildNearestCentre() {
        int centre = getWidth() / 2;
        View nearest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - centre);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            float position = ((child.getLeft() + child.getRight()) / 2f - centre) / child.getWidth();
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyItemTransformation();
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    /**
     * A fling slower than the threshold (with slide-on-fling) moves by a single item.
     */
    public void setSlideOnFlingThreshold(int threshold) {
        this.slideOnFlingThreshold = threshold;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (!slideOnFling || Math.abs(velocityX) < slideOnFlingThreshold) {
            // One item to the side of the current one, as a swipe would.
            int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
            int target = currentPosition + (velocityX > 0 ? 1 : -1);
            if (velocityX != 0 && target >= 0 && target < count) {
                smoothScrollToPosition(target);
                return true;
            }
            return false;
        }
        return super.fling(velocityX, velocityY);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
