package app.call6

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.api2.RequestOptions
import app.core3.Failure
import app.core3.Result2
import app.core3.Success
import app.proto2.AnchorUidMessage
import app.proto2.EmptyMessage5
import app.proto2.GameRewardBulletChat
import app.proto2.LastCallTimeMessage
import app.proto2.RpcFlowClient
import app.proto2.TryOutboundCallResult
import chat.ChatViewModel
import com.prirerex.lib.scommon.RPCReason
import kotlinx.coroutines.flow.first

/**
 * The call screen's RPC calls over the call RPC client ([RpcFlowClient]), made on first use with the
 * endpoints service.ServiceFactory hands the tree's other RPC services.
 */
object CallApiProvider {

    @JvmField
    val api: Lazy<CallApi> = lazy {
        val viewModel = ChatViewModel.getInstance()
        CallApi(
            RpcFlowClient(
                GameRewardBulletChat::class.java.name,
                viewModel.getHttpEndpoint().value.toString(),
                viewModel.getWebSocketEndpoint().value.toString(),
                RequestOptions.INCONSTANT_PRECEDE
            )
        )
    }

    /**
     * Each call sends one request as a user action and answers the first reply as a Success (its
     * message, end time and headers), or a Failure with what went wrong (as ConfigStoreClient does).
     */
    class CallApi(private val client: GameRewardBulletChat) {

        /** The last call time between [uid] and [peerUid]. */
        suspend fun fetchLastCall(uid: String, peerUid: String): Result2<LastCallTimeMessage> =
            try {
                val response = client.getLastCallTime(
                    AnchorUidMessage(uid, peerUid), RPCReason.RPC_REASON_USER_ACTION.value, null, null,
                    CallOptions.MIDDLE, StringDecoder.decode("")
                ).first()
                Success(response.message, response.endTime, response.headers)
            } catch (e: Exception) {
                Failure(e)
            }

        /** The outbound-call check util7.PeriodicSyncJob runs on its timer (its reply's status and failedReason). */
        suspend fun fetchCallStatus(): Result2<TryOutboundCallResult> =
            try {
                val response = client.tryOutboundCall(
                    EmptyMessage5(), RPCReason.RPC_REASON_USER_ACTION.value, null, null,
                    CallOptions.MIDDLE, StringDecoder.decode("")
                ).first()
                Success(response.message, response.endTime, response.headers)
            } catch (e: Exception) {
                Failure(e)
            }
    }
}
