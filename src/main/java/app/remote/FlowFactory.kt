package app.remote

import app.api2.CallOptions
import app.api2.RequestOptions
import kotlinx.coroutines.flow.Flow
import rpc.WireResponse

/**
 * The risk-keyword check: sends a [RiskKeyword] and gives the single [KeywordMatchMessage] answer
 * as a flow (FlowSource sends it over the transport).
 */
interface FlowFactory {
    fun fetchFlow(
        keyword: RiskKeyword,
        mode: Int,
        options: RequestOptions?,
        deadline: Long?,
        callOptions: CallOptions,
        traceId: String,
    ): Flow<WireResponse<KeywordMatchMessage>>

    /** [fetchFlow] under the name the payment sender calls. */
    fun fetchStream(
        keyword: RiskKeyword,
        mode: Int,
        options: RequestOptions?,
        deadline: Long?,
        callOptions: CallOptions,
        traceId: String,
    ): Flow<WireResponse<KeywordMatchMessage>> = fetchFlow(keyword, mode, options, deadline, callOptions, traceId)
}
