/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small replacement written for this app; not the library's code. */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

/**
 * The ExoPlayer cache back end; only named by the app, nothing is cached here.
 */
public class ExoPlayerCacheManager implements ICacheManager {
}
