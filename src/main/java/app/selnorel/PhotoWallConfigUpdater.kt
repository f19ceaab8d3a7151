/*
 * Callback that copies a non-empty photo wall config list into the filter panel and asks it to
 * refresh.
 */
package app.selnorel

class PhotoWallConfigUpdater(private val target: app.selnorel.PhotoWallFilterPanel) :
    Function1<com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData, kotlin.Unit> {

    override fun invoke(userConfig: com.prirerex.lite.vibe.app.lib_commons.model.UserConfigData) {
        val configs = userConfig.photoWallConfig
        // A null or empty list leaves the panel's previous configs and state untouched.
        if (!configs.isNullOrEmpty()) {
            target.photoWallConfigs = configs
            target.refreshFilterState()
        }
    }
}
