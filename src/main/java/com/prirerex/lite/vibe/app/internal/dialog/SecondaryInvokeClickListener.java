/*
 * Debounced click handler that disables its text button, calls the supplied one-argument callback
 * with its own fixed string from StringDecoder, and posts a SecondaryInvokeResetRunnable that
 * re-enables the button after 600 ms.
 */
package com.prirerex.lite.vibe.app.internal.dialog;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import StringDecoder.StringDecoder;

public final class SecondaryInvokeClickListener implements View.OnClickListener {
    public final View $button;
    public final Function1 $this_setupButtonStyle$inlined;

    public SecondaryInvokeClickListener(TextView textView, Function1 function1) {
        this.$button = textView;
        this.$this_setupButtonStyle$inlined = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View button = this.$button;
        button.setClickable(false);
        this.$this_setupButtonStyle$inlined.invoke(StringDecoder.decode("whtpaaps"));
        button.postDelayed(new SecondaryInvokeResetRunnable(button), 600L);
    }
}
