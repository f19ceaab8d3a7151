package app.banner4;

import android.animation.ValueAnimator;
import android.view.View;

import com.luck.picture.lib.camera.view.CaptureButton;

/**
 * The branch of {@link ScaleUpdateListener#onAnimationUpdate} for a non-zero kind, moved unchanged here:
 * the tree builds a ScaleUpdateListener only with kind 0 (SuperLuckyWinAnimView), and this
 * branch cannot compile: it reads PictureSelector's shrunk CaptureButton internals (aeH, Q7). This file stays out of
 * the build.
 */
final class ScaleUpdateListenerInternals {
    private ScaleUpdateListenerInternals() {}

    static void onAnimationUpdate(int kind, View target, ValueAnimator a) {
        if (kind != 0) {
            CaptureButton t = (CaptureButton) target;
            int ignored = CaptureButton.aeH;
            // Stores the animated value, then redraws the button.
            t.Q7 = (Float) a.getAnimatedValue();
            t.invalidate();
            return;
        }
    }
}
