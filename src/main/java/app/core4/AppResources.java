package app.core4;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

import app.context5.AppContextHolder2;

public final class AppResources {

    /**
     * Resource id 0 is never valid, so it returns null without a lookup.
     */
    public static final Drawable getDrawable(int resId) {
        if (resId == 0) {
            return null;
        }
        // All lookups go through the application context held in AppContextHolder2.
        Application application = AppContextHolder2.App.instance;
        return androidx.core.content.ContextCompat.getDrawable(application, resId);
    }

    public static final String getString(int resId) {
        Context context = AppContextHolder2.App.instance;
        return context.getString(resId);
    }

    /** The callers' other name for {@link #getString(int)}. */
    /** getString under the short name the pay screens use (StringRes.get). */
    public static final String get(int resId) {
        return getString(resId);
    }

    public static final String getString5(int resId) {
        return getString(resId);
    }

    public static final int getResourceValue(int resId) {
        Context context = AppContextHolder2.App.instance;
        return androidx.core.content.res.ResourcesCompat.getColor(context.getResources(), resId, null);
    }

    public static final String getFormattedString(int resId, Object... formatArgs) {
        Context context = AppContextHolder2.App.instance;
        // formatArgs are applied with String.format rules. Too few arguments for the format string
        // throws.
        return context.getResources().getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    /** {@link #getFormattedString(int, Object...)} under the name beside getString5. */
    public static final String getFormattedString5(int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    /** {@link #getString(int)} under the callers' short name. */
    public static final String string(int resId) {
        return getString(resId);
    }

    /** {@link #getColor(int)} under the callers' short name. */
    public static final int color(int resId) {
        return getColor(resId);
    }

    /** {@link #getResourceValue(int)}: the colour of the resource. */
    public static final int getColor(int resId) {
        return getResourceValue(resId);
    }

    /** {@link #getFormattedString(int, Object...)} under the callers' other names. */
    public static final String formatString(int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    public static final String format(int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    /** The items of a string-array resource. */
    public static final String[] stringArray(int resId) {
        Context context = AppContextHolder2.App.instance;
        return context.getResources().getStringArray(resId);
    }
}
