package app.data;

import android.app.Application;
import android.content.Context;

import payconfig.NativeItemCallback;

public final class ShutdownStep implements Task2 {

    public final Context context;
    public final AvatarTag.Listener listener;

    public ShutdownStep(Application app, NativeItemCallback callback) {
        this.context = app;
        this.listener = callback;
    }

    /**
     * The listener is told first, then the stored option is reset. A null listener only skips the
     * notice, and a non-null one must be a NativeItemCallback.
     */
    @Override
    public void run() {
        AvatarTag.Listener listener = this.listener;
        if (listener != null) {
            NativeItemCallback callback = (NativeItemCallback) listener;
            NativeItemCallback.logSkipped();
        }
        AvatarTag.resetTranOption(this.context);
    }

}
