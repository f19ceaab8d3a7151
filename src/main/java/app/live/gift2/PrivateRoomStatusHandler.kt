/*
 * Reacts to each private room call event delivered by PrivateRoomCallPresenter's observer. For any
 * event that carries call info, it first updates session or settlement state. Then, only for the
 * call held by the presenter's view model, it reads the end reason and may show a ringing-timeout
 * toast. Finally it logs and ends the call through reportEndReason.
 */
package app.live.gift2

import app.core4.Logger
import app.core4.ToastHelper
import app.country2.SpecieSettleScene
import app.dispatch2.AppUtils
import app.event2.EventBus as EventDispatcher
import app.live.room.settle.SettleSceneActivity
import app.model7.Placeholder
import app.privateroom.PrivateRoomCall
import app.calltask.SessionManager
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.FinishFrom

class PrivateRoomStatusHandler(val presenter: PrivateRoomCallPresenter) : (PrivateRoomCall, Boolean) -> Unit {
    override fun invoke(call: PrivateRoomCall, isActive: Boolean) {
        // Events without call info are dropped before any step runs.
        val callInfo = call.callInfo ?: return

        val isAgoraStarted = SessionManager.getInstance().audioActive.get()
        // At most one branch runs. An active audio session marks chat active; otherwise an
        // established call seen by the interviewee posts Placeholder and opens the settle screen.
        when {
            isAgoraStarted -> SessionManager.getInstance().chatActive.set(true)
            callInfo.establishedAt > 0 && AppUtils.isCurrentUserInterviewee() -> {
                EventDispatcher.post(Placeholder())
                SettleSceneActivity.start(
                    presenter.activity,
                    SpecieSettleScene.SPECIE_SETTLE_SCENE_CALL_PRIVATE_ROOM,
                    callInfo.roomCallId,
                    FinishFrom.PrivateFinish.toString()
                )
            }
        }

        // Everything below applies only to the presenter's current call, while the branch above
        // runs for any call.
        if (presenter.callViewModel.callInfo?.roomCallId != callInfo.roomCallId) return

        val outerName = callInfo.statusIno?.endReason?.name
        val reason = outerName
        when (outerName) {
            "PRIVATE_ROOM_END_REASON_SERVER_RINGING_TIMEOUT" -> {
                val isMySideRing = presenter.callViewModel.isCurrentPeer(presenter.callViewModel.roomId)
                if (!isMySideRing) {
                    if (!presenter.callViewModel.isCurrentPeer(presenter.callViewModel.roomId)) {
                        ToastHelper.show(R.string.j8a)
                    }
                }
            }
        }
        Logger.log(PrivateRoomCallPresenter.logTag, StringDecoder.decode("rc clI lelled vian:deea") + callInfo.roomCallId + StringDecoder.decode(",ranoe:s") + reason)
        // A missing end reason arrives here as the text "null".
        PrivateRoomCallPresenter.reportEndReason(presenter, reason.toString())
    }
}
