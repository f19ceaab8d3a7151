/*
 * Re-queues an initialization attempt on the given executor, building a new InitAttempt from the
 * holder's own context and the completer handed in.
 */
package app.dispatch3;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class InitRunnable implements Runnable {
    public final AppContextHolder cameraX;
    public final CallbackToFutureAdapter.Completer callback;
    public final Executor executor;
    public final long startTime;

    public InitRunnable(AppContextHolder cameraX, Executor executor, long startTime, CallbackToFutureAdapter.Completer callback) {
        this.cameraX = cameraX;
        this.executor = executor;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Executor executor = this.executor;
        // The startTime captured at construction is passed on unchanged, not a fresh clock
        // reading, so the scheduled attempt carries that earlier starting time.
        long l = this.startTime;
        CallbackToFutureAdapter.Completer completer = this.callback;
        AppContextHolder cameraX = this.cameraX;
        Context appContext = cameraX.context;
        executor.execute(new InitAttempt(cameraX, appContext, executor, completer, l));
    }
}
