package com.example.cool_core.config;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cool_core.listener.OnHttpRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Paging: a refresh asks the listener for page 1, a load-more for the page after the last one
 * shown. setRefreshData replaces the list on page 1 and appends after; a page shorter than
 * PAGE_SIZE means there is no more data. Works with or without a SmartRefreshLayout.
 */
public class RefreshUtil {
    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 10;

    private OnHttpRefreshListener mListener;
    private SmartRefreshLayout mRefreshLayout;
    // The last page shown, and the one asked for (it becomes the shown page when its data comes).
    private int page = FIRST_PAGE;
    private int requestPage = FIRST_PAGE;

    public RefreshUtil(OnHttpRefreshListener listener) {
        this.mListener = listener;
    }

    public void setRefresh(SmartRefreshLayout refreshLayout, boolean loadMore) {
        mRefreshLayout = refreshLayout;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                RefreshUtil.this.onRefresh();
            }
        });
        if (loadMore) {
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {
                    requestPage = page + 1;
                    mListener.onHttpRefresh(requestPage);
                }
            });
        }
        refreshLayout.setEnableLoadMore(loadMore);
    }

    /**
     * Loads page 1 again.
     */
    public void onRefresh() {
        requestPage = FIRST_PAGE;
        if (mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(false);
        }
        mListener.onHttpRefresh(requestPage);
    }

    public void setRefreshData(BaseQuickAdapter adapter, List data) {
        page = requestPage;
        if (page == FIRST_PAGE) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        finishRefresh();
        if (mRefreshLayout != null) {
            mRefreshLayout.setNoMoreData(data.size() < PAGE_SIZE);
        }
    }

    /**
     * Ends the pull-down and the load-more, if any.
     */
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
