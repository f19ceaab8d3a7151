/*
 * A shared Handler on the main looper, so work posted through it runs on the main thread.
 */
package app.wire.render;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
