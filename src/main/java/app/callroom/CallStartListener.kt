/*
 * When the call dialog appears, this listener stores the current time in the shared LongRef, so
 * any holder of that reference sees when the dialog was shown. It also dispatches an analytics
 * event built from the call key's channel, user and tag, plus the presenter's room id.
 */
package app.callroom

import StringDecoder.StringDecoder
import android.content.DialogInterface
import app.analytics4.EventBuilder
import app.calltask.CallStats
import app.livecall.TextBuilders
import log.api.Analytics
import app.dispatch2.ImageCaptureUtils
import app.live.base.RoomPresenter as BaseLiveRoomPresenter
import call.model.CallKey
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import kotlin.jvm.internal.Ref

class CallStartListener(@JvmField val callKey: CallKey, @JvmField val showTime: Ref.LongRef, @JvmField val presenter: BaseLiveRoomPresenter) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        val isV2 = callKey.callData.newProcess == "v2"
        val callExtraInfo: CallExtraInfo = callKey.extraInfo
        val user: CallUser = callKey.user
        val callData = callKey.callData
        // CallStats is reported only when newProcess is not "v2". A null channel or tag id falls
        // back to the decoded default.
        if (!isV2) {
            CallStats.report(callData.channelId ?: StringDecoder.decode(""), user.uid, callExtraInfo.callTagId ?: StringDecoder.decode(""))
        }
        showTime.element = System.currentTimeMillis()
        val eventBuilder = EventBuilder(StringDecoder.decode("c_unl_awhepllegcnaa_"))
        eventBuilder.putParam(StringDecoder.decode("chat_id"), callData.channelId)
        eventBuilder.putParam(StringDecoder.decode("tiudrtea_g"), user.uid)
        // The key is built by chained helpers that also receive the builder, so they may add
        // params of their own. A null roomParams yields the text "null", because toString is
        // called on the nullable id.
        eventBuilder.putParam(ImageCaptureUtils.putAndGetLocalized("treu", eventBuilder, TextBuilders.sendCallTag(callExtraInfo, eventBuilder, StringDecoder.decode("c_atgdlli_a"), "iiocmgi_nns"), "ispni_gk"), presenter.roomParams?.roomId.toString())
        Analytics.EventDispatcher.dispatch(eventBuilder, false, 3)
    }
}
