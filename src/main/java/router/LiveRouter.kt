package router

import android.app.Activity
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/** Opens the live screens (registered with ServiceLocator by the live module). */
interface LiveRouter {
    /** Enters [user]'s room; [type] is the room type, [rejoin] is 1 when coming back from a call. */
    fun enterRoom(activity: Activity, user: UserInfo, source: String, type: Int, extra: String?, rejoin: Int)

    /** Opens a live page by name. */
    fun openPage(activity: Activity, page: String)
}
