package insets;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Whether the window's decor view fits the system windows (false: content draws behind the bars).
 */
public final class WindowDecor {
    private WindowDecor() {
    }

    public static void setFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }
}
