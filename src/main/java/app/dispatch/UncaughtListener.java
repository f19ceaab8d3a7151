package app.dispatch;

import androidx.annotation.NonNull;

//  notified of uncaught failures reported to the dispatcher
public
interface UncaughtListener {

    /**
     * Receives the failing thread and the throwable passed to dispatchUncaught.
     */
    void onUncaught(
            @NonNull final Thread thread,
            @NonNull final Throwable ex);
}
