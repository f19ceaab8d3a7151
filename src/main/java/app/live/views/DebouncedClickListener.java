/*
 * Runs a click callback, then ignores repeat taps for 600 ms. The view given at construction is
 * made unclickable first, and a posted ViewReenableRunnable restores it.
 */
package app.live.views;

import android.view.View;

import app.animation.ClickCallback;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final View view;

    public DebouncedClickListener(View view, ClickCallback clickCallback) {
        this.view = view;
        this.callback = clickCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View boundView = this.view;
        boundView.setClickable(false);
        this.callback.invoke();
        boundView.postDelayed(new ViewReenableRunnable(boundView), 600L);
    }
}
