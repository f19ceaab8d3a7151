/*
 * Sets the owner's enabled flag from the config's auto-wear setting, and a null config or null
 * isAutoWear counts as false.
 */
package app.viewmodel

import com.prirerex.lite.vibe.app.lib_commons.model.bag.UserPackageConfig

class AutoWearUpdater(val owner: SettingsViewModel) :
    (UserPackageConfig?) -> Unit
{
    override fun invoke(userPackageConfig: UserPackageConfig?): Unit =
        run { owner.enabled = userPackageConfig?.isAutoWear == true }
}
