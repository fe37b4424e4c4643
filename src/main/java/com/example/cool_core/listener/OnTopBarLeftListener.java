package com.example.cool_core.listener;

/**
 * Replaces the top bar's default back (finish) action.
 */
public interface OnTopBarLeftListener {
    void onClick();
}
