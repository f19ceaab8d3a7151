// Stand-in for the VAP alpha-video player library (com.tencent.qgame.animplayer), which no registry
// serves: the description of one animation file (size, frame count, frame rate, video mode).
package com.tencent.qgame.animplayer;

public class AnimConfig {
    public int width;
    public int height;
    public int totalFrames;
    public int fps;
    public int videoMode;
    public boolean isMix;
}
