package app.call2

import android.content.Context
import app.analytics3.PaymentLauncher
import app.settings4.CallAction
import app.settings4.CallType
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

/**
 * The chat call's start for an outgoing call that has not connected (CallHandler.onCallError), in
 * the way CallViewModel starts an answered call (its PayCheckCoroutine): the payment check runs
 * with [amount] as the top-up amount; a paid check starts the call, an unpaid one ends it with
 * NoMoneyFinish (the action CallHandler.endCall has a branch for and nothing else sends).
 */
suspend fun startAddRoom(context: Context, handler: CallHandler, amount: Int) {
    val scene = if (handler.callType == CallType.VIDEO.value) EventScene.CallVideo else EventScene.CallAudio
    val paid = PaymentLauncher.startPaymentSuspend(context, scene, handler.channelId, PayExtraInfo(topUpAmount = amount))
    if (paid) {
        handler.onCallStarted(true)
    } else {
        handler.endCall(CallAction.NoMoneyFinish, null)
    }
}
