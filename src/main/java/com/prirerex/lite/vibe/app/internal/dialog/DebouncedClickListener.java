/*
 * Guards the view passed in, not the clicked one. That view stays unclickable while the callback
 * runs and is re-enabled by a ClickableReset posted to its message queue.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Blocks further clicks for 600 ms after each click.
public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final Function0<Unit> callback;

    public DebouncedClickListener(TextView tv, Function0<Unit> callback) {
        this.view = tv;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        this.view.setClickable(false);
        this.callback.invoke();
        this.view.postDelayed(new ClickableReset(this.view), 600);
    }
}
