/*
 * Wraps two request/response calls of one remote service as cold flows. Each collection suspends
 * on a cancellable continuation, sends the encoded request through the Transport found in
 * ServiceLocator using this instance's route and service fields, and resumes from the transport's
 * response callback. A successful reply is decoded and wrapped in WireResponse; a failed one
 * becomes a NetException. Each flow emits one item, and every new collection issues a new call.
 */
package app.guide

import StringDecoder.StringDecoder
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import com.prirerex.lib.wire.publish.NetException
import app.service.ServiceLocator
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
 * Guide service client: each call sends one encoded request through [Transport]
 * and emits the single decoded response.
 */
class RoomGuideRepository(
	@JvmField val serviceName: String,
	@JvmField val routeGroup: String,
	@JvmField val routeKey: String,
	@JvmField val defaultOptions: CallOptions,
) : GuideRpcService {

	/**
	 * Per-call options replace defaultOptions only when non-null, while timeoutMillis,
	 * requestOptions and tag are passed to the transport as given, null included.
	 */
	override fun fetchGuide(
		request: GuideRequest,
		mode: Int,
		options: CallOptions?,
		timeoutMillis: Long?,
		requestOptions: RequestOptions?,
		tag: String?,
	): Flow<WireResponse<GuideResponse>> = flow {
		// Bridges the callback-style transport to the flow: the builder suspends here until the
		// callback resumes cont with either a value or an exception.
		val reply = suspendCancellableCoroutine<WireResponse<GuideResponse>> { cont ->
			if (DebugFlags.enabled) {
				RpcLog.d(StringDecoder.decode("Gdieu"), StringDecoder.decode("Cuuodtrqfeisi er e:Gmden") + request)
				// Adapter registration runs only with debug flags on, and then on every call,
				// before the request is sent.
				ProtoRegistry.register(serviceName, StringDecoder.decode("GndoeidurC.fGiumei"), GuideRequest.ADAPTER, GuideResponse.ADAPTER)
			}
			val transport = ServiceLocator.get(Transport::class.java)
			// The returned job is kept only so the cancellation handler below can stop the
			// in-flight call.
			val job = transport.call(
				routeGroup,
				routeKey,
				options ?: defaultOptions,
				serviceName,
				StringDecoder.decode("GndoeidurC.fGiumei"),
				mode,
				request.encode(),
				timeoutMillis = timeoutMillis,
				requestOptions = requestOptions,
				tag = tag,
			) { response ->
				if (response.isSuccess()) {
					val body = response.body
					// A null body yields null instead of failing, and the resume below turns that
					// into a default message.
					val decoded = try {
						if (body != null) GuideResponse.ADAPTER.decode(body) else null
					} catch (e: Exception) {
						cont.resumeWithException(e)
						// Returning from the callback keeps the success resume below from running
						// after cont was already resumed with the decode exception.
						return@call
					}
					// An empty body still resumes with a default message
					cont.resume(WireResponse(decoded ?: GuideResponse(0), response.traceId, response.elapsed, response.extra))
					// This logging runs after resume, so it reports the value already handed to
					// the collector.
					if (DebugFlags.enabled) {
						RpcLog.d(StringDecoder.decode("Gdieu"), StringDecoder.decode("CupneeGnmsdos riie :rfo") + decoded)
					}
				} else {
					RpcLog.e(StringDecoder.decode("Gdieu"), StringDecoder.decode("CupneeGnmsdos riie :rfo") + response)
					// The NetException carries the status code, error fields, trace id and raw
					// body so that callers can inspect the failure.
					ErrorDispatcher.resumeWithError(
						NetException(response.statusCode, response.errorCode, response.errorMessage, response.errorDetail, response.traceId, response.body, response.extra),
						cont,
					)
				}
			}
			// Cancelling the collector cancels the pending transport call
			cont.invokeOnCancellation {
				RpcLog.w(StringDecoder.decode("Gdieu"), StringDecoder.decode("Cu diafweel ncGiecomsarnd"))
				job.cancel(null)
			}
		}
		// Reached only after a value resumption; an exception resumption leaves the flow before
		// anything is emitted.
		emit(reply)
	}

	/**
	 * Follows the same call path as fetchGuide, but uses the info request and response adapters
	 * and its own method-name string.
	 */
	override fun fetchGuideInfo(
		request: GuideInfoRequest,
		mode: Int,
		options: CallOptions?,
		timeoutMillis: Long?,
		requestOptions: RequestOptions?,
		tag: String?,
	): Flow<WireResponse<GuideInfoResponse>> = flow {
		val reply = suspendCancellableCoroutine<WireResponse<GuideInfoResponse>> { cont ->
			if (DebugFlags.enabled) {
				RpcLog.d(StringDecoder.decode("Gdieu"), StringDecoder.decode("GIueftiqGeusn er e:eddot") + request)
				ProtoRegistry.register(serviceName, StringDecoder.decode("GtfeoudIiG.Geiuden"), GuideInfoRequest.ADAPTER, GuideInfoResponse.ADAPTER)
			}
			val transport = ServiceLocator.get(Transport::class.java)
			val job = transport.call(
				routeGroup,
				routeKey,
				options ?: defaultOptions,
				serviceName,
				StringDecoder.decode("GtfeoudIiG.Geiuden"),
				mode,
				request.encode(),
				timeoutMillis = timeoutMillis,
				requestOptions = requestOptions,
				tag = tag,
			) { response ->
				if (response.isSuccess()) {
					val body = response.body
					val decoded = try {
						if (body != null) GuideInfoResponse.ADAPTER.decode(body) else null
					} catch (e: Exception) {
						cont.resumeWithException(e)
						return@call
					}
					// An empty body still resumes with a default message
					cont.resume(WireResponse(decoded ?: GuideInfoResponse(0), response.traceId, response.elapsed, response.extra))
					if (DebugFlags.enabled) {
						RpcLog.d(StringDecoder.decode("Gdieu"), StringDecoder.decode("GIptoeendsfes iune :rGo") + decoded)
					}
				} else {
					RpcLog.e(StringDecoder.decode("Gdieu"), StringDecoder.decode("GIptoeendsfes iune :rGo") + response)
					ErrorDispatcher.resumeWithError(
						NetException(response.statusCode, response.errorCode, response.errorMessage, response.errorDetail, response.traceId, response.body, response.extra),
						cont,
					)
				}
			}
			// Cancelling the collector cancels the pending transport call
			cont.invokeOnCancellation {
				RpcLog.w(StringDecoder.decode("Gdieu"), StringDecoder.decode("GI dnaGweol tceuecedsainf"))
				job.cancel(null)
			}
		}
		emit(reply)
	}
}
