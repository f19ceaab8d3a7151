/*
 * Handles taps on the room's call button. The tap turns clickability off and asks LiveRoomActions
 * to run its pre-call check. The check's callback either stops when a pay prompt can be shown, or
 * picks BASE_URL, target uid, scenes and room call id from owner.isVideoEnabled, starts the call
 * and sends a session event. The ReenableClickRunnable is posted right after checkBeforeCall
 * returns, whatever its callback does.
 */
package app.live.room2

import android.view.View
import app.config14.AppConstants as CallSource
import app.core4.Logger as LogModule
import app.service.ServiceLocator
import app.live.gift2.RechargeRewardHolder
import app.live.listeners.SessionTracker
import app.settings4.CallScene
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import live.audit.LiveRoomActions

internal class CallButtonClickListener(private val mCallButton: View, val owner: LiveCallButton) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Repeat taps are ignored until ReenableClickRunnable runs.
        mCallButton.isClickable = false
        val liveRoomActions = ServiceLocator.get(LiveRoomActions::class.java)
        liveRoomActions.checkBeforeCall(null, owner.roomViewModel?.roomInfo?.value?.anchorInfo, StringDecoder.decode("lmieorvo_")) {
            // When a pay prompt can be shown for LiveRoomPay, only an error is logged and no call
            // starts.
            if (RechargeRewardHolder.PayLauncher.canShowPay(owner.host, EventScene.LiveRoomPay)) {
                LogModule.logError(
                    StringDecoder.decode("danqloooRCorlrlntteCmlB-"),
                    StringDecoder.decode("saohggwaeceriohDRl")
                )
                return@checkBeforeCall
            }
            if (owner.isVideoEnabled) {
                val videoBaseUrl = CallSource.BASE_URL
                // BASE_URL is a mutable global on AppConstants that is overwritten here before
                // every call.
                CallSource.BASE_URL = StringDecoder.decode("")
            } else {
                val voiceBaseUrl = CallSource.BASE_URL
                CallSource.BASE_URL = StringDecoder.decode("LieoovmR")
            }
            // A null anywhere in the chosen chain falls back to the decoded default.
            val anchorUid =
                if (owner.isVideoEnabled) owner.callInfo?.resolveUserInfo(false)?.userInfo?.getUidString()
                    ?: StringDecoder.decode("") else owner.roomViewModel?.titleText?.value
                    ?: StringDecoder.decode("")
            // The rebate is passed as an Int flag. For example, callRebateMinute 5 gives 1, while
            // 0 or missing anchor info gives 0.
            var anchorRebate = 0
            val anchorInfo = owner.roomViewModel?.roomInfo?.value
            if (anchorInfo?.anchorInfo?.let {
                    it.callRebateMinute > 0
                } == true) {
                anchorRebate = 1
            }
            ServiceLocator.get(LiveRoomActions::class.java).startCall(
                owner.host,
                anchorUid,
                if (owner.isVideoEnabled) EventScene.PrivateRoomCall1V1 else EventScene.LiveRoomVideo,
                if (owner.isVideoEnabled) CallScene.PrivateCall else CallScene.LiveCall,
                owner.canExperienceCall,
                if (owner.isVideoEnabled) owner.callInfo?.roomCallId ?: StringDecoder.decode("") else StringDecoder.decode(""),
                anchorRebate,
            )
            // This runs only after startCall, so a pay-gated tap sends no event.
            SessionTracker.sendEvent(
                StringDecoder.decode("lmieorvo_"),
                StringDecoder.decode("call")
            )
        }
        // 600ms 内，防止连续点击
        mCallButton.postDelayed(ReenableClickRunnable(mCallButton), 600)
    }
}
