/*
 * Handler bound to the constructing thread's looper, or to the main looper when that thread has
 * none. It passes messages to a callback only while a weakly held owner object is still reachable.
 */
package ui.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeakMessageHandler<T> extends Handler {
    public final Function1<Message, Unit> callback;
    /**
     * Weak, so a queued message does not keep the owner alive.
     */
    public final WeakReference<T> ownerRef;

    public WeakMessageHandler(Function1<Message, Unit> function1, T t) {
        // Using the main looper as a fallback lets a thread without a looper still build a
        // handler, whose messages then run on the main thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.callback = function1;
        this.ownerRef = new WeakReference<>(t);
    }

    // Messages are dropped once the owner has been garbage-collected.
    @Override // android.os.Handler
    public final void dispatchMessage(Message msg) {
        // Checked at delivery time, so messages already queued are silently dropped once the owner
        // is collected.
        if (this.ownerRef.get() != null) {
            super.dispatchMessage(msg);
        }
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        Function1<Message, Unit> function1 = this.callback;
        // A null callback turns handling into a no-op.
        if (function1 != null) {
            function1.invoke(msg);
        }
    }
}
