/*
 * Builds a fade-and-slide pair of animations. The view enters from a third of its height below
 * while fading in, and it exits the same way in reverse.
 */
package app.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

public final class FadeSlideAnimatorFactory implements AnimatorFactory {

    @Override
    public ViewPropertyAnimator enterAnimator(long duration, View view) {
        // The start position is set before animating. For example, a view 300 px tall starts 100
        // px lower and fully transparent.
        view.setTranslationY(view.getHeight() / 3.0f);
        view.setAlpha(0.0f);

        return view.animate()
                .translationY(0.0f)
                .alpha(1.0f)
                .setDuration(duration)
                .setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public ViewPropertyAnimator exitAnimator(long duration, View view) {
        // Animates from wherever the view currently is. The returned animator is not started here.
        return view.animate()
                .translationY(view.getHeight() / 3.0f)
                .alpha(0.0f)
                .setDuration(duration)
                .setInterpolator(new AccelerateInterpolator());
    }

}
