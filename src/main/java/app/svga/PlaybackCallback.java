package app.svga;

import com.opensource.svgaplayer.SVGACallback;

/**
 * An SVGA playback callback whose frame step carries no position (UserGridAdapter's card overlay
 * overrides onStep() alone); the view's step report is handed to it.
 */
public interface PlaybackCallback extends SVGACallback {
    void onStep();

    @Override
    default void onStep(int frame, double percentage) {
        onStep();
    }
}
