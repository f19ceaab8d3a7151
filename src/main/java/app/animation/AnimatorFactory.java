/*
 * Declares enter and exit animator builders for a view over a given duration. Defaults shares one
 * fade-and-slide instance.
 */
package app.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

public interface AnimatorFactory {

    final class Defaults {
        public static final FadeSlideAnimatorFactory DEFAULT = new FadeSlideAnimatorFactory();
    }

    ViewPropertyAnimator enterAnimator(long duration, View view);

    ViewPropertyAnimator exitAnimator(long duration, View view);

}
