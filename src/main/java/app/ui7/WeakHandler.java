/*
 * A Handler on the main looper that passes each message to a callback only while its weakly held
 * target can still be reached, so queued messages neither keep the target alive nor reach it after
 * collection.
 */
package app.ui7;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakHandler<T>
    extends Handler {
    public final Function1<Message, Unit> callback;
    public final WeakReference<T> target;

    public WeakHandler(
        Function1<Message, Unit> callback,
        Object target
    ) {
        super(Looper.getMainLooper());
        this.callback = callback;
        this.target = new WeakReference<>((T) target);
    }

    @Override
    public final void handleMessage(Message msg) {
        T t = this.target.get();
        // Messages are only delivered while the target is still alive
        if (t != null) {
            this.callback.invoke(msg);
        }
    }
}
