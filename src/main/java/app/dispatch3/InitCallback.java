/*
 * Completes an initialization future from the outcome of the async work. Success sets a null
 * result. Failure first logs a warning; if this holder is still the global instance, it clears
 * that instance and starts a shutdown future through EventRouter.
 */
package app.dispatch3;

import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.futures.ResultCallback;

public final class InitCallback
        implements ResultCallback {
    public final CallbackToFutureAdapter.Completer callback;
    public final AppContextHolder cameraX;

    public InitCallback(AppContextHolder cameraX, CallbackToFutureAdapter.Completer callback) {
        this.callback = callback;
        this.cameraX = cameraX;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Log.w(LogTags.truncateTag("CameraX"), "CameraX initialize() failed", throwable);
        Object lock = AppContextHolder.INSTANCE_LOCK;
        synchronized (lock) {
            AppContextHolder instance = AppContextHolder.instance;
            if (instance == this.cameraX && instance != null) {
                AppContextHolder.instance = null;
                AppContextHolder.shutdownFuture = CallbackToFutureAdapter.getFuture(new EventRouter(instance));
            }
        }
        // The completer fails only after the lock is released, with the original throwable.
        this.callback.setException(throwable);
    }

    @Override
    public final void onSuccess(Object object) {
        Void result = (Void)object;
        this.callback.set(null);
    }
}
