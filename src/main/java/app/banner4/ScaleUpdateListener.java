package app.banner4;

import android.animation.ValueAnimator;
import android.view.View;

import com.prirerex.lite.vibe.app.live.view.SuperLuckyWinAnimView;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View target;
    public ScaleUpdateListener(View target, int kind) { this.kind = kind; this.target = target; }
    @Override
    public final void onAnimationUpdate(ValueAnimator a) {
        // kind selects the target type: 0 needs a SuperLuckyWinAnimView (the non-zero branch, for
        // a CaptureButton nothing posts, is in ScaleUpdateListenerInternals). A mismatch throws
        // ClassCastException.
        SuperLuckyWinAnimView v = (SuperLuckyWinAnimView) target;
        float s = ((Float) a.getAnimatedValue()).floatValue();
        SuperLuckyWinAnimView.LuckyWinViews tv = v.topViews;
        tv.getContainer().setScaleX(s);
        tv.getContainer().setScaleY(s);
    }
}
