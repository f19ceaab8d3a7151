package calldialog

import androidx.fragment.app.FragmentActivity
import app.live.ui.createCallDialog
import app.ui14.RtlDialog
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/** The incoming-call dialog of a live room: the same call dialog the call screen shows. */
object IncomingCallDialog {
    @JvmStatic
    fun create(
        activity: FragmentActivity,
        userInfo: UserInfo?,
        callId: String?,
        extra: CallExtraInfo?,
        address: String?,
        age: Int,
        gender: String?,
        onAccept: (() -> Unit)?,
        onReject: (() -> Unit)?,
        isPortrait: Boolean
    ): RtlDialog = createCallDialog(activity, userInfo, callId, extra, address, age, gender, onAccept, onReject, isPortrait)
}
