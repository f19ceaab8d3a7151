package androidx.compose.runtime;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.netease.nimlib.util.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.w;
import errorguard.ClassErrorRegistry;
import startup.StartupTask;
import state.BooleanState;

/**
 * Roles moved unchanged out of {@link fI}, with the interfaces they implemented there
 * (BooleanState.Listener, SuccessContinuation, ObjectConstructor, f.a): nothing in the tree uses an fI in these
 * roles (its only instance is DateTimePicker's two-digit formatter), and their bodies call shrunk library
 * internals (Gson's constructor factory, Firebase remote config's container activation, the IM SDK's message
 * transform) or a startup task declared nowhere. This file stays out of the build.
 */
final class fIInternals {
    @Override
    public Object construct() {
        return ConstructorConstructor.cv();
    }

    @Override
    public void onChanged(boolean enabled) {
        // A false value is ignored; nothing here turns the task off.
        if (enabled) {
            StartupTask task = StartupTask.INSTANCE;
            // Skip classes that already failed before
            if (ClassErrorRegistry.failedClasses.contains(StartupTask.class)) {
                return;
            }
            try {
                // The flag is set before run(), so it stays true even when run() throws.
                StartupTask.enabled = true;
                StartupTask.INSTANCE.run();
            } catch (Throwable error) {
                // Every Throwable, Errors included, is recorded instead of propagated. The
                // recorded class makes later enabled calls return early.
                ClassErrorRegistry.record(StartupTask.class, error);
            }
        }
    }

    @Override
    public Task then(Object result) {
        // Throws ClassCastException if the result is not a ConfigContainer.
        return FirebaseRemoteConfig.oN((ConfigContainer) result);
    }

    @Override
    public Object transform(Object message) {
        // Throws ClassCastException if the message is not an IMMessage.
        return w.h1((IMMessage) message);
    }
}
