package app.callback7

import app.api2.UserRecord
import app.dispatch7.ResponseDispatcher
import app.dispatch7.RpcLog
import app.messaging.PayloadSink

/**
 * The link client's listener, set by the sync engine's deliver: ResponseDispatcher splits each frame
 * the server pushes into a reply, handed to the request waiting under its seq id in
 * [CallbackRegistry.callbacks], or a notification, handed to [CallbackRegistry.dispatcher].
 */
class ClientCallback : PayloadSink {
    override fun onPayload(peer: UserRecord, data: ByteArray) {
        ResponseDispatcher.dispatchRspNotify(
            data,
            peer,
            { seqId, response -> CallbackRegistry.callbacks[seqId]?.onResult(response) },
            { blob -> CallbackRegistry.dispatcher?.process(peer, blob) },
            { _, message -> RpcLog.logError("ClientCallback", message) }
        )
    }
}
