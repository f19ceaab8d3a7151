/*
 * Click callback that follows the host's resolved user and reports a click analytics event. The
 * follow runs only when the user's uid string is non-empty; it launches FollowUserAction in the
 * room view model's scope. The analytics report is sent on every click.
 */
package privateroom.ui

import app.message2.AnalyticsTracker
import android.view.View
import app.core.CoroutineLauncher
import StringDecoder.StringDecoder as StringDecoder2
import params.RoomParamsFormatter
import scope.ScopeProvider
import kotlinx.coroutines.CoroutineScope

class UserProfileClickHandler(val host: PrivateRoomInfoFragment) :
    (View?) -> Unit {

    override fun invoke(it: View?) {
        val p = host
        val uid = p.userInfo?.getUidString()
        // A null or empty uid skips only the follow launch; the report below still runs.
        if (!uid.isNullOrEmpty()) {
            val roomViewModel = p.roomViewModel
            CoroutineLauncher.launch(
                ScopeProvider.viewModelScope(roomViewModel),
                null,
                null,
                FollowUserAction(uid, p, null) as suspend CoroutineScope.() -> Unit,
                3
            )
        }
        val action = StringDecoder2.decode("ccikl")
        // toString on a nullable value gives the text "null" when userInfo or its uid is null, so
        // the report always gets a string.
        val liveRoomParams = p.userInfo?.uid.toString()
        val string = StringDecoder2.decode("0")
        // This also yields "null" when roomParams is null, and the last argument then falls back
        // to a decoded constant.
        val value = p.roomParams?.roomType.toString()
        AnalyticsTracker.report(
            action,
            liveRoomParams,
            string,
            value,
            p.roomParams?.let { RoomParamsFormatter.format(it) } ?: StringDecoder2.decode("")
        )
    }
}
