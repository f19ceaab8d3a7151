// Stand-in for the VAP alpha-video player library (com.tencent.qgame.animplayer), which no registry
// serves: how the video is fitted into the view.
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
