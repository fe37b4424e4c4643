/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small replacement written for this app; not the library's code. */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Player-wide calls.
 */
public class GSYVideoManager {

    /**
     * Closes the window-fullscreen player of the activity, if one is showing; returns whether it
     * did.
     */
    public static boolean backFromWindowFull(Context context) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        View full = content.findViewWithTag(GSYVideoPlayer.FULLSCREEN_TAG);
        if (!(full instanceof GSYVideoPlayer)) return false;
        ((GSYVideoPlayer) full).exitWindowFullscreen();
        return true;
    }
}
