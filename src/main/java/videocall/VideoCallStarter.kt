package videocall

import android.app.Activity
import app.call4.CallResultCallback
import app.call4.placeCall
import app.settings4.CallScene
import app.settings4.CallType
import app.ui14.BaseActivity
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * Starts a video call from a screen: the call flow's placeCall with every argument given (no
 * defaults). [hasRebate] goes in the slot the other screens fill with the peer's rebate flag
 * (1 when set). A screen that is not a BaseActivity starts nothing.
 */
object VideoCallStarter {
    @JvmStatic
    fun start(
        activity: Activity,
        peerId: String?,
        callType: CallType?,
        scene: EventScene?,
        callScene: CallScene?,
        callback: CallResultCallback?,
        time: Long,
        popupData: String?,
        fromHomePopup: Boolean,
        fmPlayInfo: String?,
        fromChannelId: String?,
        hasRebate: Boolean,
        bannerUrl: String?,
        idSbs: String?,
    ) {
        val host = activity as? BaseActivity ?: return
        placeCall(
            host, peerId ?: StringDecoder.decode(""), callType, scene, callScene, callback, time, popupData,
            fromHomePopup, fmPlayInfo, fromChannelId, if (hasRebate) 1 else 0, bannerUrl, idSbs, 0,
        )
    }
}
