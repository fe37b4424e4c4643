/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small replacement written for this app; not the library's code. */
package com.shuyu.gsyvideoplayer.cache;

/**
 * A video cache back end. The stand-in player downloads no video, so it asks nothing of it.
 */
public interface ICacheManager {
}
