package app.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** Reads the app's own package info. */
object PackageInfoUtils {

    /** This app's package info (name, version), or null when the package manager can't give it. */
    @JvmStatic
    fun getPackageInfo(context: Context): PackageInfo? =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
}
