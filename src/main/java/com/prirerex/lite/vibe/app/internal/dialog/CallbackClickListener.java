/*
 * Debounced click handler: it disables its button, runs the supplied no-argument callback, then
 * posts a CallbackResetRunnable that makes the button clickable again 600 ms later, so taps in
 * that window are ignored.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements View.OnClickListener {
    public final View $button;
    public final Function0 $this_setupButtonStyle$inlined;

    public CallbackClickListener(TextView textView, Function0 function0) {
        this.$button = textView;
        this.$this_setupButtonStyle$inlined = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View button = this.$button;
        button.setClickable(false);
        this.$this_setupButtonStyle$inlined.invoke();
        button.postDelayed(new CallbackResetRunnable(button), 600L);
    }
}
