/*
 * Finds and caches the package name of whatever installed the running app. On API 30 and up it
 * asks the install source info first, falling back to the older installer query when that yields
 * null; a lookup failure returns the decoded fallback without caching it.
 */
package app.locale;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class InstallerLookup {
    /**
     * Cache shared by all callers; only a value of non-zero length is reused.
     */
    public static String installerPackage = StringDecoder.decode("");

    /** Log tag of this lookup (a plain name: the tree gives none; FileHelper.deviceParams reads it). */
    public static final String tag = "InstallerLookup";

    public static String getInstallerPackage(Context context) {
        String installingPackageName;
        try {
            if (installerPackage.length() > 0) {
                return installerPackage;
            }
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();

            // Install source info exists only from API 30, so older devices go straight to the
            // older query.
            if (Build.VERSION.SDK_INT >= 30) {
                installingPackageName = pm.getInstallSourceInfo(packageName).getInstallingPackageName();
            } else {
                installingPackageName = null;
            }
            if (installingPackageName == null) {
                installingPackageName = pm.getInstallerPackageName(packageName);
            }
            installerPackage = installingPackageName != null ? installingPackageName : StringDecoder.decode("");
        } catch (PackageManager.NameNotFoundException e) {
            installingPackageName = StringDecoder.decode("");
        }
        // Both queries can return null, which is swapped for the same fallback the cache received.
        if (installingPackageName == null) {
            installingPackageName = StringDecoder.decode("");
        }
        return installingPackageName;
    }
}
