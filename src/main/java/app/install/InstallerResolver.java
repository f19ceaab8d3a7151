/*
 * After the first successful lookup, the result is cached in a static field, so later calls return
 * it without querying PackageManager.
 */
package app.install;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Resolves the package name of the app that installed this app.
 */
public final class InstallerResolver {
    public static String installerPackage = StringDecoder.decode("");

    public static String getInstallerPackage(Context context) {
        String installingPackageName;
        try {
            // Only a non-empty cached value short-circuits; otherwise the full lookup runs again.
            if (installerPackage.length() > 0) {
                return installerPackage;
            }
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();

            // getInstallSourceInfo exists only from API 30; below that, the local starts as null
            // so the deprecated call is used.
            if (Build.VERSION.SDK_INT >= 30) {
                // API 30+: use the new API
                installingPackageName = pm.getInstallSourceInfo(packageName).getInstallingPackageName();
            } else {
                installingPackageName = null;
            }
            // Also reached on API 30+ when the install source reports no installing package.
            if (installingPackageName == null) {
                // Fallback: deprecated API
                installingPackageName = pm.getInstallerPackageName(packageName);
            }
            // The cache is written only on this path; a NameNotFoundException leaves it unchanged,
            // so the next call tries again.
            installerPackage = installingPackageName != null ? installingPackageName : StringDecoder.decode("");
        } catch (PackageManager.NameNotFoundException e) {
            installingPackageName = StringDecoder.decode("");
        }
        // The cache assignment above replaces null but the local keeps it, so this swaps in the
        // decoded default before returning.
        if (installingPackageName == null) {
            installingPackageName = StringDecoder.decode("");
        }
        return installingPackageName;
    }
}
