/*
 * Once an intro animation ends, this listener starts StartIntroJob in the MatchFragment's
 * lifecycle scope. That job sets the subtitle, waits two seconds, then switches tab and animates
 * progress.
 */
package app.match;

import android.animation.Animator;

public final class IntroEndListener implements Animator.AnimatorListener {
    public final MatchFragment fragment;

    public IntroEndListener(MatchFragment matchFragment) {
        this.fragment = matchFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        MatchFragment matchFragment = this.fragment;
        // Launching in the lifecycle scope ties the job to the fragment, so it is cancelled if the
        // fragment's lifecycle is destroyed during the two-second wait.
        app.core.CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(matchFragment), null, null, new StartIntroJob(matchFragment, null), 3);
    }
}
