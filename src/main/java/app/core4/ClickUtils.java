/*
 * Installs click listeners that ignore clicks arriving within a window after the last accepted
 * click. The named variants pass 800 ms to setDebouncedClickWithInterval, setThrottledClick passes
 * the caller's window, and each listener is an IntervalClickListener. Its base class keeps the
 * last-click time in a static shared by all such listeners. disableClickBriefly takes a different
 * route and turns off a view's clickability for 600 ms.
 */
package app.core4;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.appinput.ClickReenableRunnable;

public final class ClickUtils {
    public static void disableClickBriefly(View view) {
        disableClickTemporarily(600L, view);
    }

    public static void setDebouncedClick(View view, Function1 function1) {
        setDebouncedClickWithInterval(view, 800L, function1);
    }

    /** {@link #setDebouncedClick} under the names other callers use (the app-wide 800 ms window). */
    public static void setOnClick(View view, Function1<? super View, Unit> onClick) {
        setDebouncedClickWithInterval(view, 800L, onClick);
    }

    public static void onClick(View view, Function1<? super View, Unit> onClick) {
        setDebouncedClickWithInterval(view, 800L, onClick);
    }

    public static void setOnClickListener(View view, Function1<? super View, Unit> onClick) {
        setDebouncedClickWithInterval(view, 800L, onClick);
    }

    public static void setClickListener(View view, Function1<? super View, Unit> onClick) {
        setDebouncedClickWithInterval(view, 800L, onClick);
    }

    public static void onSingleClick(View view, Function1<? super View, Unit> onClick) {
        setDebouncedClickWithInterval(view, 800L, onClick);
    }

    /** {@link #onSingleClick} under the names the pay dialogs and account settings call. */
    public static void setOnSingleClick(View view, Function1<? super View, Unit> onClick) {
        onSingleClick(view, onClick);
    }

    public static void setOnSingleClickListener(View view, Function1<? super View, Unit> onClick) {
        onSingleClick(view, onClick);
    }

    /** {@link #setDebouncedClickWithInterval} with the caller's window. */
    public static <T extends View> void setThrottledClick(T view, long intervalMillis, Function1<? super View, Unit> onClick) {
        setDebouncedClickWithInterval(view, intervalMillis, onClick);
    }

    /**
     * Each call posts its own re-enable, so overlapping calls make the view clickable again when
     * the earliest pending delay ends.
     */
    public static final void disableClickTemporarily(long j, View view) {
        view.setClickable(false);
        view.postDelayed(new ClickReenableRunnable(view), j);
    }

    public static final <T extends View> void setDebouncedClickWithInterval(T t, long j, Function1<? super View, Unit> function1) {
        // A null view is ignored. For any other view this replaces whatever click listener it had.
        if (t != null) {
            t.setOnClickListener(new IntervalClickListener(j, function1));
        }
    }

    /** Debounced listener that hands each accepted click to its callback. */
    public static final class IntervalClickListener extends DebouncedClickListener {
        /**
         * The base class onClick casts itself to this class to reach this callback.
         */
        public final Function1<? super View, Unit> onClick;

        /**
         * If the last accepted click anywhere was at time t, a click at t+500 ms with an 800 ms
         * window is dropped because 500 is not greater than 800. A click at t+900 ms runs and
         * becomes the new t.
         */
        public IntervalClickListener(long intervalMillis, Function1<? super View, Unit> onClick) {
            super(intervalMillis);
            this.onClick = onClick;
        }
    }
}
