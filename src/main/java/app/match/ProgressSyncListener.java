/*
 * On every frame of an integer ValueAnimator, this listener sets both the primary and the match
 * progress bars of the ValdaZoFragment to the match bar's maximum minus the animated value.
 */
package app.match;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;

public final class ProgressSyncListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValdaZoFragment fragment;

    public ProgressSyncListener(ValdaZoFragment matchFragment) {
        this.fragment = matchFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values. Any other value type makes this cast throw
        // ClassCastException.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        // Example: if the match bar's max is 100 and the animated value is 30, both bars show 70.
        // At value 100 both bars show 0.
        ProgressBar progressBar = this.fragment.primaryProgressBar;
        ProgressBar progressBar2 = this.fragment.matchProgressBar;
        // Both bars count down against the secondary bar's maximum
        progressBar.setProgress(progressBar2.getMax() - intValue);
        ProgressBar progressBar3 = this.fragment.matchProgressBar;
        progressBar3.setProgress(progressBar3.getMax() - intValue);
    }
}
