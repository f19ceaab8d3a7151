/*
 * Implements CacheManager with two calls, and each call turns a callback-based Transport request
 * into a cold Flow that emits one WireResponse. A call encodes its request message and builds a
 * request with createRequestWithDefaults, using the stored apiKey, clientVersion and endpoint plus
 * either the given sender or defaultSender. It then suspends until onComplete resumes it. A
 * successful body is decoded with the matching Wire ADAPTER, and a decode failure resumes with
 * that exception. A failed response is wrapped in NetException and handed to ErrorDispatcher along
 * with the continuation. Cancelling the collector cancels the transport request.
 */
package api.im

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.error.ErrorDispatcher
import app.service.ServiceLocator
import rpc.ProtoRegistry
import rpc.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FetchRepository(
    private val endpoint: String,
    private val apiKey: String,
    private val clientVersion: String,
    private val defaultSender: RequestOptions
) : CacheManager {
    /**
     * Sends an EmptyMessage and yields a FreeTimesMessage. cacheMode, delayTime, limit and
     * callback go to the transport as cacheMode, delayTime, callOptions and tag. Nothing is sent
     * until the flow is collected, and each collection issues a new request.
     */
    override fun fetchResponses(requestData: EmptyMessage, cacheMode: Int, sender: RequestOptions?, delayTime: Long?, limit: CallOptions?, callback: String?): Flow<WireResponse<FreeTimesMessage>> = flow  {
        val we = suspendCancellableCoroutine { cont ->
            if(DebugFlags.enabled) {
                RpcLog.info(StringDecoder.decode("Im"), StringDecoder.decode("Gefetir:t  luagCihqadsnoeeDttCe")+requestData)
                ProtoRegistry.register(endpoint, StringDecoder.decode("IaCGtgDie.lhefnmCiatot"), EmptyMessage.ADAPTER, FreeTimesMessage.ADAPTER)
            }
            // The Transport is looked up through ServiceLocator on every call rather than being
            // held in a field.
            val  transport = ServiceLocator.get(Transport::class.java)
            val b = requestData.encode()
            val request = transport.createRequestWithDefaults(apiKey,
                clientVersion,sender?:defaultSender,endpoint,StringDecoder.decode("IaCGtgDie.lhefnmCiatot"),cacheMode,b,delayTime=delayTime, callOptions = limit, tag = callback, onComplete = onComplete@{dz->
                    if(dz.isSuccessful) {
                        // A null body skips decoding and leaves r null.
                        var r = dz.body?.let {
                            try {
                                FreeTimesMessage.ADAPTER.decode(it)
                            } catch (e: Exception) {
                                cont.resumeWithException(e)
                                // Returning here ends the callback after it has resumed with the
                                // exception, so the success resume below cannot run a second time
                                // on the same continuation.
                                return@onComplete
                            }
                        }
                        // A null body is replaced with an empty FreeTimesMessage, so a successful
                        // reply without a body still yields a message with default fields. The
                        // transport's headers and start and end times travel with it.
                        cont.resume(WireResponse(r?:FreeTimesMessage(),dz.headers,dz.startTime,dz.endTime))
                        if(DebugFlags.enabled) RpcLog.info(StringDecoder.decode("Im"), StringDecoder.decode("GefoCleeishneantsotriDtC  :gap")+r.toString())
                    } else {
                        RpcLog.error(StringDecoder.decode("Im"), StringDecoder.decode("GefoCleeishneantsotriDtC  :gap")+dz.toString())
                        // This branch does not resume cont itself. The continuation is passed to
                        // ErrorDispatcher.dispatchError together with the NetException.
                        ErrorDispatcher.dispatchError(NetException(dz.statusCode, dz.message, dz.errorCode, dz.url, dz.headers, dz.body, dz.endTime),cont)
                    }
                })
            // This is registered after the request is created, so a cancelled collector logs a
            // warning and cancels the in-flight request.
            cont.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("Im"), StringDecoder.decode("Gefcea eticDwdCnialegat slhnoCat"))
                request.cancel()
            }
        }
        // emit runs only after the suspension returns, so the flow either emits one value or
        // throws the exception it was resumed with.
        emit(we)
    }
    /**
     * Works the same way as fetchResponses, but sends a TargetUidMessage and decodes a
     * CopywriterList.
     */
    override fun fetchItems(requestData: TargetUidMessage, cacheMode: Int, sender: RequestOptions?,delayTime: Long?, limit: CallOptions?, callback: String?): Flow<WireResponse<CopywriterList>> = flow {
        val we = suspendCancellableCoroutine { cont -> 
            if(DebugFlags.enabled) {
                RpcLog.info(StringDecoder.decode("Im"), StringDecoder.decode("Gp epetCr rsyew:roeuqdTtiteo")+ requestData)
                ProtoRegistry.register(endpoint, StringDecoder.decode("IptTiorpemrweGoC.yt"), TargetUidMessage.ADAPTER, CopywriterList.ADAPTER)
            }
            val  transport = ServiceLocator.get(Transport::class.java)
            val b = requestData.encode() 
            val request = transport.createRequestWithDefaults(apiKey, clientVersion, sender ?: defaultSender, endpoint,
                StringDecoder.decode("IptTiorpemrweGoC.yt"),cacheMode,b,delayTime=delayTime, callOptions = limit, tag = callback
                , onComplete = onComplete@{ dz ->
                    if(dz.isSuccessful) {
                        var r = dz.body?.let {
                            try {
                                CopywriterList.ADAPTER.decode(it)
                            } catch (e: Exception) {
                                cont.resumeWithException(e)
                                // Stops the callback after the decode error, so cont is not
                                // resumed again with a response.
                                return@onComplete
                            }
                        }
                        // A successful reply without a body yields an empty CopywriterList, whose
                        // texts list is empty.
                        cont.resume(WireResponse(r?:CopywriterList(),dz.headers,dz.startTime,dz.endTime))
                        if(DebugFlags.enabled) RpcLog.info(StringDecoder.decode("Im"), StringDecoder.decode("Gp eCr:ysTeetteospirrnpoow ") +r.toString())
                    } else {
                        RpcLog.error(StringDecoder.decode("Im"), StringDecoder.decode("Gp eCr:ysTeetteospirrnpoow ")+dz.toString())
                        // Failed responses leave resuming cont to ErrorDispatcher, as in
                        // fetchResponses.
                        ErrorDispatcher.dispatchError(NetException(dz.statusCode, dz.message, dz.errorCode, dz.url, dz.headers, dz.body, dz.endTime),cont)
                    }
                })
            // Cancellation logs a warning and cancels the transport request built above.
            cont.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("Im"), StringDecoder.decode("Gp cotaTeeostweaCniydeprc wlr"))
                request.cancel()
            }
        }
        emit(we)
    }
}
