package config

import app.device2.JsonUtils
import app.ui12.KvStore
import com.prirerex.lite.vibe.app.lib_commons.model.TabConfig

/**
 * The home tab config of the signed-in user: kept in memory for [cachedKey] (the uid it was read
 * for) and stored as JSON in KvStore under that user's [storageKey].
 */
object TabConfigCache {
    @JvmField
    var config: TabConfig? = null

    @JvmField
    var cachedKey: Any? = null

    /** The KvStore key of the current user's tab config. */
    @JvmStatic
    fun storageKey(): String = "home_tab_config_$cachedKey"

    /** Keeps [tabConfig] in memory and stores it for the current user (a null config stores nothing). */
    @JvmStatic
    fun save(tabConfig: TabConfig?) {
        config = tabConfig
        if (tabConfig != null) {
            KvStore.putValue(JsonUtils.toJson(tabConfig), storageKey())
        }
    }
}
