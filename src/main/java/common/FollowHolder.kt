package common

import app.core4.UserConfigProvider
import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData

/**
 * The recharge campaign as CoinRechargeDialog2 reads it: its type from the user config
 * (activities.rechargeAct), and the countdown length and the value the dialog reports with it,
 * which the campaign notice carries (PayActUpdateCmd's countdown and UI values). Both start at 0;
 * nothing in the tree sets them yet (the notice handler, CustomNotificationObserver, calls
 * UserConfigStore members that exist nowhere for them).
 */
object FollowHolder {

    /** The countdown length in seconds the last campaign notice gave (0 = none). */
    @JvmStatic
    var rechargeCountdown: Int = 0

    /** The campaign's UI value the last notice gave (0 = none). */
    @JvmStatic
    var rechargeUi: Int = 0

    /** The user settings the server last sent; null before the first fetch. */
    @JvmStatic
    fun userConfig(): UserConfigData? = UserConfigProvider.getConfig()

    /** The recharge campaign's type; 0 when there is none. */
    @JvmStatic
    fun actType(): Int = userConfig()?.activities?.rechargeAct?.actType ?: 0

    /** The configured countdown length in seconds. */
    @JvmStatic
    fun countdownSeconds(): Int = rechargeCountdown

    /** The campaign value the dialog adds to its reports. */
    @JvmStatic
    fun reportValue(): Int = rechargeUi
}
