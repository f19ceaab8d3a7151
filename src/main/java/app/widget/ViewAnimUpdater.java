/*
 * A single animator update listener that serves two animations, chosen by type. Type 0 copies a
 * Float animated value into an EdgeTriggerRecyclerView's meteorOffset and notifies the view. Any
 * other type moves an ImageView to a PointF animated value and fades it out over the second half.
 * The target view and the animator's value type must match the chosen branch, or the casts throw.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.lib_commons.widget.EdgeTriggerRecyclerView;

public final class ViewAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    /* 0 drives the meteor offset of an EdgeTriggerRecyclerView; any other value moves and fades an ImageView. */
    public final int type;
    public final View target;

    public ViewAnimUpdater(View view, int i) {
        this.type = i;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                EdgeTriggerRecyclerView edgeTriggerRecyclerView = (EdgeTriggerRecyclerView) this.target;
                edgeTriggerRecyclerView.meteorOffset = (Float) valueAnimator.getAnimatedValue();
                edgeTriggerRecyclerView.onMeteorOffsetChanged();
                return;
            default:
                ImageView imageView = (ImageView) this.target;
                PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
                float animatedFraction = valueAnimator.getAnimatedFraction();
                if (animatedFraction > 0.5f) {
                    // Alpha is left unchanged until fraction 0.5, then falls linearly: fraction
                    // 0.75 gives 0.5 and fraction 1 gives 0.
                    imageView.setAlpha(1.0f - ((animatedFraction - 0.5f) * 2.0f));
                    return;
                }
                return;
        }
    }
}
