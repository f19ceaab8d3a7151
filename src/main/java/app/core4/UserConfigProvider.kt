package app.core4

import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData
import com.prirerex.lite.vibe.app.lib_commons.model.pay.PayMethod
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the signed-in user's configuration as the server last sent it (set by the config fetch
 * with [setConfig]); null until the first fetch succeeds. Screens read it through the getters or
 * observe [configFlow].
 */
object UserConfigProvider {

    @JvmField
    val configFlow: MutableStateFlow<UserConfigData?> = MutableStateFlow(null)

    /** Replaces the configuration; observers of [configFlow] see the new one. */
    @JvmStatic
    fun setConfig(config: UserConfigData?) {
        configFlow.value = config
        listening.value = config?.clientPayConfig?.payFunctionLock ?: true
    }

    @JvmStatic
    fun getConfig(): UserConfigData? = configFlow.value

    @JvmStatic
    fun getUserConfig(): UserConfigData? = configFlow.value

    /**
     * Reads the signed-in user's type; the user manager (app.user3.UserManager, which keeps the
     * signed-in user) installs it when it starts. Until then nobody is signed in: 0.
     */
    @JvmField
    @Volatile
    var userTypeReader: (() -> Int)? = null

    /** The signed-in user's type (UserInfo.userType); 0 when nobody is signed in. */
    @JvmStatic
    fun getUserType(): Int = userTypeReader?.invoke() ?: 0

    @JvmStatic
    fun get(): UserConfigData? = configFlow.value

    @JvmStatic
    fun currentConfig(): UserConfigData? = configFlow.value

    /**
     * Whether the signed-in user may not enter live rooms (the live service then shows its notice
     * instead of opening the room). No field of the fetched config says which restriction this
     * is, so nothing in the tree sets it yet and it stays off.
     */
    @JvmField
    @Volatile
    var isRestricted: Boolean = false

    /**
     * Whether [uid] is one of the custom seat accounts (MessageFilter: their messages post a
     * CustomSeatMsgEvent and get no push). No config field lists them, so nothing in the tree marks
     * an account and none is one.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isCustomSeatAccount(uid: String?): Boolean = false

    /**
     * Whether [uid] is one of the special accounts whose chat title is the reduced one
     * (UserInfoRefresher). No config field lists them, so nothing in the tree marks an account and
     * none is one.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isSpecialUid(uid: String?): Boolean = false

    /**
     * Whether the pay functions are locked for the user (the config's pay_function_lock, which the
     * other walls show their lock from); locked until a config says otherwise. The live wall then
     * shows its pay lock instead of loading more.
     */
    @JvmField
    val listening: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * The pay config's new-interaction switch (1 = on; the config fetch reads it but stores only
     * the default tab). The chat input then shows the gems hint and its unlock button goes to the
     * default payment; off (or no config yet) gives the VIP-or-pay entry.
     */
    /**
     * The coin-products page the pay config opens on (its default tab; 0 = no particular page,
     * also before the first fetch). The config fetch preloads that page's products when it is
     * above 0.
     */
    /**
     * What a click on the live room's recharge reward entry does: above 0 it posts the gift-bag
     * event instead of opening the reward dialog. Nothing in the tree sets it (no config field
     * carries it), so it stays 0: the reward dialog.
     */
    @JvmField
    @Volatile
    var payActionValue: Int = 0

    @JvmStatic
    fun getPayActionValue(): Int = payActionValue

    /**
     * The price (coins) the half-screen payment asks for when TaskRunnable (id 6) opens the recharge
     * again. Nothing in the tree gives that value, so it is 0, PayExtraInfo's own default (no minimum).
     */
    @JvmStatic
    fun current(): Int = 0

    @JvmStatic
    fun getPageIndex(): Int = configFlow.value?.clientPayConfig?.defaultTab ?: 0

    @JvmStatic
    fun isFeatureEnabled(): Boolean = configFlow.value?.clientPayConfig?.newInteraction == 1

    /**
     * [isFeatureEnabled] under the name the chat input's lock panel reads for its title (the
     * other chat-input lock pieces, GemsHintObserver and UnlockClickHandler, read this switch).
     */
    @JvmStatic
    fun isEnabled(): Boolean = isFeatureEnabled()

    /** The user settings as the payment dialog reads them (same value as [getConfig]). */
    @JvmStatic
    fun userConfig(): UserConfigData? = configFlow.value

    /** Whether the trader (reseller) pay route is offered: the config's show-trader switch; off before the first fetch. */
    @JvmStatic
    fun isTraderEnabled(): Boolean = configFlow.value?.trader?.showTrader == true

    /**
     * How the low-price first-recharge campaign shows its bonus (its act type: 2 = bonus merged
     * into the coin count, 3 = split counts, others = bonus apart); 0 with no campaign.
     */
    @JvmStatic
    fun payActMode(): Int = configFlow.value?.activities?.lpfrAct?.lowPriceRechargeActType ?: 0

    /**
     * The recharge campaign's act type (the config's recharge_act, which the pay-act notice updates
     * and the coin order requests send): the window a recharge opens in (1, 2 and 5 are landscape);
     * 0 with no campaign.
     */
    @JvmStatic
    fun currentWindowType(): Int = configFlow.value?.activities?.rechargeAct?.actType ?: 0

    /** [currentWindowType] under the name the coin pay dialog calls. */
    @JvmStatic
    fun windowType(): Int = currentWindowType()

    /** Seconds left until the low-price campaign's deadline (its effective time, in ms); 0 when over or absent. */
    @JvmStatic
    fun lowPayCountdown(): Int {
        val deadline = configFlow.value?.activities?.lpfrAct?.effectiveSec ?: 0L
        val left = (deadline - System.currentTimeMillis()) / 1000L
        return if (left > 0L) left.toInt() else 0
    }

    /** Whether the campaign allows paying by this method (same method type and value); none before the first fetch. */
    /** [isTraderEnabled] and [isLowPayMethod] under the names the coin pay screen calls. */
    @JvmStatic
    fun isTraderOpen(): Boolean = isTraderEnabled()

    @JvmStatic
    fun supportsLowPay(method: PayMethod): Boolean = isLowPayMethod(method)

    @JvmStatic
    fun isLowPayMethod(method: PayMethod): Boolean =
        configFlow.value?.activities?.lpfrAct?.payMethods?.any { it.type == method.type && it.value == method.value } == true
}
