/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small replacement written for this app; not the library's code. */
package com.shuyu.gsyvideoplayer.player;

/**
 * Holds the decoder back end chosen by the app.
 */
public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }
}
