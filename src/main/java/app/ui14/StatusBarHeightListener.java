/*
 * A window insets listener that passes the status bar inset size to a Kotlin callback each time
 * insets are dispatched. It then lets the view handle the insets as usual.
 */
package app.ui14;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Insets listener that reports the height of the status bar insets.
 */
public final class StatusBarHeightListener implements OnApplyWindowInsetsListener {
    public final Function1<? super Integer, Unit> callback;
    public StatusBarHeightListener(Function1<? super Integer, Unit> callback) {
        this.callback = callback;
    }

    /**
     * Reports new height values as the listener invoked.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        // Example: top 63 and bottom 0 give 63; with no status bar both are 0, giving 0.
        Integer height = (Integer) Math.abs(statusInsets.bottom - statusInsets.top);
        // Runs on every dispatch, so the same height can be reported more than once.
        this.callback.invoke(height);
        return ViewCompat.onApplyWindowInsets(view, insets);
    }
}
