/*
 * Starts one initialization of an AppContextHolder when an async chain reaches it. Under the
 * holder's lock it checks that the state is still UNINITIALIZED, marks it INITIALIZING and returns
 * a future that InitTask completes.
 */
package app.dispatch3;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import checks.Checks;
import app.futures.AsyncTransform;

public final class CameraInitFunction
        implements AsyncTransform {
    public final AppContextHolder cameraX;
    public final Context context;

    public CameraInitFunction(AppContextHolder cameraX, Context context) {
        this.cameraX = cameraX;
        this.context = context;
    }

    @Override
    public final ListenableFuture apply(Object object) {
        AppContextHolder cameraX = this.cameraX;
        Context context = this.context;
        Void unused = (Void) object;
        ListenableFuture future;
        // The state check, the state change and creation of the future share one lock, so a
        // concurrent call sees INITIALIZING, not UNINITIALIZED, when it checks.
        synchronized (cameraX.lock) {
            Checks.checkState(cameraX.state == AppContextHolder.InitState.UNINITIALIZED, "CameraX.initInternal() should only be called once per instance");
            cameraX.state = AppContextHolder.InitState.INITIALIZING;
            future = CallbackToFutureAdapter.getFuture(new InitTask(cameraX, context));
        }
        return future;
    }
}
