/*
 * Requests the panel's configKey permission from its host with request code 5007; PanelActionClick
 * runs this as the permission dialog's confirm action.
 */
package app.live.room3

import app.permission.PermissionRationale as PermissionUtils

class PermissionRequestAction(private val panel: LiveMusicPanel) : () -> Unit {
    override fun invoke() {
        val activity = panel.host
        val permissionName = panel.configKey
        PermissionUtils.requestPermissions(activity, arrayOf(permissionName), 5007)
    }
}
