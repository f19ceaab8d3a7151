/*
 * Runs the given action on each accepted tap, then ignores taps on the view for 600 ms until
 * ThrottleResetRunnable makes it clickable again.
 */
package app.selnorel;

import android.view.View;

import com.prirerex.lite.vibe.app.design.component.button.DtGradientButton;

import chat.ChatViewModel;

import kotlin.jvm.functions.Function0;

public final class ThrottledActionClickListener implements View.OnClickListener {
    public final View view;
    public final Function0 action;

    public ThrottledActionClickListener(DtGradientButton view, Function0 action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Ignore further taps until the view is re-enabled.
        this.view.setClickable(false);
        this.action.invoke();
        // The 600 ms delay starts only after the action returns.
        this.view.postDelayed(new ThrottleResetRunnable(this.view), 600L);
    }
}
