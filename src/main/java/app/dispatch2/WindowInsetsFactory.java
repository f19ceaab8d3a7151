/*
 * Returns a new, empty WindowInsets.Builder on each call.
 */
package app.dispatch2;

import android.view.WindowInsets;

public final class WindowInsetsFactory {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
