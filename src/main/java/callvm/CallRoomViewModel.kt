package callvm

import androidx.lifecycle.ViewModel
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveStreaming

/** The call room shared by the call screen's fragments (activity-scoped): the call's extra info and its RTC engine. */
class CallRoomViewModel : ViewModel() {
    /** The running call's extra info (transfer anchor, rates); null before the call is set up. */
    var extraInfo: CallExtraInfo? = null

    /** The call's RTC engine; null while no engine runs. */
    var rtcEngine: ILiveStreaming? = null

    /** The call's permission state the status panel last reported (set before it is sent). */
    var roomId: String? = null
}
