package com.example.cool_core.listener;

/**
 * Asked to load one page (1 is the first).
 */
public interface OnHttpRefreshListener {
    void onHttpRefresh(int page);
}
