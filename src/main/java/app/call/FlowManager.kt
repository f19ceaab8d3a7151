package app.call

import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorMoneyCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.FixedDurationCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.ServerCallCmd
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The custom-notification handler's follow-up steps, each run by the package's own coroutine for
 * that notice (CallBackCoroutine, DurationNotifyCoroutine, PaySuccessCoroutine,
 * DelayedNotifyCoroutine, VideoCallLauncher), and the relay of follow-online changes.
 */
object FlowManager {

    private val pelraTroUpdates = MutableSharedFlow<Pair<String, Boolean>>(extraBufferCapacity = 16)

    /** (uid, online) for each followed user's online/offline notice; nothing in the tree collects it yet. */
    val pelraTroFlow: SharedFlow<Pair<String, Boolean>> = pelraTroUpdates.asSharedFlow()

    fun pelraTroUpdate(uid: String, online: Boolean) {
        pelraTroUpdates.tryEmit(uid to online)
    }

    suspend fun handleCallBack(cmd: CallBackCmd) = CallBackCoroutine(cmd)

    suspend fun handleFixedCallDuration(cmd: FixedDurationCmd) = DurationNotifyCoroutine(cmd)

    suspend fun handlePaySuccess(cmd: PaySuccessCmd) = PaySuccessCoroutine(cmd)

    /** The anchor's earnings notice is posted to the bus after the package's usual short delay. */
    suspend fun handleAnchorMoney(cmd: AnchorMoneyCmd) = DelayedNotifyCoroutine(cmd)

    /**
     * Opens the call screen for a server call: [uid] is the caller, [channelId] the call's
     * channel, [rate] its rate; [openFakeVideoCall] lets a video call with a downloaded video play it.
     */
    suspend fun startServerCall(
        cmd: ServerCallCmd,
        caller: UserInfo,
        extraInfo: CallExtraInfo,
        uid: String,
        channelId: String,
        rate: Int,
        openFakeVideoCall: Boolean,
    ) {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            @Suppress("UNCHECKED_CAST")
            VideoCallLauncher(
                cmd, BaseLiveRoomPresenter(openFakeVideoCall), caller, extraInfo, uid, channelId, rate,
                cont as Continuation<in VideoCallLauncher>
            ).invokeSuspend(Unit)
        }
    }
}
