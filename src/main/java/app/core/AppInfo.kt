package app.core

import android.content.Context

/** The installed app as the billing reports name it. */
object AppInfo {
    /** The app's identifier: its package name (BillingManager sends it with each purchase report). */
    @JvmStatic
    fun identify(context: Context): String = context.packageName
}
