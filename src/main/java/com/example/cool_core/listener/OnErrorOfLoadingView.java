package com.example.cool_core.listener;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The views of a screen that PublicConfig fills: the top bar frame, and where the loading and
 * error views go over the content.
 */
public interface OnErrorOfLoadingView {
    FrameLayout getBootView();

    FrameLayout getTopbarView();

    /**
     * null puts the loading and error views over the whole boot view.
     */
    ViewGroup getLoadingLayouView();

    boolean isLoadingOrErrorView();
}
