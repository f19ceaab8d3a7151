package fakecallrepo

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.core3.Failure
import app.core3.Result2
import app.core3.Success
import app.fakecall.TriggerFakeCallRequest
import app.fakecall.TriggerFakeCallResponse
import app.fakecall.TriggerFakeCallScene
import app.fakecall.TriggerFakeCallType
import app.fakecall.TriggerRpcService
import com.prirerex.lib.scommon.RPCReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The fake-call trigger request the fakecall2 coroutines make (manual and reissue): one
 * TriggerFakeCallRequest through [client], as a user action, with its first reply wrapped in
 * Success and any error in Failure, the way anchor.rpc's fetchers wrap theirs.
 */
class FakeCallRepo(private val client: TriggerRpcService) {

    /** Asks the server to place a fake call of [type] from [callId] (the target user) in [scene]. */
    suspend fun trigger(
        type: TriggerFakeCallType,
        scene: TriggerFakeCallScene,
        callId: String
    ): Result2<TriggerFakeCallResponse> = withContext(Dispatchers.Unconfined) {
        try {
            val response = client.fireTrigger(
                TriggerFakeCallRequest(type, scene, callId),
                RPCReason.RPC_REASON_USER_ACTION.value,
                null,
                null,
                CallOptions.MIDDLE,
                StringDecoder.decode("")
            ).first()
            Success(response.message, response.endTime, response.headers ?: emptyMap())
        } catch (e: Exception) {
            Failure(e)
        }
    }
}
