/*
 * Implements GroupService as a set of one-shot remote calls made through a Transport looked up
 * from ServiceLocator. Each method returns a cold Flow; collecting it encodes the request,
 * suspends in suspendCancellableCoroutine while the transport call runs, and emits one
 * WireResponse holding the decoded body, headers and start and end times. The constructor values
 * give every call its app, channel, client id and fallback target, while the per-call arguments
 * override the target, timeout, attached context and scope. Failed calls are handed to
 * ErrorDispatcher together with the continuation, and cancelling the collector cancels the pending
 * transport request.
 */
package app.chat.group

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import com.prirerex.lib.wire.publish.NetException
import errors.ErrorDispatcher
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import app.service.ServiceLocator
import rpc.ProtoRegistry
import rpc.WireResponse
import transport.api.Transport

/**
 * Keeps no mutable state, so one instance can serve concurrent calls. clientId is used twice per
 * call, as the ProtoRegistry key and as the transport client id. defaultTarget is the target
 * whenever a caller passes null for specificTarget.
 */
internal class RpcClient(
    private val clientId: String,
    private val appId: String,
    private val channel: String,
    private val defaultTarget: RequestOptions,
) : GroupService {

    /**
     * Sends an InviteRequest and yields a WireResponse<EmptyRequest>. Nothing is sent when this is
     * called; each collection of the returned Flow sends a fresh request, so collecting twice
     * makes two network calls. callSiteToken travels as the transport tag and resultMode as
     * attachContext; both are forwarded unchanged.
     */
    override fun streamInvite(
        request: InviteRequest,
        callSiteToken: Int,
        specificTarget: RequestOptions?,
        timeoutOverride: Long?,
        resultMode: CallOptions?,
        callScopeId: String?,
    ): Flow<WireResponse<EmptyRequest>> = flow {
        val req = request
        // The block runs once per collection and suspends the collector until onResult resumes the
        // continuation, resumes it with an exception, or the collector is cancelled.
        val res = suspendCancellableCoroutine<WireResponse<EmptyRequest>> { cont ->
            if (DebugFlags.enabled) {
                // The request is logged before it is encoded, and only when DebugFlags.enabled is
                // set, so release paths skip the string building.
                RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Iesie  :rvestdenUuqetr") + req)
                // Registers the request and response adapters under the same decoded method string
                // passed to createRequest below, so the pairing matches what is sent. It runs on
                // every collection while debugging is on, not once per client.
                ProtoRegistry.register(
                    clientId,
                    StringDecoder.decode("CpUrtGeurv.taonesIhi"),
                    InviteRequest.ADAPTER,
                    EmptyRequest.ADAPTER,
                )
            }
            // The Transport is fetched on each collection rather than held in a field, so whatever
            // instance ServiceLocator returns at that moment carries the call.
            val transport = ServiceLocator.get(Transport::class.java)
            // Encoding happens inside the suspend block, before createRequest, so an exception
            // from encode ends the collection without any request being created.
            val bytes = req.encode()
            // The returned handle is kept only so the cancellation handler below can stop this
            // call.
            val pendingRequest = transport.createRequest(
                appId = appId,
                channel = channel,
                target = specificTarget ?: defaultTarget,
                clientId = clientId,
                method = StringDecoder.decode("CpUrtGeurv.taonesIhi"),
                tag = callSiteToken,
                payload = bytes,
                timeoutOverride = timeoutOverride,
                attachContext = resultMode,
                callScopeId = callScopeId,
                onResult = { dz ->
                    if (dz.isSuccessful) {
                        // A null body skips decoding and yields null, which the resume below turns
                        // into a default EmptyRequest().
                        val decoded = try {
                            dz.body?.let { EmptyRequest.ADAPTER.decode(it) }
                        } catch (e: Exception) {
                            // A body that fails to parse ends the call with that exception; the
                            // early return exits onResult so the resume below is not also reached,
                            // which would be a second resume of the same continuation.
                            cont.resumeWithException(e)
                            return@createRequest
                        }
                        // Worked case: a successful result whose body is null resumes with
                        // WireResponse(EmptyRequest(), headers, startTime, endTime), so collectors
                        // never see a null payload on success.
                        cont.resume(
                            WireResponse(
                                decoded ?: EmptyRequest(),
                                dz.headers,
                                dz.startTime,
                                dz.endTime,
                            ),
                        )
                        // This log runs after the resume and prints decoded, which is null when
                        // the body was absent even though the emitted value holds the default
                        // instance.
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Ientsveios sr p:Ueern") + decoded)
                        }
                    } else {
                        // On failure the whole result object is logged, not only its message, and
                        // this happens whether or not debugging is on.
                        RpcLog.logError(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Ientsveios sr p:Ueern") + dz)
                        // The NetException copies status code, message, error code, url, headers,
                        // body and end time from the result. This branch itself never resumes
                        // cont, so the caller stays suspended unless ErrorDispatcher.dispatch or
                        // cancellation completes it.
                        ErrorDispatcher.dispatch(
                            NetException(
                                dz.statusCode,
                                dz.message,
                                dz.errorCode,
                                dz.url,
                                dz.headers,
                                dz.body,
                                dz.endTime,
                            ),
                            cont,
                        )
                    }
                },
            )
            // Registered after createRequest, so pendingRequest already exists when the handler
            // runs; if the continuation was cancelled earlier, the handler runs at once.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("CphtorauG"), StringDecoder.decode("IeavwlscUe ncaetr desin"))
                // The pending request is cancelled with no cause attached.
                pendingRequest.cancel(null)
            }
        }
        // Exactly one value is emitted, after which the Flow completes.
        emit(res)
    }

    /**
     * Sends GroupMemberTargets and yields WireResponse<GroupMemberList>, following the same
     * collect, send, suspend and emit sequence as streamInvite.
     */
    override fun streamGroupMembers(
        request: GroupMemberTargets,
        callSiteToken: Int,
        specificTarget: RequestOptions?,
        timeoutOverride: Long?,
        resultMode: CallOptions?,
        callScopeId: String?,
    ): Flow<WireResponse<GroupMemberList>> = flow {
        val req = request
        // The type argument here must agree with the adapter used in onResult, since the decoded
        // GroupMemberList is what resumes this continuation.
        val res = suspendCancellableCoroutine<WireResponse<GroupMemberList>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("GMrdu :euGsertqpeeebetorsm ") + req)
                // GroupMemberTargets.ADAPTER encodes the outgoing message and
                // GroupMemberList.ADAPTER decodes the reply; the registration names that pair
                // under this call's method string.
                ProtoRegistry.register(
                    clientId,
                    StringDecoder.decode("Cpus.MtGreetapuGbmhoorreG"),
                    GroupMemberTargets.ADAPTER,
                    GroupMemberList.ADAPTER,
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val bytes = req.encode()
            // The method string here is the same decoded value used in the registration above;
            // changing one without the other would register a name this call never sends.
            val pendingRequest = transport.createRequest(
                appId = appId,
                channel = channel,
                target = specificTarget ?: defaultTarget,
                clientId = clientId,
                method = StringDecoder.decode("Cpus.MtGreetapuGbmhoorreG"),
                tag = callSiteToken,
                payload = bytes,
                timeoutOverride = timeoutOverride,
                attachContext = resultMode,
                callScopeId = callScopeId,
                onResult = { dz ->
                    if (dz.isSuccessful) {
                        // The try and catch are compressed onto one line but behave as in
                        // streamInvite: a decode failure resumes with the exception and returns
                        // from onResult before the resume below.
                        val decoded = try { dz.body?.let { GroupMemberList.ADAPTER.decode(it) } } catch (e: Exception) { cont.resumeWithException(e); return@createRequest }
                        // A missing body becomes an empty GroupMemberList(), so callers get a list
                        // object with its default contents rather than null.
                        cont.resume(
                            WireResponse(
                                decoded ?: GroupMemberList(),
                                dz.headers,
                                dz.startTime,
                                dz.endTime,
                            ),
                        )
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("GMr:peebnupoom  erGesesrts") + decoded)
                        }
                    } else {
                        // The failure log uses the same label string as the success log above, so
                        // both outcomes of this call share one prefix.
                        RpcLog.logError(StringDecoder.decode("CphtorauG"), StringDecoder.decode("GMr:peebnupoom  erGesesrts") + dz)
                        // Failure details are forwarded to ErrorDispatcher along with cont; no
                        // WireResponse is built on this path.
                        ErrorDispatcher.dispatch(
                            NetException(
                                dz.statusCode,
                                dz.message,
                                dz.errorCode,
                                dz.url,
                                dz.headers,
                                dz.body,
                                dz.endTime,
                            ),
                            cont,
                        )
                    }
                },
            )
            // Cancelling the collector while the member lookup is in flight logs a warning and
            // stops the transport request.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("CphtorauG"), StringDecoder.decode("GMweoscuadbneame rec lGretsp"))
                pendingRequest.cancel(null)
            }
        }
        // The list is emitted once; collectors wanting fresh members must collect again, which
        // sends a new request.
        emit(res)
    }

    /**
     * Sends a GroupRef2 and yields WireResponse<EmptyResponse2>; the flow is the same as the other
     * methods, with EmptyResponse2 as the decoded type.
     */
    override fun streamGroupRef2(
        request: GroupRef2,
        callSiteToken: Int,
        specificTarget: RequestOptions?,
        timeoutOverride: Long?,
        resultMode: CallOptions?,
        callScopeId: String?,
    ): Flow<WireResponse<EmptyResponse2>> = flow {
        val req = request
        // Suspends until the transport reports back for this GroupRef2 call.
        val res = suspendCancellableCoroutine<WireResponse<EmptyResponse2>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("QptGuiqtsu eere:ord u") + req)
                // Only debug builds pair GroupRef2 with EmptyResponse2 in ProtoRegistry; the
                // request is still sent when debugging is off.
                ProtoRegistry.register(
                    clientId,
                    StringDecoder.decode("CpoorupuGhGtutQ.air"),
                    GroupRef2.ADAPTER,
                    EmptyResponse2.ADAPTER,
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val bytes = req.encode()
            // target resolves per call: a non-null specificTarget wins, otherwise defaultTarget
            // from the constructor is used.
            val pendingRequest = transport.createRequest(
                appId = appId,
                channel = channel,
                target = specificTarget ?: defaultTarget,
                clientId = clientId,
                method = StringDecoder.decode("CpoorupuGhGtutQ.air"),
                tag = callSiteToken,
                payload = bytes,
                timeoutOverride = timeoutOverride,
                attachContext = resultMode,
                callScopeId = callScopeId,
                onResult = { dz ->
                    if (dz.isSuccessful) {
                        // An EmptyResponse2 that fails to parse surfaces to the collector as the
                        // thrown exception rather than through ErrorDispatcher.
                        val decoded = try { dz.body?.let { EmptyResponse2.ADAPTER.decode(it) } } catch (e: Exception) { cont.resumeWithException(e); return@createRequest }
                        // A null body yields EmptyResponse2(), so success always emits a non-null
                        // payload with the transport timing attached.
                        cont.resume(
                            WireResponse(
                                decoded ?: EmptyResponse2(),
                                dz.headers,
                                dz.startTime,
                                dz.endTime,
                            ),
                        )
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("QpsroGnu s tioe:erup") + decoded)
                        }
                    } else {
                        RpcLog.logError(StringDecoder.decode("CphtorauG"), StringDecoder.decode("QpsroGnu s tioe:erup") + dz)
                        // As in the other methods, only a result with isSuccessful false reaches
                        // ErrorDispatcher; decode errors on a successful result take the catch
                        // above instead.
                        ErrorDispatcher.dispatch(
                            NetException(
                                dz.statusCode,
                                dz.message,
                                dz.errorCode,
                                dz.url,
                                dz.headers,
                                dz.body,
                                dz.endTime,
                            ),
                            cont,
                        )
                    }
                },
            )
            // The handler is attached after the request starts, so cancellation always has a
            // request handle to cancel.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("CphtorauG"), StringDecoder.decode("QpntsdweaiauGleuoc rc "))
                pendingRequest.cancel(null)
            }
        }
        // A single EmptyResponse2 wrapper is emitted and the Flow ends.
        emit(res)
    }

    /**
     * Sends a GroupRejection and yields WireResponse<EmptyNotice>, following the same pattern as
     * the other calls.
     */
    override fun streamRejection(
        request: GroupRejection,
        callSiteToken: Int,
        specificTarget: RequestOptions?,
        timeoutOverride: Long?,
        resultMode: CallOptions?,
        callScopeId: String?,
    ): Flow<WireResponse<EmptyNotice>> = flow {
        val req = request
        // The continuation is resumed from the transport's onResult callback, on whatever thread
        // that callback uses.
        val res = suspendCancellableCoroutine<WireResponse<EmptyNotice>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Roep drtGepeurtruq :eos") + req)
                // Registers GroupRejection and EmptyNotice under the method string that
                // createRequest uses below.
                ProtoRegistry.register(
                    clientId,
                    StringDecoder.decode("CpGGoapttupreRruoro.h"),
                    GroupRejection.ADAPTER,
                    EmptyNotice.ADAPTER,
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val bytes = req.encode()
            // timeoutOverride and callScopeId are passed through as given, so a null here is left
            // to the transport to interpret.
            val pendingRequest = transport.createRequest(
                appId = appId,
                channel = channel,
                target = specificTarget ?: defaultTarget,
                clientId = clientId,
                method = StringDecoder.decode("CpGGoapttupreRruoro.h"),
                tag = callSiteToken,
                payload = bytes,
                timeoutOverride = timeoutOverride,
                attachContext = resultMode,
                callScopeId = callScopeId,
                onResult = { dz ->
                    if (dz.isSuccessful) {
                        // Parsing the body into EmptyNotice is guarded; a throw resumes the
                        // collector with the exception and returns from onResult.
                        val decoded = try { dz.body?.let { EmptyNotice.ADAPTER.decode(it) } } catch (e: Exception) { cont.resumeWithException(e); return@createRequest }
                        // An absent body becomes EmptyNotice(), paired with the result's headers
                        // and start and end times.
                        cont.resume(
                            WireResponse(
                                decoded ?: EmptyNotice(),
                                dz.headers,
                                dz.startTime,
                                dz.endTime,
                            ),
                        )
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Rooor p: pprreseGsetnu") + decoded)
                        }
                    } else {
                        // The failure log includes the raw result object, so status and headers
                        // appear in the log output.
                        RpcLog.logError(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Rooor p: pprreseGsetnu") + dz)
                        // The exception is built from the transport result fields and dispatched
                        // with cont, leaving completion of the suspended call to that path.
                        ErrorDispatcher.dispatch(
                            NetException(
                                dz.statusCode,
                                dz.message,
                                dz.errorCode,
                                dz.url,
                                dz.headers,
                                dz.body,
                                dz.endTime,
                            ),
                            cont,
                        )
                    }
                },
            )
            // Cancelling the collector logs a warning and cancels the rejection request with a
            // null cause.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Rocepct osrnudeawaerGl p"))
                pendingRequest.cancel(null)
            }
        }
        // Emits the single EmptyNotice response, then the Flow completes.
        emit(res)
    }

    /**
     * Sends a ScanRequest and yields WireResponse<GroupInfoList>; each collection performs one
     * full lookup.
     */
    override fun streamGroupInfo(
        request: ScanRequest,
        callSiteToken: Int,
        specificTarget: RequestOptions?,
        timeoutOverride: Long?,
        resultMode: CallOptions?,
        callScopeId: String?,
    ): Flow<WireResponse<GroupInfoList>> = flow {
        val req = request
        // The collector waits here for the GroupInfoList result or an exception.
        val res = suspendCancellableCoroutine<WireResponse<GroupInfoList>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("BBIuazoeentt  osGer:fGtqedhpucri") + req)
                // ScanRequest.ADAPTER is the outgoing side and GroupInfoList.ADAPTER the incoming
                // one; the registration runs only when DebugFlags.enabled is set.
                ProtoRegistry.register(
                    clientId,
                    StringDecoder.decode("CpeuttGharGGnBp.IhaztuociofBro"),
                    ScanRequest.ADAPTER,
                    GroupInfoList.ADAPTER,
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val bytes = req.encode()
            // The encoded ScanRequest bytes are the only payload; tag carries callSiteToken so the
            // transport can associate the call with its caller.
            val pendingRequest = transport.createRequest(
                appId = appId,
                channel = channel,
                target = specificTarget ?: defaultTarget,
                clientId = clientId,
                method = StringDecoder.decode("CpeuttGharGGnBp.IhaztuociofBro"),
                tag = callSiteToken,
                payload = bytes,
                timeoutOverride = timeoutOverride,
                attachContext = resultMode,
                callScopeId = callScopeId,
                onResult = { dz ->
                    if (dz.isSuccessful) {
                        // A GroupInfoList that cannot be decoded fails the collection with the
                        // exception from the adapter.
                        val decoded = try { dz.body?.let { GroupInfoList.ADAPTER.decode(it) } } catch (e: Exception) { cont.resumeWithException(e); return@createRequest }
                        // With no body, the emitted value is GroupInfoList() with its default
                        // contents, which collectors cannot tell apart from a reply that decodes
                        // to the same defaults.
                        cont.resume(
                            WireResponse(
                                decoded ?: GroupInfoList(),
                                dz.headers,
                                dz.startTime,
                                dz.endTime,
                            ),
                        )
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("BBIptG :io rsGfcnhezeopurstenoa") + decoded)
                        }
                    } else {
                        // Non-success results are logged and then handed on below; nothing is
                        // emitted on this path.
                        RpcLog.logError(StringDecoder.decode("CphtorauG"), StringDecoder.decode("BBIptG :io rsGfcnhezeopurstenoa") + dz)
                        // Unlike the decode-failure path, this path does not call
                        // resumeWithException directly; the dispatcher receives cont instead.
                        ErrorDispatcher.dispatch(
                            NetException(
                                dz.statusCode,
                                dz.message,
                                dz.errorCode,
                                dz.url,
                                dz.headers,
                                dz.body,
                                dz.endTime,
                            ),
                            cont,
                        )
                    }
                },
            )
            // The lookup request is cancelled if the collector goes away before a result arrives.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("CphtorauG"), StringDecoder.decode("BBI difnhuccpctwtoa eaozelGrsaGen"))
                pendingRequest.cancel(null)
            }
        }
        // One GroupInfoList response is emitted per collection.
        emit(res)
    }

    /**
     * Sends a GroupRef and yields WireResponse<ListResponse>, using the same send, suspend and
     * emit steps as the other calls.
     */
    override fun streamGroupRef(
        request: GroupRef,
        callSiteToken: Int,
        specificTarget: RequestOptions?,
        timeoutOverride: Long?,
        resultMode: CallOptions?,
        callScopeId: String?,
    ): Flow<WireResponse<ListResponse>> = flow {
        val req = request
        // Suspension lasts until onResult runs or the coroutine is cancelled.
        val res = suspendCancellableCoroutine<WireResponse<ListResponse>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Avuctttqeepsi er e:nIdec") + req)
                // The GroupRef and ListResponse adapters are registered together only for
                // debugging.
                ProtoRegistry.register(
                    clientId,
                    StringDecoder.decode("CpItceAtcatuGivhopern."),
                    GroupRef.ADAPTER,
                    ListResponse.ADAPTER,
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val bytes = req.encode()
            // The constructor's appId, channel and clientId are sent with every GroupRef call;
            // only target, tag, timeout, context and scope vary per call.
            val pendingRequest = transport.createRequest(
                appId = appId,
                channel = channel,
                target = specificTarget ?: defaultTarget,
                clientId = clientId,
                method = StringDecoder.decode("CpItceAtcatuGivhopern."),
                tag = callSiteToken,
                payload = bytes,
                timeoutOverride = timeoutOverride,
                attachContext = resultMode,
                callScopeId = callScopeId,
                onResult = { dz ->
                    if (dz.isSuccessful) {
                        // The ListResponse decode is wrapped so a malformed body becomes an
                        // exception for the collector instead of escaping the callback.
                        val decoded = try { dz.body?.let { ListResponse.ADAPTER.decode(it) } } catch (e: Exception) { cont.resumeWithException(e); return@createRequest }
                        // A null body resumes with ListResponse(), keeping the payload non-null on
                        // success.
                        cont.resume(
                            WireResponse(
                                decoded ?: ListResponse(),
                                dz.headers,
                                dz.startTime,
                                dz.endTime,
                            ),
                        )
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("AvpceennIstcs tpie :reo") + decoded)
                        }
                    } else {
                        RpcLog.logError(StringDecoder.decode("CphtorauG"), StringDecoder.decode("AvpceennIstcs tpie :reo") + dz)
                        // The NetException carries the body bytes as received, so callers can
                        // inspect an error payload.
                        ErrorDispatcher.dispatch(
                            NetException(
                                dz.statusCode,
                                dz.message,
                                dz.errorCode,
                                dz.url,
                                dz.headers,
                                dz.body,
                                dz.endTime,
                            ),
                            cont,
                        )
                    }
                },
            )
            // On cancellation the GroupRef request is stopped through the handle from
            // createRequest.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Av diaeweel ccnpeccIsatnt"))
                pendingRequest.cancel(null)
            }
        }
        // Emits the ListResponse wrapper once and completes.
        emit(res)
    }

    /**
     * Sends a GroupInvitation and yields WireResponse<GroupIdRequest>; the reply is decoded with
     * GroupIdRequest.ADAPTER.
     */
    override fun streamInvitation(
        request: GroupInvitation,
        callSiteToken: Int,
        specificTarget: RequestOptions?,
        timeoutOverride: Long?,
        resultMode: CallOptions?,
        callScopeId: String?,
    ): Flow<WireResponse<GroupIdRequest>> = flow {
        val req = request
        // The suspended value is the GroupIdRequest wrapper built in onResult.
        val res = suspendCancellableCoroutine<WireResponse<GroupIdRequest>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Coee drtGepruretuq :eas") + req)
                // GroupInvitation and GroupIdRequest are registered under this call's method
                // string when debugging is on.
                ProtoRegistry.register(
                    clientId,
                    StringDecoder.decode("CpGGaaeteuprrCtuoro.h"),
                    GroupInvitation.ADAPTER,
                    GroupIdRequest.ADAPTER,
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val bytes = req.encode()
            // The pending invitation request starts here; its handle is used only by the
            // cancellation handler.
            val pendingRequest = transport.createRequest(
                appId = appId,
                channel = channel,
                target = specificTarget ?: defaultTarget,
                clientId = clientId,
                method = StringDecoder.decode("CpGGaaeteuprrCtuoro.h"),
                tag = callSiteToken,
                payload = bytes,
                timeoutOverride = timeoutOverride,
                attachContext = resultMode,
                callScopeId = callScopeId,
                onResult = { dz ->
                    if (dz.isSuccessful) {
                        // Decode failure of GroupIdRequest resumes with the exception and returns
                        // before the resume below.
                        val decoded = try { dz.body?.let { GroupIdRequest.ADAPTER.decode(it) } } catch (e: Exception) { cont.resumeWithException(e); return@createRequest }
                        // No body yields GroupIdRequest() with default fields, so a caller reading
                        // the result must allow for default values.
                        cont.resume(
                            WireResponse(
                                decoded ?: GroupIdRequest(),
                                dz.headers,
                                dz.startTime,
                                dz.endTime,
                            ),
                        )
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Cooar p: eprtesrGseenu") + decoded)
                        }
                    } else {
                        RpcLog.logError(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Cooar p: eprtesrGseenu") + dz)
                        // Error results are forwarded with cont to ErrorDispatcher after logging.
                        ErrorDispatcher.dispatch(
                            NetException(
                                dz.statusCode,
                                dz.message,
                                dz.errorCode,
                                dz.url,
                                dz.headers,
                                dz.body,
                                dz.endTime,
                            ),
                            cont,
                        )
                    }
                },
            )
            // Cancelling stops the invitation request and logs a warning.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Cocrpce astnudeawaerGl e"))
                pendingRequest.cancel(null)
            }
        }
        // The GroupIdRequest wrapper is emitted once per collection.
        emit(res)
    }

    /**
     * Sends GroupTargetUids and yields WireResponse<EmptyResponse>, with the same flow as the
     * other calls.
     */
    override fun streamTargetUids(
        request: GroupTargetUids,
        callSiteToken: Int,
        specificTarget: RequestOptions?,
        timeoutOverride: Long?,
        resultMode: CallOptions?,
        callScopeId: String?,
    ): Flow<WireResponse<EmptyResponse>> = flow {
        val req = request
        // Waits for the transport result of the GroupTargetUids call.
        val res = suspendCancellableCoroutine<WireResponse<EmptyResponse>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("K essUtr urkceq:deie") + req)
                // Debug-only registration of GroupTargetUids with EmptyResponse.
                ProtoRegistry.register(
                    clientId,
                    StringDecoder.decode("CpeurKtUior.kahcGs"),
                    GroupTargetUids.ADAPTER,
                    EmptyResponse.ADAPTER,
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val bytes = req.encode()
            // The request is built from the encoded GroupTargetUids bytes and the resolved target.
            val pendingRequest = transport.createRequest(
                appId = appId,
                channel = channel,
                target = specificTarget ?: defaultTarget,
                clientId = clientId,
                method = StringDecoder.decode("CpeurKtUior.kahcGs"),
                tag = callSiteToken,
                payload = bytes,
                timeoutOverride = timeoutOverride,
                attachContext = resultMode,
                callScopeId = callScopeId,
                onResult = { dz ->
                    if (dz.isSuccessful) {
                        // An EmptyResponse decode error is reported to the collector as an
                        // exception.
                        val decoded = try { dz.body?.let { EmptyResponse.ADAPTER.decode(it) } } catch (e: Exception) { cont.resumeWithException(e); return@createRequest }
                        // A missing body becomes EmptyResponse(), so success always carries
                        // headers and timing even with no payload.
                        cont.resume(
                            WireResponse(
                                decoded ?: EmptyResponse(),
                                dz.headers,
                                dz.startTime,
                                dz.endTime,
                            ),
                        )
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("K eesr sUino:kercps") + decoded)
                        }
                    } else {
                        RpcLog.logError(StringDecoder.decode("CphtorauG"), StringDecoder.decode("K eesr sUino:kercps") + dz)
                        // Transport failures go to ErrorDispatcher with the continuation; no
                        // response is emitted here.
                        ErrorDispatcher.dispatch(
                            NetException(
                                dz.statusCode,
                                dz.message,
                                dz.errorCode,
                                dz.url,
                                dz.headers,
                                dz.body,
                                dz.endTime,
                            ),
                            cont,
                        )
                    }
                },
            )
            // The pending GroupTargetUids request is cancelled along with the collector.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("CphtorauG"), StringDecoder.decode("K cUcc knrdesaaeeslwi"))
                pendingRequest.cancel(null)
            }
        }
        // Emits once and completes.
        emit(res)
    }

    /**
     * Sends a JoinRequest and yields WireResponse<JoinResponse>, following the same steps as the
     * other calls.
     */
    override fun streamJoin(
        request: JoinRequest,
        callSiteToken: Int,
        specificTarget: RequestOptions?,
        timeoutOverride: Long?,
        resultMode: CallOptions?,
        callScopeId: String?,
    ): Flow<WireResponse<JoinResponse>> = flow {
        val req = request
        // The collector suspends until a JoinResponse, an exception or cancellation arrives.
        val res = suspendCancellableCoroutine<WireResponse<JoinResponse>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("UordG :uuaopfdqreenIetetsp ") + req)
                // JoinRequest and JoinResponse adapters are registered for this method string only
                // in debug mode.
                ProtoRegistry.register(
                    clientId,
                    StringDecoder.decode("CpGo.otafpndaruGIphoetruU"),
                    JoinRequest.ADAPTER,
                    JoinResponse.ADAPTER,
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val bytes = req.encode()
            // The join request is created with the per-call overrides; a null specificTarget falls
            // back to defaultTarget.
            val pendingRequest = transport.createRequest(
                appId = appId,
                channel = channel,
                target = specificTarget ?: defaultTarget,
                clientId = clientId,
                method = StringDecoder.decode("CpGo.otafpndaruGIphoetruU"),
                tag = callSiteToken,
                payload = bytes,
                timeoutOverride = timeoutOverride,
                attachContext = resultMode,
                callScopeId = callScopeId,
                onResult = { dz ->
                    if (dz.isSuccessful) {
                        // A JoinResponse that fails to decode ends the collection with that
                        // exception.
                        val decoded = try { dz.body?.let { JoinResponse.ADAPTER.decode(it) } } catch (e: Exception) { cont.resumeWithException(e); return@createRequest }
                        // No body gives JoinResponse() with default fields, wrapped with the
                        // result's headers and times.
                        cont.resume(
                            WireResponse(
                                decoded ?: JoinResponse(),
                                dz.headers,
                                dz.startTime,
                                dz.endTime,
                            ),
                        )
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Uor:repInGpeop  ntauoesfds") + decoded)
                        }
                    } else {
                        RpcLog.logError(StringDecoder.decode("CphtorauG"), StringDecoder.decode("Uor:repInGpeop  ntauoesfds") + dz)
                        // A failed join is reported through ErrorDispatcher together with cont.
                        ErrorDispatcher.dispatch(
                            NetException(
                                dz.statusCode,
                                dz.message,
                                dz.errorCode,
                                dz.url,
                                dz.headers,
                                dz.body,
                                dz.endTime,
                            ),
                            cont,
                        )
                    }
                },
            )
            // Cancelling the collector cancels the in-flight join request.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("CphtorauG"), StringDecoder.decode("UoweeocGadInuape tpc lafndsr"))
                pendingRequest.cancel(null)
            }
        }
        // The JoinResponse wrapper is emitted once.
        emit(res)
    }

    /**
     * Sends a GroupMuteRequest and yields WireResponse<EmptyRequest2>, the last call in the same
     * pattern.
     */
    override fun streamMute(
        request: GroupMuteRequest,
        callSiteToken: Int,
        specificTarget: RequestOptions?,
        timeoutOverride: Long?,
        resultMode: CallOptions?,
        callScopeId: String?,
    ): Flow<WireResponse<EmptyRequest2>> = flow {
        val req = request
        // Suspends for the result of the GroupMuteRequest call.
        val res = suspendCancellableCoroutine<WireResponse<EmptyRequest2>> { cont ->
            if (DebugFlags.enabled) {
                RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("MptGutqesu eere:ord u") + req)
                // Pairs GroupMuteRequest with EmptyRequest2 in ProtoRegistry when debugging is
                // enabled.
                ProtoRegistry.register(
                    clientId,
                    StringDecoder.decode("CpoorupuGhGeutM.atr"),
                    GroupMuteRequest.ADAPTER,
                    EmptyRequest2.ADAPTER,
                )
            }
            val transport = ServiceLocator.get(Transport::class.java)
            val bytes = req.encode()
            // Starts the request; the returned handle lets cancellation stop it.
            val pendingRequest = transport.createRequest(
                appId = appId,
                channel = channel,
                target = specificTarget ?: defaultTarget,
                clientId = clientId,
                method = StringDecoder.decode("CpoorupuGhGeutM.atr"),
                tag = callSiteToken,
                payload = bytes,
                timeoutOverride = timeoutOverride,
                attachContext = resultMode,
                callScopeId = callScopeId,
                onResult = { dz ->
                    if (dz.isSuccessful) {
                        // Decode errors for EmptyRequest2 resume the collector with the exception.
                        val decoded = try { dz.body?.let { EmptyRequest2.ADAPTER.decode(it) } } catch (e: Exception) { cont.resumeWithException(e); return@createRequest }
                        // A null body resumes with EmptyRequest2(), so success is never null.
                        cont.resume(
                            WireResponse(
                                decoded ?: EmptyRequest2(),
                                dz.headers,
                                dz.startTime,
                                dz.endTime,
                            ),
                        )
                        if (DebugFlags.enabled) {
                            RpcLog.logInfo(StringDecoder.decode("CphtorauG"), StringDecoder.decode("MpsroGnu s etoe:erup") + decoded)
                        }
                    } else {
                        RpcLog.logError(StringDecoder.decode("CphtorauG"), StringDecoder.decode("MpsroGnu s etoe:erup") + dz)
                        // Failed results go to ErrorDispatcher with cont after the error log.
                        ErrorDispatcher.dispatch(
                            NetException(
                                dz.statusCode,
                                dz.message,
                                dz.errorCode,
                                dz.url,
                                dz.headers,
                                dz.body,
                                dz.endTime,
                            ),
                            cont,
                        )
                    }
                },
            )
            // Cancellation logs a warning and cancels this request too.
            cont.invokeOnCancellation {
                RpcLog.logWarn(StringDecoder.decode("CphtorauG"), StringDecoder.decode("MpnesdweatauGleuoc rc "))
                pendingRequest.cancel(null)
            }
        }
        // Emits the single EmptyRequest2 wrapper and completes the Flow.
        emit(res)
    }
}
