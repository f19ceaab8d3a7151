package app.permission

import android.app.Activity

/**
 * Asks [activity] for [permissions] under [requestCode], with [rationale] as the text of the
 * rationale dialog shown first when the system says one is due (the private room list asks for the
 * call permission this way).
 */
object PermissionRequester {
    @JvmStatic
    fun request(activity: Activity?, rationale: String?, requestCode: Int, vararg permissions: String) {
        if (activity == null) {
            return
        }
        val builder = PermissionRequest.Builder(activity, arrayOf(*permissions), requestCode)
        builder.title = rationale
        PermissionUtils.executeRequest(builder.build())
    }
}
