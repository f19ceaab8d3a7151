/*
 * Adapts a two-argument callback to Runnable so it can be posted to a Handler. run always invokes
 * it with false and a decoded string.
 */
package app.camera;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import StringDecoder.StringDecoder;

public final class CallbackRunner implements Runnable {
    public final Function2<Boolean, String, Unit> callback;

    public CallbackRunner(Function2<? super Boolean, ? super String, Unit> function2) {
        this.callback = (Function2<Boolean, String, Unit>) function2;
    }

    @Override
    public final void run() {
        callback.invoke(Boolean.FALSE, StringDecoder.decode(""));
    }
}
