package app.core4

import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData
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
    }

    @JvmStatic
    fun getConfig(): UserConfigData? = configFlow.value

    @JvmStatic
    fun getUserConfig(): UserConfigData? = configFlow.value

    @JvmStatic
    fun get(): UserConfigData? = configFlow.value

    @JvmStatic
    fun currentConfig(): UserConfigData? = configFlow.value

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
    @JvmStatic
    fun getPageIndex(): Int = configFlow.value?.clientPayConfig?.defaultTab ?: 0

    @JvmStatic
    fun isFeatureEnabled(): Boolean = configFlow.value?.clientPayConfig?.newInteraction == 1
}
