package app.common

import app.core4.UserConfigProvider
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData
import common.FollowHolder
import kotlinx.coroutines.launch
import prefetch.ConfigPrefetcher

/**
 * The user settings as the custom-notification handler reads and updates them: the settings the
 * server last sent (UserConfigProvider), a reload of them, and the recharge campaign's countdown
 * and UI values a campaign notice carries (kept in FollowHolder, where the recharge dialog reads them).
 */
object UserConfigStore {

    /** The user settings the server last sent; null before the first fetch. */
    @JvmStatic
    fun currentConfig(): UserConfigData? = UserConfigProvider.currentConfig()

    /** Loads the user settings again in the background (after a paid order changes them). */
    @JvmStatic
    fun refresh() {
        val prefetcher = ConfigPrefetcher()
        prefetcher.scope.launch { prefetcher.prefetch() }
    }

    /** The campaign countdown length in seconds from the latest campaign notice. */
    @JvmStatic
    fun setRechargeConfig(countdown: Int) {
        FollowHolder.rechargeCountdown = countdown
    }

    /** The campaign UI value from the latest campaign notice. */
    @JvmStatic
    fun setRechargeExtra(ui: Int) {
        FollowHolder.rechargeUi = ui
    }
}
