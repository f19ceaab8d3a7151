/*
 * Finds the package name of the installer that installed this app, picking the lookup call by
 * Android version and returning an empty string for a null context, a null name or any exception.
 */
package app.core4

import android.content.Context
import android.os.Build

/** The package name of the store that installed the app; empty when unknown (side-loaded). */
object InstallerPackage {

    @JvmStatic
    fun getInstallerPackage(context: Context?): String {
        if (context == null) return ""
        return try {
            val pm = context.packageManager
            // getInstallSourceInfo exists only from Android 11 (API 30); older versions fall back
            // to the deprecated getInstallerPackageName.
            val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pm.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                pm.getInstallerPackageName(context.packageName)
            }
            name ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getInstaller(context: Context?): String = getInstallerPackage(context)
}
