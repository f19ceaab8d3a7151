package app.concurrent;

import kotlin.jvm.functions.Function1;

/**
 * A callback handed its argument later, on whatever thread runs this task (the lifecycle
 * dispatchers post one per observer to the main handler). kind names the posting site.
 */
public final class CallbackTask implements Runnable {

    public final int kind;

    public final Function1 callback;

    public final Object argument;

    public CallbackTask(int kind, Function1 callback, Object argument) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final void run() {
        callback.invoke(argument);
    }

    @Override
    public final String toString() {
        return String.valueOf(argument);
    }
}
