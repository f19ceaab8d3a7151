/*
 * Serves two unrelated callbacks whose field types depend on which one is invoked. As a
 * CallbackToFutureAdapter resolver it treats target as an AppContextHolder and context as a
 * Context. As a Task continuation it treats them as a ConfigRealtimeHttpClient and a Task.
 */
package app.dispatch3;

import android.content.Context;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.util.concurrent.Executor;

public final class InitTask
        implements CallbackToFutureAdapter.Resolver,
        Continuation {
    public final Object target;
    public final Object context;

    public InitTask(Object target, Object context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AppContextHolder cameraX = (AppContextHolder) this.target;
        Context context = (Context) this.context;
        Executor executor = cameraX.executor;
        // The start time is read from the elapsed-realtime clock before the first InitAttempt is
        // queued; the returned string serves as the future's debug label.
        long l = SystemClock.elapsedRealtime();
        executor.execute(new InitAttempt(cameraX, context, executor, completer, l));
        return "CameraX initInternal";
    }

    @Override
    public final Object then(Task task) {
        return ConfigRealtimeHttpClient.h1((ConfigRealtimeHttpClient)this.target, (Task)this.context, task);
    }
}
