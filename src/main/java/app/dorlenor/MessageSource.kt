package app.dorlenor

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * The template service's two calls as RemoteListSourceImpl makes them: each takes its request
 * message, the call reason, optional per-call options and time-to-live, the call options and a
 * tag, and gives a flow of the service's response (MessageRepository is the Transport-backed one).
 */
interface MessageSource {
    fun fetchTemplates(
        request: SourceInfo,
        flags: Int,
        options: RequestOptions?,
        ttl: Long?,
        context: CallOptions,
        tag: String,
    ): Flow<WireResponse<DorleNorBundle>>

    fun saveTemplates(
        request: DorleNorSource,
        flags: Int,
        options: RequestOptions?,
        ttl: Long?,
        context: CallOptions,
        tag: String,
    ): Flow<WireResponse<EmptyTemplateMessage>>
}
