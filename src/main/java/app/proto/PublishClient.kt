/*
 * Implements ReportRpcService by turning each of its nine calls into a cold Flow that sends one
 * protobuf request through the Transport obtained from ServiceLocator and emits one WireResponse.
 * Every method takes the same path: encode the request with its Wire adapter, send it with the
 * group, key and name fixed at construction, then bridge the transport callback into a suspending
 * result with suspendCancellableCoroutine. On success the body is decoded into the call's reply
 * type, or a default instance is used when no body arrives. On failure a NetException built from
 * the response goes to ErrorDispatcher with the continuation. Cancelling the collector cancels the
 * in-flight transport call.
 */
package app.proto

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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

/**
 * Holds the routing values that every call shares. name goes both to ProtoRegistry and as the
 * fourth argument of Transport.send. group and key lead each send call. target is the
 * RequestOptions used whenever a caller passes null options. The class holds no mutable state of
 * its own, and each collection of a returned Flow issues its own request.
 */
class PublishClient(
    @JvmField val name: String,
    @JvmField val group: String,
    @JvmField val key: String,
    @JvmField val target: RequestOptions
) : ReportRpcService {

    /**
     * Sends a DeviceScene and yields a single WireResponse<EmptyMessage2>. Nothing is sent until
     * the Flow is collected, and collecting it twice sends two requests. Example: with options =
     * null and timeout = 5000, send receives target as its options and timeoutMs = 5000, and the
     * flow emits one response and completes.
     */
    override fun submitReport(request: DeviceScene, retry: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<EmptyMessage2>> = flow {
        // The collector stays parked here until the transport callback resumes the continuation.
        // The block must return without waiting, so the result is delivered from inside the send
        // callback rather than returned.
        val response = suspendCancellableCoroutine<WireResponse<EmptyMessage2>> { continuation ->
            if (DebugFlags.enabled) {
                // This debug log only runs while DebugFlags.enabled is set, and it concatenates
                // the request, so the request's toString output is written to the log.
                RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Rse:uqeetBetsV rrros decpu") + request)
                // Registers the request and reply adapters under this client's name and under the
                // same decoded method string that send uses below, so debug tooling can map the
                // call to its message types. It runs on every call made while debugging is
                // enabled, not just once.
                ProtoRegistry.registerMessage(name, StringDecoder.decode("ArtceuFprReepBueVsptroas."), DeviceScene.ADAPTER, EmptyMessage2.ADAPTER)
            }

            // The Transport is looked up on every call rather than kept in a field, so whatever
            // ServiceLocator returns at call time is used. retry, timeout, callOptions and traceId
            // pass through unchanged, and a null timeout is forwarded as null. The returned handle
            // is kept only so that cancellation can reach it.
            val call = ServiceLocator.get(Transport::class.java).send(
                group, key, options ?: target, name, StringDecoder.decode("ArtceuFprReepBueVsptroas."),
                retry, request.encode(), timeoutMs = timeout, callOptions = callOptions, traceId = traceId
            ) { apiResponse ->
                if (apiResponse.isSuccessful) {
                    // A successful response with no body decodes to nothing. Any decode error from
                    // ADAPTER.decode resumes the collector with the exception instead.
                    val message = try {
                        apiResponse.body?.let { EmptyMessage2.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        // The return after resumeWithException stops the success path from also
                        // calling resume. A continuation may be resumed only once, and a second
                        // resume would throw.
                        continuation.resumeWithException(e)
                        return@send
                    }
                    // A null message becomes EmptyMessage2(), so collectors never receive a null
                    // payload. Headers and start and end times are carried over from the transport
                    // response, which keeps timing available even when the body is empty.
                    continuation.resume(WireResponse(message ?: EmptyMessage2(), apiResponse.headers, apiResponse.startTime, apiResponse.endTime))

                    // This log runs after resume, so the collector may already be handling the
                    // response when it is written. When the body was absent, message is logged as
                    // null even though the collector got a default instance.
                    if (DebugFlags.enabled) {
                        RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Rse spoc:eerpsursneBr toV") + message)
                    }
                } else {
                    // Non-successful responses are logged at error level whether or not DebugFlags
                    // is enabled. The whole apiResponse is logged, because there is no decoded
                    // message on this path.
                    RpcLog.error(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Rse spoc:eerpsursneBr toV") + apiResponse)
                    // Packs status code, message, error code, url, headers, raw body and end time
                    // into a NetException and hands it to ErrorDispatcher.reportError together
                    // with the continuation. This branch never resumes the continuation itself, so
                    // how the collector finishes on failure depends on what reportError does with
                    // it.
                    ErrorDispatcher.reportError(
                        NetException(apiResponse.statusCode,
                            apiResponse.message,
                            apiResponse.errorCode,
                            apiResponse.url,
                            apiResponse.headers,
                            apiResponse.body,
                            apiResponse.endTime), continuation
                    )
                }
            }
            // Registered after send returns, this handler runs when the collecting coroutine is
            // cancelled, for example by withTimeout or when its scope ends. It logs a warning and
            // then cancels the transport call, so an abandoned collection does not leave the
            // request running.
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("RsalBwesco ecp uearesctrnVd"))
                // Passing null means no cause is supplied to the transport call's cancel.
                call.cancel(null)
            }
        }
        // emit runs in the collector's coroutine after the suspension resumes. The flow builder
        // forbids emitting from another context, such as the transport callback thread, so the
        // result is captured in response first and emitted here.
        emit(response)
    }

    /**
     * Same request cycle as submitReport, with TraceInfo as the request and OpaqueMessage as the
     * reply. A body that the OpaqueMessage adapter rejects surfaces as an exception from collect.
     * A successful response without a body yields OpaqueMessage().
     */
    override fun fetchReportStatus(request: TraceInfo, retry: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<OpaqueMessage>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<OpaqueMessage>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Aiea dttoeylurNmfq :ers") + request)
                // The adapter pair registered here must match the types encoded for send and
                // decoded below. Changing the reply type means changing this line, the decode call
                // and the default instance together.
                ProtoRegistry.registerMessage(name, StringDecoder.decode("ArNFly.fApmueitptraaoe"), TraceInfo.ADAPTER, OpaqueMessage.ADAPTER)
            }

            val call = ServiceLocator.get(Transport::class.java).send(
                group, key, options ?: target, name, StringDecoder.decode("ArNFly.fApmueitptraaoe"),
                retry, request.encode(), timeoutMs = timeout, callOptions = callOptions, traceId = traceId
            ) { apiResponse ->
                if (apiResponse.isSuccessful) {
                    // The try covers only the decode. A malformed body therefore fails just this
                    // collection, whatever Exception the adapter throws.
                    val message = try {
                        apiResponse.body?.let { OpaqueMessage.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@send
                    }
                    // Example: a successful response with a null body resumes the collector with
                    // WireResponse(OpaqueMessage(), headers, startTime, endTime).
                    continuation.resume(WireResponse(message ?: OpaqueMessage(), apiResponse.headers, apiResponse.startTime, apiResponse.endTime))

                    if (DebugFlags.enabled) {
                        RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Aiorr y: aptmesloseNnf") + message)
                    }
                } else {
                    // Logged at error level even with debugging off. The tag matches the one used
                    // for the success log above, so both outcomes of this call share one log
                    // label.
                    RpcLog.error(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Aiorr y: aptmesloseNnf") + apiResponse)
                    ErrorDispatcher.reportError(
                        NetException(apiResponse.statusCode,
                            apiResponse.message,
                            apiResponse.errorCode,
                            apiResponse.url,
                            apiResponse.headers,
                            apiResponse.body,
                            apiResponse.endTime), continuation
                    )
                }
            }
            // Each method installs its own handler bound to its own call handle, so cancelling one
            // collection cancels only that request.
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("AiclycN rsmnfdeawaetol a"))
                call.cancel(null)
            }
        }
        // The flow emits exactly one element. Operators such as first() or single() applied to it
        // therefore both see this one response.
        emit(response)
    }

    /**
     * Sends a TranslationSwitch and yields a TranslationConfig. The decoded method string is
     * passed to both registerMessage and send; keep the two identical when editing, because debug
     * registration and routing use them separately.
     */
    override fun fetchReportList(request: TranslationSwitch, retry: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<TranslationConfig>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<TranslationConfig>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("OroosrlcueaieTueendsrtna ntFtp anqei:t") + request)
                ProtoRegistry.registerMessage(name, StringDecoder.decode("ArtaceesnaainOlopoFrietTpt.tuFpenaunr"), TranslationSwitch.ADAPTER, TranslationConfig.ADAPTER)
            }

            // With options ?: target, a caller-supplied RequestOptions replaces target entirely
            // for this call. The fields of the two are not merged.
            val call = ServiceLocator.get(Transport::class.java).send(
                group, key, options ?: target, name, StringDecoder.decode("ArtaceesnaainOlopoFrietTpt.tuFpenaunr"),
                retry, request.encode(), timeoutMs = timeout, callOptions = callOptions, traceId = traceId
            ) { apiResponse ->
                if (apiResponse.isSuccessful) {
                    val message = try {
                        apiResponse.body?.let { TranslationConfig.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@send
                    }
                    // An absent body gives TranslationConfig() with its default field values, so
                    // callers cannot tell an empty reply from a missing one by the payload alone.
                    continuation.resume(WireResponse(message ?: TranslationConfig(), apiResponse.headers, apiResponse.startTime, apiResponse.endTime))

                    if (DebugFlags.enabled) {
                        RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Oroonaatoti  si:lrruensFennepspacnTet") + message)
                    }
                } else {
                    RpcLog.error(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Oroonaatoti  si:lrruensFennepspacnTet") + apiResponse)
                    // The raw body is passed into the NetException undecoded, so any error payload
                    // the server sent stays available to whoever handles the exception.
                    ErrorDispatcher.reportError(
                        NetException(apiResponse.statusCode,
                            apiResponse.message,
                            apiResponse.errorCode,
                            apiResponse.url,
                            apiResponse.headers,
                            apiResponse.body,
                            apiResponse.endTime), continuation
                    )
                }
            }
            continuation.invokeOnCancellation {
                // The warning is written before the cancel, so the log records the cancellation
                // even if cancelling the call throws.
                RpcLog.warn(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("OrooaesnsdnccaiwptatueanlcFr taTnnelie "))
                call.cancel(null)
            }
        }
        emit(response)
    }

    /**
     * Sends a GroupKeysMessage and yields an AbTestGroupsMessage through the same send, decode and
     * resume sequence as the methods above.
     */
    override fun fetchReportDetail(request: GroupKeysMessage, retry: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<AbTestGroupsMessage>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<AbTestGroupsMessage>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Ae:r ueee tqtTbssd") + request)
                ProtoRegistry.registerMessage(name, StringDecoder.decode("ArtepbtFsepaA.eTu"), GroupKeysMessage.ADAPTER, AbTestGroupsMessage.ADAPTER)
            }

            val call = ServiceLocator.get(Transport::class.java).send(
                group, key, options ?: target, name, StringDecoder.decode("ArtepbtFsepaA.eTu"),
                retry, request.encode(), timeoutMs = timeout, callOptions = callOptions, traceId = traceId
            ) { apiResponse ->
                if (apiResponse.isSuccessful) {
                    val message = try {
                        apiResponse.body?.let { AbTestGroupsMessage.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@send
                    }
                    // The default AbTestGroupsMessage() stands in for a missing body, so the
                    // collector always receives a non-null message on success.
                    continuation.resume(WireResponse(message ?: AbTestGroupsMessage(), apiResponse.headers, apiResponse.startTime, apiResponse.endTime))

                    if (DebugFlags.enabled) {
                        RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Ae sTn e:ebtopssr") + message)
                    }
                } else {
                    RpcLog.error(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Ae sTn e:ebtopssr") + apiResponse)
                    // Only the failure path builds a NetException. Decode failures on a successful
                    // response reach the collector directly through resumeWithException instead of
                    // going through ErrorDispatcher.
                    ErrorDispatcher.reportError(
                        NetException(apiResponse.statusCode,
                            apiResponse.message,
                            apiResponse.errorCode,
                            apiResponse.url,
                            apiResponse.headers,
                            apiResponse.body,
                            apiResponse.endTime), continuation
                    )
                }
            }
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Aal ewdcsbcnee sTat"))
                call.cancel(null)
            }
        }
        emit(response)
    }

    /**
     * Whatever its name, this method cancels nothing locally. It sends a PopupTypeHolder and
     * returns the decoded PopupSchedule exactly like the other calls.
     */
    override fun cancelReport(request: PopupTypeHolder, retry: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<PopupSchedule>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<PopupSchedule>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Phtpupquss eere:uPd o") + request)
                ProtoRegistry.registerMessage(name, StringDecoder.decode("ArPauepuhoeFptPsu.pp"), PopupTypeHolder.ADAPTER, PopupSchedule.ADAPTER)
            }

            val call = ServiceLocator.get(Transport::class.java).send(
                group, key, options ?: target, name, StringDecoder.decode("ArPauepuhoeFptPsu.pp"),
                retry, request.encode(), timeoutMs = timeout, callOptions = callOptions, traceId = traceId
            ) { apiResponse ->
                if (apiResponse.isSuccessful) {
                    val message = try {
                        apiResponse.body?.let { PopupSchedule.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@send
                    }
                    // A missing body yields PopupSchedule(), and the response timing fields still
                    // come from the transport.
                    continuation.resume(WireResponse(message ?: PopupSchedule(), apiResponse.headers, apiResponse.startTime, apiResponse.endTime))

                    if (DebugFlags.enabled) {
                        RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("PhsPopns s upue:erop") + message)
                    }
                } else {
                    RpcLog.error(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("PhsPopns s upue:erop") + apiResponse)
                    ErrorDispatcher.reportError(
                        NetException(apiResponse.statusCode,
                            apiResponse.message,
                            apiResponse.errorCode,
                            apiResponse.url,
                            apiResponse.headers,
                            apiResponse.body,
                            apiResponse.endTime), continuation
                    )
                }
            }
            // This handler fires only if the collector is cancelled while it is still suspended.
            // After resume there is nothing left to cancel.
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Phnusdweapaspleouc Pc "))
                call.cancel(null)
            }
        }
        emit(response)
    }

    /**
     * Sends an EmptyMessage3 and yields a TranslationTip. The request is still encoded and sent
     * even though its type carries no fields shown here.
     */
    override fun queryReportConfig(request: EmptyMessage3, retry: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<TranslationTip>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<TranslationTip>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Grcotnonscur tf:reAodeePt nheueIIpoqd") + request)
                ProtoRegistry.registerMessage(name, StringDecoder.decode("ArcoIaArnuoeFncerpGued.ohpftnPpteoIt"), EmptyMessage3.ADAPTER, TranslationTip.ADAPTER)
            }

            val call = ServiceLocator.get(Transport::class.java).send(
                group, key, options ?: target, name, StringDecoder.decode("ArcoIaArnuoeFncerpGued.ohpftnPpteoIt"),
                retry, request.encode(), timeoutMs = timeout, callOptions = callOptions, traceId = traceId
            ) { apiResponse ->
                if (apiResponse.isSuccessful) {
                    val message = try {
                        // An empty or null body never reaches the adapter. Only a present body is
                        // decoded, and any error it raises goes to the collector.
                        apiResponse.body?.let { TranslationTip.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@send
                    }
                    continuation.resume(WireResponse(message ?: TranslationTip(), apiResponse.headers, apiResponse.startTime, apiResponse.endTime))

                    if (DebugFlags.enabled) {
                        RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("GrcoscdfeoPsAuenontrI noet:nIpeor ph") + message)
                    }
                } else {
                    RpcLog.error(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("GrcoscdfeoPsAuenontrI noet:nIpeor ph") + apiResponse)
                    // The same continuation is handed off here as on the success path, so the
                    // collector is resumed by whichever side completes it first.
                    ErrorDispatcher.reportError(
                        NetException(apiResponse.statusCode,
                            apiResponse.message,
                            apiResponse.errorCode,
                            apiResponse.url,
                            apiResponse.headers,
                            apiResponse.body,
                            apiResponse.endTime), continuation
                    )
                }
            }
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("GrconArIctofeooahpltac nwncPdedIe suen"))
                call.cancel(null)
            }
        }
        emit(response)
    }

    /**
     * Sends a FunctionSwitchCodes and yields a FunctionSwitchMap through the shared request cycle.
     */
    override fun fetchReportResult(request: FunctionSwitchCodes, retry: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<FunctionSwitchMap>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<FunctionSwitchMap>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("LtcstSqinuFtdotieisehcnwr : ue") + request)
                ProtoRegistry.registerMessage(name, StringDecoder.decode("AruwesnFtiutpnpctSiehcaLoi.tF"), FunctionSwitchCodes.ADAPTER, FunctionSwitchMap.ADAPTER)
            }

            val call = ServiceLocator.get(Transport::class.java).send(
                group, key, options ?: target, name, StringDecoder.decode("AruwesnFtiutpnpctSiehcaLoi.tF"),
                retry, request.encode(), timeoutMs = timeout, callOptions = callOptions, traceId = traceId
            ) { apiResponse ->
                if (apiResponse.isSuccessful) {
                    val message = try {
                        apiResponse.body?.let { FunctionSwitchMap.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@send
                    }
                    // FunctionSwitchMap() is the fallback for a successful response without a
                    // body. Headers, startTime and endTime come from the transport response either
                    // way.
                    continuation.resume(WireResponse(message ?: FunctionSwitchMap(), apiResponse.headers, apiResponse.startTime, apiResponse.endTime))

                    if (DebugFlags.enabled) {
                        RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("LtcnFwptiscrshi noSi :unseoet") + message)
                    }
                } else {
                    RpcLog.error(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("LtcnFwptiscrshi noSi :unseoet") + apiResponse)
                    ErrorDispatcher.reportError(
                        NetException(apiResponse.statusCode,
                            apiResponse.message,
                            apiResponse.errorCode,
                            apiResponse.url,
                            apiResponse.headers,
                            apiResponse.body,
                            apiResponse.endTime), continuation
                    )
                }
            }
            // The call handle captured from send is what this handler cancels. Without it the
            // transport request would keep running after the collector has gone away.
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("LtcasnaeiwdScu thF olntisecncwi"))
                call.cancel(null)
            }
        }
        emit(response)
    }

    /**
     * Sends a PopupTypeMessage and yields an EmptyMessage. A successful reply gives EmptyMessage()
     * when there is no body, so success is signalled by the emission itself.
     */
    override fun fetchReportHistory(request: PopupTypeMessage, retry: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<EmptyMessage>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<EmptyMessage>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("P eOsptt uruppq:deoe") + request)
                ProtoRegistry.registerMessage(name, StringDecoder.decode("ArOtputPepuppF.epoa"), PopupTypeMessage.ADAPTER, EmptyMessage.ADAPTER)
            }

            val call = ServiceLocator.get(Transport::class.java).send(
                group, key, options ?: target, name, StringDecoder.decode("ArOtputPepuppF.epoa"),
                retry, request.encode(), timeoutMs = timeout, callOptions = callOptions, traceId = traceId
            ) { apiResponse ->
                if (apiResponse.isSuccessful) {
                    val message = try {
                        apiResponse.body?.let { EmptyMessage.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@send
                    }
                    // Even for an EmptyMessage reply, the WireResponse wrapper carries the
                    // transport headers and timing, which is what collectors can inspect on
                    // success.
                    continuation.resume(WireResponse(message ?: EmptyMessage(), apiResponse.headers, apiResponse.startTime, apiResponse.endTime))

                    if (DebugFlags.enabled) {
                        RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("P epst spono:uerppO") + message)
                    }
                } else {
                    RpcLog.error(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("P epst spono:uerppO") + apiResponse)
                    // On a failed response nothing is emitted from this branch, and the outcome is
                    // left to ErrorDispatcher.reportError and the continuation it receives.
                    ErrorDispatcher.reportError(
                        NetException(apiResponse.statusCode,
                            apiResponse.message,
                            apiResponse.errorCode,
                            apiResponse.url,
                            apiResponse.headers,
                            apiResponse.body,
                            apiResponse.endTime), continuation
                    )
                }
            }
            continuation.invokeOnCancellation {
                RpcLog.warn(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("P cpcp untdesaaepOlwo"))
                call.cancel(null)
            }
        }
        emit(response)
    }

    /**
     * Sends an EmptyInfo and yields a TranslationFeatureInfo. This is the last of the nine calls,
     * and it follows the same encode, send, decode, resume and emit order.
     */
    override fun fetchReportSummary(request: EmptyInfo, retry: Int, options: RequestOptions?, timeout: Long?, callOptions: CallOptions?, traceId: String?): Flow<WireResponse<TranslationFeatureInfo>> = flow {
        val response = suspendCancellableCoroutine<WireResponse<TranslationFeatureInfo>> { continuation ->
            if (DebugFlags.enabled) {
                RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("HsurdaFe aitntet ecanvnlsqnooerTui:") + request)
                ProtoRegistry.registerMessage(name, StringDecoder.decode("ArroouaFpatnHiFTc.uenepantavlitsen"), EmptyInfo.ADAPTER, TranslationFeatureInfo.ADAPTER)
            }

            val call = ServiceLocator.get(Transport::class.java).send(
                group, key, options ?: target, name, StringDecoder.decode("ArroouaFpatnHiFTc.uenepantavlitsen"),
                retry, request.encode(), timeoutMs = timeout, callOptions = callOptions, traceId = traceId
            ) { apiResponse ->
                if (apiResponse.isSuccessful) {
                    val message = try {
                        apiResponse.body?.let { TranslationFeatureInfo.ADAPTER.decode(it) }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                        return@send
                    }
                    // If the body is null, the collector receives TranslationFeatureInfo() with
                    // default values rather than a failure.
                    continuation.resume(WireResponse(message ?: TranslationFeatureInfo(), apiResponse.headers, apiResponse.startTime, apiResponse.endTime))

                    if (DebugFlags.enabled) {
                        RpcLog.debug(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Hsur:nnsvin t eFnaplonaocaroiestTe") + message)
                    }
                } else {
                    RpcLog.error(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Hsur:nnsvin t eFnaplonaocaroiestTe") + apiResponse)
                    ErrorDispatcher.reportError(
                        NetException(apiResponse.statusCode,
                            apiResponse.message,
                            apiResponse.errorCode,
                            apiResponse.url,
                            apiResponse.headers,
                            apiResponse.body,
                            apiResponse.endTime), continuation
                    )
                }
            }
            continuation.invokeOnCancellation {
                // Cancelling the collector while this request is pending logs a warning and then
                // cancels the transport call, mirroring every other method in this class.
                RpcLog.warn(StringDecoder.decode("AruepaeptF"), StringDecoder.decode("Hsuwern lncceF Ttctslaannvenoaaoidia"))
                call.cancel(null)
            }
        }
        // The single emission completes the flow. A downstream collector that needs a retry must
        // collect again, which sends a fresh request.
        emit(response)
    }
}
