// Stand-in for the SVGAPlayer animation library (com.opensource.svgaplayer), which no registry serves:
// the playback callback that SVGAImageView reports to.
package com.opensource.svgaplayer;

public interface SVGACallback {
    /** Playback was paused; the current frame stays on screen. */
    void onPause();

    /** The last loop reached its last frame, or there was nothing to play. */
    void onFinished();

    /** A loop ended and the next one begins. */
    void onRepeat();

    /** A frame was shown; percentage is its position in the loop, 0..1. */
    void onStep(int frame, double percentage);
}
