package app.core4;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.context5.AppContextHolder2;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shows toasts on the main thread with the application context.
 *
 * A text toast goes through {@link ShortToast}, which asks {@link #shouldSkip(String)} when it
 * runs: empty text is never shown, and the same text is not shown again while the previous toast
 * of it is still on screen. A resource toast goes through {@link ShortResToast}.
 */
public final class ToastHelper {

    /** How long a short toast stays on screen; the same text is not repeated within it. */
    public static final long REPEAT_WINDOW_MS = 2000L;

    /** Handler of the main thread, created on first use. */
    public static final Lazy<Handler> lazyInstance = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    public static final Lazy<Handler> INSTANCE = lazyInstance;
    public static final Lazy<Handler> instance = lazyInstance;
    public static final Lazy<Handler> toastLazy = lazyInstance;
    public static final Lazy<Handler> lazyValue = lazyInstance;
    public static final Lazy<Handler> holder = lazyInstance;
    public static final Lazy<Handler> lazyHolder = lazyInstance;
    public static final Lazy<Handler> instanceHolder = lazyInstance;
    public static final Lazy<Handler> delegate = lazyInstance;
    public static final Lazy<Handler> Companion = lazyInstance;

    /** The last text shown and when, created on first use. */
    public static final Lazy<State> lazyState = LazyKt.lazy(State::new);
    public static final Lazy<State> state = lazyState;

    private ToastHelper() {
    }

    /** The last text toast that was shown. */
    public static final class State {
        public String lastText;
        public long lastShownAt;
    }

    /**
     * True when the text should not be shown: it is null or empty, or it is the text shown last
     * and that toast is still on screen. A text that is shown is remembered.
     */
    public static boolean shouldSkip(String text) {
        if (text == null || text.length() == 0) {
            return true;
        }
        State s = lazyState.getValue();
        long now = SystemClock.elapsedRealtime();
        synchronized (s) {
            if (text.equals(s.lastText) && now - s.lastShownAt < REPEAT_WINDOW_MS) {
                return true;
            }
            s.lastText = text;
            s.lastShownAt = now;
        }
        return false;
    }

    private static void post(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            lazyInstance.getValue().post(task);
        }
    }

    private static Application app() {
        return AppContextHolder2.App.instance;
    }

    /** Shows the text as a short toast. */
    public static void show(String text) {
        post(new ShortToast(text, app()));
    }

    /** Shows a string resource as a short toast; 0 shows nothing. */
    public static void show(int resId) {
        post(new ShortResToast(resId, app()));
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showDialog(String text) {
        show(text);
    }

    public static void showError(String text) {
        show(text);
    }

    public static void showNotice(String text) {
        show(text);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showResToast(int resId) {
        show(resId);
    }

    public static void showMessageRes(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void toast(int resId) {
        show(resId);
    }

    public static void toast(String text) {
        show(text);
    }
}
