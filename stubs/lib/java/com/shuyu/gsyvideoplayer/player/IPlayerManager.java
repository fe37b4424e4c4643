/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small replacement written for this app; not the library's code. */
package com.shuyu.gsyvideoplayer.player;

/**
 * A decoder back end. The stand-in player renders no video, so it asks nothing of it.
 */
public interface IPlayerManager {
}
