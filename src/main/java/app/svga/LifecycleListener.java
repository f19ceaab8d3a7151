package app.svga;

import com.opensource.svgaplayer.SVGACallback;

/**
 * An SVGA playback callback under the names the app's screens give its events: onStart for a shown
 * frame (onStep), onStop for a finished loop (onRepeat), onDestroy for the end of playback
 * (onFinished), and onPause. Each defaults to doing nothing, so an implementer overrides the ones it
 * uses (some also take onResume); nothing here fixes their order.
 */
public interface LifecycleListener extends SVGACallback {
    default void onResume() {
    }

    default void onDestroy() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onStart() {
    }

    @Override
    default void onFinished() {
        onDestroy();
    }

    @Override
    default void onRepeat() {
        onStop();
    }

    @Override
    default void onStep(int frame, double percentage) {
        onStart();
    }
}
