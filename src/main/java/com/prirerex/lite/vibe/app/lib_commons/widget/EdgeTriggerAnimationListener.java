/*
 * Restores an EdgeTriggerRecyclerView after its animation stops by writing straight into the
 * view's public fields.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EdgeTriggerAnimationListener extends AnimatorListenerAdapter {

    public final EdgeTriggerRecyclerView recyclerView;

    public EdgeTriggerAnimationListener(EdgeTriggerRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel only restores the overlay alpha here; the rest of the reset lives in
        // onAnimationEnd.
        this.recyclerView.overlay.setAlpha(180);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {

        // onEnd runs before pullOffset and state are reset, so the callback still sees the
        // pre-reset values; a null callback is skipped.
        Function0<Unit> it = this.recyclerView.onEnd;
        if (it != null) {
            it.invoke();
        }
        this.recyclerView.pullOffset = 0.0F;
        this.recyclerView.state = EdgeTriggerRecyclerView.State.IDLE;
        this.recyclerView.overlay.setAlpha(180);
    }
}
