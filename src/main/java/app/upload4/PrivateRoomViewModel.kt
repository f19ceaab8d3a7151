/*
 * Holds the observable state of a private-room call screen and starts the call. loadCallInfo runs
 * in viewModelScope. It dispatches a start event and asks the audio service to start a private
 * call, then publishes the returned call info on success. On failure it stores a NetException code
 * in duration and shows a toast, and for any non-cancellation failure it clears the session's
 * active flag and dispatches a failure event. startCall and errorCode are aliases for loadCallInfo
 * and duration.
 */
package app.upload4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks2.BooleanHolder
import app.callbacks2.ObservableData
import app.calltask.SessionConfig
import app.calltask.SessionManager
import app.core3.Failure
import app.core3.Success
import app.core3.TimeRange
import app.core4.AppResources
import app.core4.ToastHelper
import app.entry.AudioServiceHolder
import app.ui12.ViewAndNetUtil as JsonHelper
import app.live.util.dispatch.CallDispatch
import app.privateroom.PrivateRoomList
import app.proto2.CallScene2
import app.proto2.PriceSchedule
import callmodel.CallCountdown
import com.prirerex.lib.wire.publish.NetException
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class PrivateRoomViewModel : ViewModel(){
    val callInfo  = ObservableData<PrivateRoomCallInfo?>(null)
    /**
     * loadCallInfo writes the code of a NetException from a failed start here, and errorCode
     * exposes this same object.
     */
    val duration = ObservableData<Long?>(null)
    val priceSetting = ObservableData<PrivateRoomPriceSetting?>(null)
    @JvmField
    val payState = ObservableData<PrivateRoomList?>(null)
    val userInfo = ObservableData<PriceSchedule?>(null)
    @JvmField
    val errorEvent = BooleanHolder(null)
    val themes = ObservableData<List<PrivateRoomThemeInfo>?>(null)
    /** The free private-call time left with the chat peer (privatecall.LoadCountdownTask publishes it). */
    val countdown = ObservableData<CallCountdown>(null)
    @JvmField
    val timeRange = TimeRange()

    fun loadCallInfo(
        userId: String,
        scene: CallScene2, 
        recommendSource: String){
        // Captured before launch, so it marks when the call was requested; it is later copied onto
        // the call info.
        val startTs = System.currentTimeMillis()
        viewModelScope.launch {
            // The link id ties the start, success and failure events together; for example, userId
            // "42" at 1000 ms gives "p_r1000_42".
            val linkId = "p_r" + System.currentTimeMillis() + "_" + userId
            // This start event passes an empty userId, while the failure event below passes the
            // real one.
            CallDispatch.dispatchCall(
                "silrlarctp_v_ateta",
                extra = JsonHelper.buildJson {
                    it.addProperty("link_id", linkId)
                    it.addProperty("sgo_awdihtte_ur", userId)
                },
                userId = "",
                recommendSource = recommendSource,
                scene = "PRLAAC_VAL_OI_RREC_ORETMELOLL")
            val useCase = AudioServiceHolder.audioService
            // Passes the current session value along with the peer and the scene.
            val startPrivateCall =useCase.startPrivateCall(userId, scene, SessionConfig.effectiveValue())
            if (startPrivateCall is Success<*>) {
                // The start time and link id are set on the returned data before it is published;
                // if data is null, callInfo becomes null.
                callInfo.value = startPrivateCall.data?.also {
                    it.startTs = startTs
                    it.linkId = linkId
                }
            }
            // The first Failure check handles only network errors by recording the code and
            // showing a toast; the next check runs for every failure that is not a cancellation.
            if (startPrivateCall is Failure<*>) {
                val throwable = startPrivateCall.error
                if (throwable is NetException) {
                    duration.value = throwable.code
                    ToastHelper.show(AppResources.getString5(R.string.qxy))
                }
            }
            if (startPrivateCall is Failure<*>) {
                val throwable =  startPrivateCall.error
                // Excluding cancellation means that clearing the ViewModel, which cancels
                // viewModelScope, neither resets the flag nor reports a failure.
                if ( throwable !is CancellationException) {
                    SessionManager.instance.recordActive.set(false)
                    CallDispatch.dispatchCall(
                        "si_ratadeftl",
                        extra = JsonHelper.buildJson {
                            it.addProperty("link_id", linkId)
                            // A null message is sent as the text "null", because toString is
                            // called on the nullable value.
                            it.addProperty("eorrr", throwable.message.toString())
                        },
                        userId = userId,
                        recommendSource = recommendSource,
                        scene = "PRLAAC_VAL_OI_RREC_ORETMELOLL")
                }
            }
        }
    }

    /** The code of a failed call start, as [duration] holds it (20101: the balance is too low). */
    val errorCode: ObservableData<Long?>
        get() = duration

    /** [loadCallInfo] under the name the chat page calls it by. */
    fun startCall(userId: String, scene: CallScene2, recommendSource: String) =
        loadCallInfo(userId, scene, recommendSource)
}
