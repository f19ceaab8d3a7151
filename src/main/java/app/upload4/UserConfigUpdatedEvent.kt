package app.upload4

import com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData

/** Posted on the event bus after a user config fetch ([scene] = what the fetch ran under) applied [config]. */
data class UserConfigUpdatedEvent(val config: UserConfigData, val scene: String)
