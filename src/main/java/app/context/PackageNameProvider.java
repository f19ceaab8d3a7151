/*
 * Creates one shared provider lazily and forwards package-name lookups to the given Context.
 */
package app.context;

import android.content.Context;

public final class PackageNameProvider implements NameSource {
    public static final Object LOCK = new Object();

    public static PackageNameProvider instance = null;

    public static NameSource getInstance() {
        // The second check inside LOCK means concurrent first callers construct the instance at
        // most once.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PackageNameProvider();
                }
            }
        }
        return instance;
    }

    public final synchronized String getPackageName(Context context) {
        return context.getPackageName();
    }
}
