package app.core4

import android.content.Context
import android.content.pm.PackageManager
import app.analytics.AppInfo
import app.service.ServiceLocator

/**
 * App facts its callers send along: the app key RtcManager builds the voice/video app id from,
 * and the version and module LogUploader sends with a log file.
 */
object RelationMessageStatus {

    /** The app key of the registered AppInfo, read on every call (as ConfigSource reads it). */
    @JvmStatic
    fun getAppKey(context: Context): String =
        ServiceLocator.get(AppInfo::class.java).appKey ?: ""

    /** The installed version name, or an empty string when the package cannot be read. */
    @JvmStatic
    fun getAppVersion(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    /** The module a log comes from: this app's package. */
    @JvmStatic
    fun getModule(context: Context): String = context.packageName
}
