/*
 * Exposes one RPC as a cold Flow: each collection sends a request, suspends until the transport
 * callback delivers a reply, then emits a single WireResponse. On success the callback decodes the
 * body with the response adapter and resumes the suspension. On failure it hands a NetException
 * and the continuation to ErrorDispatcher. Cancelling the collector cancels the call.
 */
package app.gems

import app.api2.CallOptions
import app.api2.RequestOptions
import app.service.ServiceLocator
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.errors.ErrorDispatcher
import rpc.ProtoRegistry
import rpc.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import StringDecoder.StringDecoder
import transport.api.Transport

class GemsRepositoryImpl(
	val accountId: String,
	val appVersion: String,
	val deviceId: String,
	val endpoint: RequestOptions,
) : AfterCallActionData {

	override fun claimGems(
		request: EmptyMessage,
		rpcId: Int,
		options: RequestOptions?,
		timeoutMs: Long?,
		callOptions: CallOptions?,
		traceId: String?,
	): Flow<WireResponse<ClaimGemsResponse>> = flow {
		// Bridges the callback-based transport into suspension. The success path resumes the
		// continuation, or fails it when decoding throws. The failure path passes it to
		// ErrorDispatcher.
		val response = suspendCancellableCoroutine<WireResponse<ClaimGemsResponse>> { cont ->
			if (DebugFlags.enabled) {
				RpcLog.info(
					StringDecoder.decode("Vpi"),
					StringDecoder.decode("Glardtle CnthIea MmeitoysqCdfenour:") + request
				)
				ProtoRegistry.register(
					accountId,
					StringDecoder.decode("Vorntafnl.CiypCMIalhdmeGito"),
					EmptyMessage.ADAPTER,
					ClaimGemsResponse.ADAPTER
				)
			}

			val transport = ServiceLocator.get(Transport::class.java)
			val requestBody = request.encode()

			val call = transport.createRequestWithDefaults(
				appVersion = appVersion,
				deviceId = deviceId,
				endpoint = options ?: endpoint,
				accountId = accountId,
				serviceName = StringDecoder.decode("Vorntafnl.CiypCMIalhdmeGito"),
				methodName = rpcId,
				requestBody = requestBody,
				timeoutMs = timeoutMs,
				callOptions = callOptions,
				traceId = traceId,
				callback = callback@{ apiResponse ->
					if (apiResponse.isSuccessful) {
						val response = try {
							apiResponse.body?.let { ClaimGemsResponse.ADAPTER.decode(it) }
						} catch (e: Exception) {
							// A decode error fails the suspension, and the return skips the
							// success resume below so the continuation is not resumed twice.
							cont.resumeWithException(e)
							return@callback
						}
						// A missing body yields an empty response.
						cont.resume(
							WireResponse(
								message = response ?: ClaimGemsResponse(),
								headers = apiResponse.headers,
								startTime = apiResponse.startTime,
								endTime = apiResponse.endTime,
							)
						)

						// Here response is still null when the body was missing, even though the
						// emitted message is an empty ClaimGemsResponse.
						if (DebugFlags.enabled) {
							RpcLog.info(
								StringDecoder.decode("Vpi"),
								StringDecoder.decode("Glar:histro a MlnCpyoCefmtndnesIoe") + response
							)
						}
					} else {
						RpcLog.error(
							StringDecoder.decode("Vpi"),
							StringDecoder.decode("Glar:histro a MlnCpyoCefmtndnesIoe") + apiResponse
						)
						ErrorDispatcher.dispatch(
							NetException(
								statusCode = apiResponse.statusCode,
								statusMessage = apiResponse.message,
								errorCode = apiResponse.errorCode,
								url = apiResponse.url,
								responseHeaders = apiResponse.headers,
								responseBody = apiResponse.body,
								endTime = apiResponse.endTime,
							), cont
						)
					}
				}
			)
			// A cancelled collector cancels the call created above.
			cont.invokeOnCancellation { cause ->
				RpcLog.warn(
					StringDecoder.decode("Vpi"),
					StringDecoder.decode("GlawenC lhmcMl oIcasyaCniteofaedrdnt")
				)
				call.cancel(null)
			}
		}
		// The flow emits once per collection, so each new collection sends a new request.
		emit(response)
	}
}
