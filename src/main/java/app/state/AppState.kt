package app.state

import app.analytics.AppInfo
import app.config15.ConfigReader
import app.service.ServiceLocator
import app.settings4.AppFlags

/**
 * Process-wide values the event builders and the live-room presenters read.
 */
object AppState {
    /**
     * Stamp added to every analytics event while it is positive (EventBuilder); 0 until set.
     */
    @JvmStatic
    var stamp: Long = 0L

    /**
     * The configuration's test (sandbox) mode; false while no configuration is registered.
     */
    @JvmStatic
    val isTestMode: Boolean
        get() = ServiceLocator.findService(ConfigReader::class.java)?.isTestMode() ?: false

    /**
     * The task status the sign-in status call stores in AppFlags.retryLimit.
     */
    @JvmStatic
    val retryLimit: Int
        get() = AppFlags.retryLimit

    /**
     * True in the anchor build of the app (the same check as UserManager.isAnchor: AppInfo's app key).
     */
    @JvmStatic
    fun isAnchor(): Boolean = ServiceLocator.get(AppInfo::class.java).appKey == "anchor"

    /**
     * Whether review mode is on, as the home screen last read it from the server's settings; false until then.
     */
    @JvmStatic
    @Volatile
    var reviewEnabled: Boolean = false

    /** The group id the pay screens add to their reports; nothing in the tree sets it, so it stays 0. */
    @JvmStatic
    @Volatile
    var groupId: Int = 0

    /** The keep-alive connection the home screen started; null when none runs. */
    @Volatile
    var keepAlive: keepalive.KeepAliveClient? = null
}
