package two

import android.app.Activity
import app.service.ServiceLocator
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import router.LiveRouter

/**
 * Opens the live room an intent handler points at: [ev] is the room owner's uid, [rid] the live id
 * (either may be missing; the live module decides what to show then). [fromSuperWin] marks the
 * super-win entries, [reportExt] is the extra report text of a recommended room.
 */
object ScreenNavigator {
    private const val SOURCE_SUPER_WIN = "super_win"
    private const val SOURCE_INTENT = "intent"

    fun openScreen(activity: Activity, ev: String?, rid: String?, fromSuperWin: Boolean, reportExt: String? = null) {
        val user = UserInfo()
        user.uid = ev ?: ""
        user.liveId = rid
        val source = if (fromSuperWin) SOURCE_SUPER_WIN else SOURCE_INTENT
        ServiceLocator.get(LiveRouter::class.java).enterRoom(activity, user, source, RoomModeType.MODE_NONE.value, reportExt, 0)
    }
}
