/*
 * Ignores the config it receives, flips the owner's enabled flag and shows a fixed string resource
 * as a toast. Two calls restore the original flag.
 */
package app.viewmodel

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.bag.UserPackageConfig
import app.core4.ToastHelper

class WearToggleAction(val owner: SettingsViewModel) :
    (UserPackageConfig?) -> Unit
{
    override fun invoke(value: UserPackageConfig?): Unit =
        run {
            owner.enabled = !owner.enabled
            ToastHelper.show(R.string.qd5)
        }
}
