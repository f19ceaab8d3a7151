package app.upload4

import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData

/**
 * Posted on the app's event bus when a user config fetch ends: [failed] tells whether it failed;
 * [config] is the fetched config (screens read its pay settings only when the fetch succeeded).
 */
class GlobalConfigEvent(
    val failed: Boolean,
    val config: UserConfigData,
)
