/* Stand-in for AgentWeb (com.just.agentweb): a small replacement written for this app; not the library's code. */
package com.just.agentweb;

/**
 * Keeps the WebView in step with its Activity.
 */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
