// Stand-in for the VAP alpha-video player library (com.tencent.qgame.animplayer), which no registry
// serves: the playback callbacks of an AnimView.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {
    /** The file's configuration was read; false stops playback before it starts. */
    default boolean onVideoConfigReady(AnimConfig config) {
        return true;
    }

    void onVideoStart();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    /** Playback failed; errorType is one of AnimView's ERROR_ codes. */
    void onFailed(int errorType, String errorMsg);
}
