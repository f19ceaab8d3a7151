package app.banner4;

import android.animation.ValueAnimator;
import android.view.View;

import com.prirerex.lite.vibe.app.live.view.SuperLuckyWinAnimView;
import com.luck.picture.lib.camera.view.CaptureButton;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View target;
    public ScaleUpdateListener(View target, int kind) { this.kind = kind; this.target = target; }
    @Override
    public final void onAnimationUpdate(ValueAnimator a) {
        // kind selects the target type: non-zero needs a CaptureButton, 0 needs a
        // SuperLuckyWinAnimView. A mismatch throws ClassCastException.
        if (this.kind != 0) {
            CaptureButton t = (CaptureButton) target;
            int ignored = CaptureButton.aeH;
            // Stores the animated value, then redraws the button.
            t.Q7 = (Float) a.getAnimatedValue();
            t.invalidate();
            return;
        }
        SuperLuckyWinAnimView v = (SuperLuckyWinAnimView) target;
        float s = ((Float) a.getAnimatedValue()).floatValue();
        SuperLuckyWinAnimView.LuckyWinViews tv = v.topViews;
        tv.container.setScaleX(s);
        tv.container.setScaleY(s);
    }
}
