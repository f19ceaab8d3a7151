/*
 * Runnable that passes TaskScheduler's shared semaphore to a stored callback, which decides what
 * is done with it.
 */
package app.reporting2;

import kotlin.jvm.functions.Function1;

public final class SemaphoreReleaseTask implements Runnable {

    public final Function1 callback;

    public SemaphoreReleaseTask(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void run() {
        this.callback.invoke(TaskScheduler.semaphore);
    }
}
