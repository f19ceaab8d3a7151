/*
 * Handles taps on a layout by locking further clicks, opening the fragment's game through
 * SplashNavigator when gameId is non-empty, and re-enabling clicks 600 ms later through
 * DebounceReset.
 */
package app.ixbenia;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util7.SplashNavigator;

public final class DebouncedClick implements View.OnClickListener {
    public final View view;
    public final IxbeNiaFragment2 fragment;

    public DebouncedClick(ConstraintLayout view, IxbeNiaFragment2 fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        View view = this.view;
        // Ignore further taps until DebounceReset runs.
        view.setClickable(false);
        IxbeNiaFragment2 fragment = this.fragment;
        if (fragment.gameId.length() > 0) {
            SplashNavigator.INSTANCE.open(fragment.requireActivity(), fragment.gameId);
        }
        // Posted even when gameId is empty, so the view never stays unclickable.
        view.postDelayed(new DebounceReset(view), 600L);
    }
}
