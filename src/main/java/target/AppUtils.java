package target;

import android.app.ActivityManager;
import android.content.Context;

/**
 * The memory monitor's process-wide state: the application context once it is set, the activity
 * manager it queries, and the device's per-app heap limits in MB (normal and large heap).
 */
public final class AppUtils {

    public static Context context;

    public static boolean initialized;

    public static ActivityManager activityManager;

    public static int memoryClass;

    public static int largeMemoryClass;

    private AppUtils() {
    }
}
