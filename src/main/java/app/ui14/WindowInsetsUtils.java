package app.ui14;

import android.graphics.Color;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Utilities for handling window insets.
 */
public final class WindowInsetsUtils {

    public static final int BLACK = Color.argb(255, 0, 0, 0);
    public static final int WHITE = Color.argb(255, 255, 255, 255);

    /**
     * Reports the status bar height to the callback whenever insets are applied to the view.
     */
    public static final void setInsetsListener(View view, Function1<? super Integer, Unit> callback) {
        // Replaces any inset listener already set on the view, since a view holds only one.
        OnApplyWindowInsetsListener listener = new StatusBarHeightListener(callback);
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /**
     * Applies padding to the view based on which insets should be handled.
     */
    public static final void applyPadding(View view, boolean handleTop, boolean handleBottom, boolean handleIme) {
        // With all flags false nothing is set, so any earlier listener on the view stays.
        if (handleTop || handleBottom || handleIme) {
            // The constructor takes bottom, ime and top, which differs from this method's
            // parameter order.
            OnApplyWindowInsetsListener listener = new PaddingInsetsListener(handleBottom, handleIme, handleTop);
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        }
    }
}
