/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small replacement written for this app; not the library's code. */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A player without a renderer: it keeps the url and title, shows the thumbnail until play starts,
 * and moves between normal, playing and paused through its start button and the lifecycle calls.
 * Window fullscreen is a second player laid over the activity's content.
 */
public class GSYVideoPlayer extends FrameLayout {
    public static final String FULLSCREEN_TAG = "gsy_window_fullscreen";

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;

    private String url;
    private boolean cacheWithPlay;
    private String title;
    private int currentState = CURRENT_STATE_NORMAL;
    // The window-fullscreen copy of this player while it shows, and on that copy the player it
    // came from.
    private GSYVideoPlayer fullPlayer;
    private GSYVideoPlayer normalPlayer;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.TOP | Gravity.START);
        titleLp.leftMargin = size;
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleTextView, titleLp);
        startButton = new ImageView(context);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    onVideoResume(false);
                } else {
                    startPlayLogic();
                }
            }
        });
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        showState();
    }

    /**
     * Takes a new source; the player goes back to the thumbnail.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        titleTextView.setText(title);
        currentState = CURRENT_STATE_NORMAL;
        showState();
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startPlayLogic() {
        if (url == null) return;
        currentState = CURRENT_STATE_PLAYING;
        showState();
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            currentState = CURRENT_STATE_PAUSE;
            showState();
        }
    }

    public void onVideoResume(boolean seek) {
        if (currentState == CURRENT_STATE_PAUSE) {
            currentState = CURRENT_STATE_PLAYING;
            showState();
        }
    }

    public void release() {
        currentState = CURRENT_STATE_NORMAL;
        showState();
    }

    private void showState() {
        thumbContainer.setVisibility(currentState == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
        startButton.setImageResource(currentState == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public int getCurrentState() {
        return currentState;
    }

    public String getUrl() {
        return url;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * The fullscreen copy while it shows, else this player.
     */
    public GSYVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    /**
     * Lays a copy of this player, in the same state, over the whole content of the activity.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        GSYVideoPlayer full = new GSYVideoPlayer(context);
        full.setTag(FULLSCREEN_TAG);
        full.setUp(url, cacheWithPlay, title);
        full.currentState = currentState;
        full.showState();
        full.normalPlayer = this;
        full.fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                full.exitWindowFullscreen();
            }
        });
        content.addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullPlayer = full;
        return full;
    }

    /**
     * Removes this fullscreen copy; the player it came from carries on in its state.
     */
    public void exitWindowFullscreen() {
        if (normalPlayer != null) {
            normalPlayer.currentState = currentState;
            normalPlayer.showState();
            normalPlayer.fullPlayer = null;
            normalPlayer = null;
        }
        ((ViewGroup) getParent()).removeView(this);
    }
}
