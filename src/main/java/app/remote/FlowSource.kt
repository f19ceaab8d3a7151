/*
 * Wraps one callback-based transport call in a cold Flow that emits a single decoded response.
 * fetchFlow suspends on suspendCancellableCoroutine and builds the request through the Transport
 * it gets from ServiceLocator. The transport callback then resumes the coroutine with the decoded
 * body or a decoding exception, or hands a failed response to ErrorDispatcher. Cancelling the
 * collector cancels the transport job. The constructor fields supply the target service, tenant,
 * region and fallback request options.
 */
package app.remote

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.api2.RequestOptions
import com.prirerex.lib.wire.publish.NetException
import app.service.ServiceLocator
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import errors.ErrorDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import rpc.ProtoRegistry
import rpc.WireResponse
import transport.api.Transport

/**
 * Sends a [RiskKeyword] request through the [Transport] and emits the single
 * decoded [KeywordMatchMessage] response as a flow.
 */
class FlowSource(
    val accountName: String,
    val tenant: String,
    val region: String,
    val defaultPolicy: RequestOptions,
) : FlowFactory {

    /**
     * Nothing runs until the returned flow is collected, and each collection sends a new request.
     */
    override fun fetchFlow(
        keyword: RiskKeyword,
        mode: Int,
        options: RequestOptions?,
        deadline: Long?,
        callOptions: CallOptions,
        traceId: String,
    ): Flow<WireResponse<KeywordMatchMessage>> = flow {
        val message = suspendCancellableCoroutine<WireResponse<KeywordMatchMessage>> { cont ->
            if (DebugFlags.enabled) {
                // Logging and adapter registration run only while the debug flag is set, so they
                // do not change the request that is sent.
                RpcLog.logInfo(StringDecoder.decode("RirevekscSi"), StringDecoder.decode("Cee:KqhotmeIsw rrkcy dedeu") + keyword)
                ProtoRegistry.register(accountName, StringDecoder.decode("RikrvIi.yrKeeedcCSkceowhsm"), RiskKeyword.ADAPTER, KeywordMatchMessage.ADAPTER)
            }

            val transport = ServiceLocator.get(Transport::class.java)
            // A null options argument falls back to defaultPolicy, and mode is passed through
            // unchanged as the method.
            val job = transport.createRequestWithDefaults(
                tenant,
                region,
                options ?: defaultPolicy,
                targetService = accountName,
                operation = StringDecoder.decode("RikrvIi.yrKeeedcCSkceowhsm"),
                method = mode,
                body = keyword.encode(),
                deadline = deadline,
                callOptions = callOptions,
                traceId = traceId,
                callback = callback@{ resp ->
                    if (resp.isSuccessful) {
                        // A decoding failure resumes with the exception and returns early, so the
                        // success resume below is skipped on that path.
                        val decoded = try {
                            resp.body?.let { KeywordMatchMessage.ADAPTER.decode(it) }
                        } catch (e: Exception) {
                            cont.resumeWithException(e)
                            return@callback
                        }
                        // A missing body yields a default KeywordMatchMessage instead of null, so
                        // collectors always get a non-null payload.
                        cont.resume(WireResponse(decoded ?: KeywordMatchMessage(), resp.headers, resp.startTime, resp.endTime))
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("RirevekscSi"), StringDecoder.decode("Cee ypcd:oeresKksnhmr Iow") + decoded)
                        }
                    } else {
                        RpcLog.logError(StringDecoder.decode("RirevekscSi"), StringDecoder.decode("Cee ypcd:oeresKksnhmr Iow") + resp)
                        // The continuation is passed along, which leaves resuming it on failure to
                        // ErrorDispatcher.
                        ErrorDispatcher.dispatch(
                            NetException(
                                resp.statusCode,
                                resp.message,
                                resp.errorCode,
                                resp.resultMessage,
                                resp.headers,
                                resp.body,
                                resp.endTime,
                            ),
                            cont,
                        )
                    }
                },
            )

            // This is registered after the request is created, so the job reference already exists
            // when a cancelled collector needs to stop the transport call.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("RirevekscSi"), StringDecoder.decode("Cealmweycc hde KearoscIknwd"))
                job.cancel(null)
            }
        }
        // The response is emitted only after the callback resumes the coroutine normally, and then
        // the flow completes.
        emit(message)
    }
}
