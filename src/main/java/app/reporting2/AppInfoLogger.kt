/*
 * Provides debug, info and warning logging through a Logger that is looked up lazily from
 * AppJoint, and holds the app's version name and code read from the package manager. logDebug and
 * logInfo log only after AppContext is initialized and while its listener has retryOnFailure set.
 * logWarning always goes to the logger if one is found.
 */
package app.reporting2

import ComposeTypes.LazyValue
import StringDecoder.StringDecoder as StringDecoder2
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import app.analytics.Logger
import app.context3.AppContext
import com.prirerex.lib.appjoint.AppJoint

object AppInfoLogger {

    private val loggerLazy = LazyValue {
        AppJoint.get(Logger::class.java)
    }

    /**
     * The background thread is started as soon as this object is first used.
     */
    val logHandler = Handler(
        HandlerThread(StringDecoder2.decode("scrnsutcubraaoii_dttgksn_")).apply { start() }.looper
    )

    @JvmStatic
    fun logDebug(message: String) {
        if (AppContext.initialized) {
            val config = AppContext.instance.listener
            if (config?.retryOnFailure == true) {
                loggerLazy.value?.d(StringDecoder2.decode("Subgad-tet"), message)
            }
        }
    }

    fun logInfo(message: String) {
        if (AppContext.initialized) {
            val config = AppContext.instance.listener

            if (config?.retryOnFailure == true) {
                loggerLazy.value?.d(StringDecoder2.decode("Sttdaad-"), message)
            }
        }
    }

    @JvmStatic
    fun logWarning(message: String) {
        loggerLazy.value?.w(StringDecoder2.decode("Subgad-tet"), message)
    }

    /**
     * These keep their initial values until loadVersionInfo succeeds.
     */
    var versionName = StringDecoder2.decode("")
    var versionCode = StringDecoder2.decode("")

    fun loadVersionInfo(context: Context) {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 16384)
            versionName = packageInfo.versionName
            // longVersionCode is available from API 28. Older releases fall back to the int
            // versionCode.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode.toString()
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode.toString()
                }
        } catch (e: PackageManager.NameNotFoundException) {
            // A lookup failure leaves the earlier version values unchanged.
            e.printStackTrace()
        }
    }
}
