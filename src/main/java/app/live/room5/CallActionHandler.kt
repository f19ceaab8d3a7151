/*
 * Handles a click in the private call screen by first stopping the sound player and then acting on
 * the user's role in the current call. A caller only emits a UI event. Any other role first
 * reports the elapsed time and network state, then shows a toast when offline or emits a different
 * UI event when online.
 */
package app.live.room5

import android.view.View

import app.core4.ToastHelper
import app.call.dialog.PrivateCallFragment
import app.model7.StringPair as UiAction
import app.live.util.dispatch.CallDispatch
import app.proto2.PrivateRoomCallRole
import app.ui12.ViewAndNetUtil

import com.prirerex.lite.vibe.app.R
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.netease.nim.base.common.util.NetworkUtil

class CallActionHandler(
    private val owner: PrivateCallFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        AVChatSoundPlayer.instance().stop()
        // Without call info nothing more happens, but the sound has already been stopped.
        val callInfo = owner.callInfo ?: return
        if (callInfo.role == PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLER) {
            owner.viewModel.emitEvent(UiAction(StringDecoder.StringDecoder.decode("elccnalrtvacenele__")))
        } else {
            val netAvailable = NetworkUtil.isNetAvailable(owner.hostActivity)
            // Milliseconds since the call arrived; for example, receiving at 1000 and clicking at
            // 4500 gives 3500.
            val dur = System.currentTimeMillis() - callInfo.receiveTs
            CallDispatch.dispatchCall(
                source = StringDecoder.StringDecoder.decode("cneaewrla_lse"),
                jsonParams = ViewAndNetUtil.buildJson(CallTimingInfo(dur, netAvailable))
            )
            if (!netAvailable) {
                ToastHelper.toast(R.string.qxy)
            } else {
                owner.viewModel.emitEvent(UiAction(StringDecoder.StringDecoder.decode("elwcsaretvnaenele__")))
            }
        }
    }
}
