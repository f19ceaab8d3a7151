/*
 * Handles the Boolean outcome of a call attempt. A true result launches CallFlowJob on the owner
 * activity's lifecycle coroutine scope with the IO dispatcher, forwarding every constructor value
 * plus sessionId. A false result notifies the progress callback, updates call state from
 * callbackSet.text and reports a call event.
 */
package app.call4

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.coroutineScope
import app.ui14.BaseActivity as CallPage
import app.msgmodel.Payload
import app.runtime.CoroutineLauncher
import StringDecoder.StringDecoder
import app.settings4.CallScene
import app.settings4.CallType
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import kotlin.jvm.internal.Lambda

/**
 * 呼叫结果回调 Lambda（1 个参数: Boolean result）
 */
class ResultHandlerLambda(
    val owner: CallPage,
    val targetId: String,
    val request: CallType?,
    val callbackSet: Payload,
    val sender: CallScene?,
    val scene: EventScene?,
    val content: String?,
    val timestamp: Long,
    val progress: CallResultCallback?,
    val subject: String?,
    val success: Boolean,
    val extra1: String?,
    val extra2: String?,
    val extra3: String?,
    val extra4: String?,
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    val sessionId: String? = null

    override fun invoke(result: Boolean) {
        if (result) {
            // The job runs in owner's lifecycle coroutineScope, so it is cancelled when the
            // activity's lifecycle is destroyed. The trailing 2 is passed to
            // CoroutineLauncher.launch as it stands.
            CoroutineLauncher.launch(
                owner.lifecycle.coroutineScope, Dispatchers.IO, null,
                CallFlowJob(
                    owner, progress, callbackSet, sessionId, targetId,
                    scene, sender, request, content, subject, success,
                    extra1, extra2, extra3, extra4, timestamp, null
                ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
                2
            )
        } else {
            // A null progress callback is skipped by the safe call, but the state update and the
            // event report below still run.
            progress?.onResult(false)
            updateCallState(callbackSet.text, false)
            reportCallEvent(
                sessionId, targetId, scene, sender,
                StringDecoder.decode("33-"), callbackSet
            )
        }
    }
}
