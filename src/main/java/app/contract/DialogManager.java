package app.contract;

import android.app.Activity;
import android.content.Context;

/**
 * Keeps the dialog being shown ({@link #current}) and says whether a context can show one.
 */
public final class DialogManager {
    /** The priority a dialog gets when its caller names none. */
    public static final int defaultConfig = 0;

    /** The dialog shown last; cleared when it reports that it is done. */
    public static DialogHolder current;

    private DialogManager() {
    }

    /**
     * An activity can show a dialog while it is neither finishing nor destroyed; any other context (the
     * application) always can.
     */
    public static boolean isEnabled(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    /** Clears {@link #current} if it still holds {@code holder}. */
    public static void release(DialogHolder holder) {
        if (current == holder) {
            current = null;
        }
    }
}
