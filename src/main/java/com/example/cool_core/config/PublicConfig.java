package com.example.cool_core.config;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.cool_core.listener.OnErrorOfLoadingView;
import com.example.cool_core.listener.OnTopBarLeftListener;
import com.ld.cool_library.R;

/**
 * One screen's top bar, and its loading / error views over the content. The loading and error
 * views only show until the screen's first reply (setHttpSuccess); after that an error is left to
 * the toast.
 */
public class PublicConfig {
    private Activity mActivity;
    private LayoutInflater mInflater;
    private RefreshUtil mRefreshUtil;
    private OnErrorOfLoadingView mView;

    private View topBar;
    private View loadingView;
    private View errorView;
    private boolean httpSuccess;

    public PublicConfig(Activity activity, LayoutInflater inflater, RefreshUtil refreshUtil, OnErrorOfLoadingView view) {
        this.mActivity = activity;
        this.mInflater = inflater;
        this.mRefreshUtil = refreshUtil;
        this.mView = view;
    }

    /**
     * Back on the left finishes the screen. A second call only changes the title.
     */
    public void setTopBar(String title) {
        setTopBar(title, true, null);
    }

    /**
     * @param showLeft shows the left (back) button
     * @param listener replaces finish on the left button; null finishes
     */
    public void setTopBar(String title, boolean showLeft, final OnTopBarLeftListener listener) {
        if (topBar == null) {
            FrameLayout bar = mView.getTopbarView();
            topBar = mInflater.inflate(CoolViewConfig.getInstance().getTopBarLayout(), bar, false);
            bar.addView(topBar);
        }
        ((TextView) topBar.findViewById(R.id.cool_tv_title)).setText(title);
        View left = topBar.findViewById(R.id.cool_layout_left);
        left.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick();
                } else {
                    mActivity.finish();
                }
            }
        });
    }

    public void setHttpSuccess(boolean httpSuccess) {
        this.httpSuccess = httpSuccess;
    }

    /**
     * 加载中, over the content, before the first reply.
     */
    public void showLoading() {
        if (httpSuccess || !mView.isLoadingOrErrorView()) {
            return;
        }
        if (loadingView == null) {
            LinearLayout layout = new LinearLayout(mActivity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(mActivity));
            TextView tv = new TextView(mActivity);
            tv.setText("加载中...");
            layout.addView(tv);
            loadingView = addOver(layout);
        }
        hide(errorView);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the refresh; before the first reply the error view with a retry covers the content.
     */
    public void showError() {
        mRefreshUtil.finishRefresh();
        hide(loadingView);
        if (httpSuccess || !mView.isLoadingOrErrorView()) {
            return;
        }
        if (errorView == null) {
            TextView tv = new TextView(mActivity);
            tv.setText("加载失败，点击重试");
            errorView = addOver(tv);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    mRefreshUtil.onRefresh();
                }
            });
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the refresh and uncovers the content.
     */
    public void showContent() {
        mRefreshUtil.finishRefresh();
        hide(loadingView);
        hide(errorView);
    }

    private View addOver(View content) {
        FrameLayout cover = new FrameLayout(mActivity);
        cover.setBackgroundColor(Color.WHITE);
        // Taps stop here instead of reaching the content below.
        cover.setClickable(true);
        cover.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ViewGroup root = mView.getLoadingLayouView() != null ? mView.getLoadingLayouView() : mView.getBootView();
        root.addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return cover;
    }

    private void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
