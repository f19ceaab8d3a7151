package app.core4;

import kotlin.jvm.functions.Function1;

/**
 * Passes one value to the owner's onProgress, read at run time. Nothing happens when that callback
 * is null.
 */
public final class CallbackRunnable implements Runnable {
    public final ExecutorHolder owner;
    public final long value;

    public CallbackRunnable(ExecutorHolder afterCallActionData, long j) {
        this.owner = afterCallActionData;
        this.value = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function1 function1 = this.owner.onProgress;
        if (function1 != null) {
            function1.invoke(this.value);
        }
    }
}
