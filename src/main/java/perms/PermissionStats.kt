package perms

import app.analytics4.EventBuilder
import log.api.Analytics

/** Reports which permissions the user granted or denied, and where they were asked. */
object PermissionStats {
    fun report(permissions: Array<String>, grantResults: IntArray, scene: String) {
        for (i in permissions.indices) {
            val event = EventBuilder("permission_result")
            event.put("permission", permissions[i])
            event.put("granted", (grantResults.getOrNull(i) == 0).toString())
            event.put("scene", scene)
            Analytics.report(event)
        }
    }
}
