/*
 * Builds horizontal slide animations whose distance comes from offsetProvider for each view. The
 * view enters from the positive offset to rest and exits toward the negative offset.
 */
package app.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import kotlin.jvm.functions.Function1;

public final class HorizontalSlideAnimatorFactory implements AnimatorFactory {

    /**
     * The provider is called again on every enter and exit, so the offset can follow the view's
     * current size.
     */
    public final Function1<View, Float> offsetProvider;

    public HorizontalSlideAnimatorFactory(Function1<? super View, Float> offsetProvider) {
        this.offsetProvider = (Function1<View, Float>) offsetProvider;
    }

    @Override
    public ViewPropertyAnimator enterAnimator(long duration, View view) {
        // For example, an offset of 400 places the view at x+400 and then animates it to 0.
        view.setTranslationX(((Number) offsetProvider.invoke(view)).floatValue());

        return view.animate()
                .translationX(0.0f)
                .setDuration(duration)
                .setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public ViewPropertyAnimator exitAnimator(long duration, View view) {
        return view.animate()
                .translationX(-((Number) offsetProvider.invoke(view)).floatValue())
                .setDuration(duration)
                .setInterpolator(new AccelerateInterpolator());
    }

}
