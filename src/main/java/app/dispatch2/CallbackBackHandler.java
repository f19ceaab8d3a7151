/*
 * Back handler whose onBack calls a supplied function with itself, so the function can change
 * enabled or cancel this handler.
 */
package app.dispatch2;

import functions.Callback1;

import kotlin.Unit;

public final class CallbackBackHandler extends BackCallback {
    public final Callback1<BackCallback, Unit> callback;

    public CallbackBackHandler(Callback1 function1, boolean z) {
        super(z);
        this.callback = function1;
    }

    @Override
    public final void onBack() {
        this.callback.invoke(this);
    }
}
