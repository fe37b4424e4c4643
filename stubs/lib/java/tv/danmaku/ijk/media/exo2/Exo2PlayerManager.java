/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small replacement written for this app; not the library's code. */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/**
 * The ExoPlayer back end; only named by the app, nothing is decoded here.
 */
public class Exo2PlayerManager implements IPlayerManager {
}
