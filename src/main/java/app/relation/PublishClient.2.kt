package app.relation

import KoV.aoG
import app.api2.CallOptions
import app.api2.RequestOptions
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.errors.ErrorDispatcher
import app.locator.ServiceLocator
import app.wire.ProtoRegistry
import app.wire.WireResponse
import com.prirerex.lib.wire.publish.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

/**
 * Client for three publish calls. appId, baseUrl and region go on every request, and route is the
 * default routing when a call passes no options.
 */
class PublishClient(
	private val appId: String,
	private val baseUrl: String,
	private val region: String,
	private val route: RequestOptions,
) {

	/**
	 * Cold flow: the request is built only when the flow is collected, and each collection sends a
	 * new request and emits exactly one response.
	 */
	fun streamUserRelations(
		message: UserRelationStatus,
		mode: Int = 0,
		options: RequestOptions? = null,
		sinceId: Long? = null,
		callOptions: CallOptions,
		tag: String = "",
	): Flow<WireResponse<UserRelationInfoList>> = flow {
		// Bridges the transport's onResult callback into a suspension. The continuation must be
		// completed once, either by resume below or through ErrorDispatcher.
		val response = suspendCancellableCoroutine<WireResponse<UserRelationInfoList>> { continuation ->
			if (DebugFlags.enabled) {
				val log = RpcLog.logger
				log.logInfo(
					aoG.WF("Reaoilnt"),
					aoG.WF("LR esoter aseel:nUiuqdtitser") + message
				)

				// Registration only happens when debug flags are on. It must use the same method
				// string as the request so both refer to the same call.
				ProtoRegistry.register(appId, aoG.WF("R.rnLeaUositlRnttaeoesili"), UserRelationStatus.ADAPTER, UserRelationInfoList.ADAPTER)
			}

			val adapter = ServiceLocator.get(Transport::class.java)

			// Per-call options replace the class-level route entirely rather than merging with it.
			val call = adapter.createRequestWithDefaults(
				baseUrl = baseUrl,
				region = region,
				routeOptions = options ?: route,
				appId = appId,
				method = aoG.WF("R.rnLeaUositlRnttaeoesili"),
				mode = mode,
				body = message.encode(),
				sinceId = sinceId,
				callOptions = callOptions ,
				tag = tag,
				onResult = { resp ->
					if (resp.isSuccessful()) {
						val bodyBytes = resp.body
						// A successful response with no body still counts as success and yields an
						// empty message instead of null.
						val decoded = if( bodyBytes != null) UserRelationInfoList.ADAPTER.decode(bodyBytes) else null
						val result = WireResponse(
							data = decoded ?: UserRelationInfoList(),
							headers = resp.headers
							,startTimeMs = resp.startTime
							,endTimeMs = resp.endTime
						)

						// The continuation is resumed before debug logging, so a failure while
						// logging cannot leave the collector suspended.
						continuation.resume(result)

						if (DebugFlags.enabled) {
							val log = RpcLog.logger
							log.logInfo(
								aoG.WF("Reaoilnt"),
								aoG.WF("LR een:estoiisersptarnsUol ") + decoded
							)
						}
					} else {
						// Failures are always logged, whatever the debug flags say.
						val log = RpcLog.logger
						log.logError(
							aoG.WF("Reaoilnt"),
							aoG.WF("LR een:estoiisersptarnsUol ") + resp
						)
						val netException = NetException(
							httpCode = resp.statusCode,
							message = resp.message,
							backendCode = resp.errorCode,
							url = resp.url,
							headers = resp.headers,
							rawBody = resp.body,
							requestEndTimeMs = resp.endTime
						)

						// The continuation is handed over, so completing it on failure is left to
						// ErrorDispatcher.
						ErrorDispatcher.dispatchError(netException, continuation)
					}
				}
			)

			// If the collector is cancelled, the in-flight transport call is cancelled as well, so
			// its result is not delivered.
			continuation.invokeOnCancellation {
				val log = RpcLog.logger
				log.logWarn(aoG.WF("Reaoilnt"), aoG.WF("LR cUiatoersswiaentedesac lln"))
				call.cancel()
			}
		}
		// Only reached once the continuation has resumed with a value.
		emit(response)
	}

	/**
	 * Same request flow as streamUserRelations, with TokenRequest3 in and EmptyMessage3 out.
	 */
	fun subscribe(
		message: TokenRequest3,
		mode: Int = 0,
		options: RequestOptions? = null,
		sinceId: Long? = null,
		callOptions: CallOptions,
		tag: String = "",
	): Flow<WireResponse<EmptyMessage3>> = flow {
		val response = suspendCancellableCoroutine<WireResponse<EmptyMessage3>> { continuation ->
			if (DebugFlags.enabled) {
				val log = RpcLog.logger
				log.logInfo(
					aoG.WF("Reaoilnt"),
					aoG.WF("RbtuenneUitn  esdeR:otjqedcaleri") + message
				)

				ProtoRegistry.register(appId, aoG.WF("R.natceattnnlbeioleRnoijRdeiU"), TokenRequest3.ADAPTER, EmptyMessage3.ADAPTER)
			}

			val adapter = ServiceLocator.get(Transport::class.java)

			val call = adapter.createRequestWithDefaults(
				baseUrl = baseUrl,
				region = region,
				routeOptions = options ?: route,
				appId = appId,
				method = aoG.WF("R.natceattnnlbeioleRnoijRdeiU"),
				mode = mode,
				body = message.encode(),
				sinceId = sinceId,
				callOptions = callOptions ,
				tag = tag,
				onResult = { resp ->
					if (resp.isSuccessful()) {
						val bodyBytes = resp.body
						val decoded = if( bodyBytes != null) EmptyMessage3.ADAPTER.decode(bodyBytes) else null
						val result = WireResponse(
							data = decoded ?: EmptyMessage3(),
							headers = resp.headers
							,startTimeMs = resp.startTime
							,endTimeMs = resp.endTime
						)

						continuation.resume(result)

						if (DebugFlags.enabled) {
							val log = RpcLog.logger
							log.logInfo(
								aoG.WF("Reaoilnt"),
								aoG.WF("Rbtpjd :in RstoeiceneoalrsnUnee") + decoded
							)
						}
					} else {
						val log = RpcLog.logger
						log.logError(
							aoG.WF("Reaoilnt"),
							aoG.WF("Rbtpjd :in RstoeiceneoalrsnUnee") + resp
						)
						val netException = NetException(
							httpCode = resp.statusCode,
							message = resp.message,
							backendCode = resp.errorCode,
							url = resp.url,
							headers = resp.headers,
							rawBody = resp.body,
							requestEndTimeMs = resp.endTime
						)

						ErrorDispatcher.dispatchError(netException, continuation)
					}
				}
			)

			continuation.invokeOnCancellation {
				val log = RpcLog.logger
				log.logWarn(aoG.WF("Reaoilnt"), aoG.WF("Rbt dionclceacnwjne UaeneltRsadei"))
				call.cancel()
			}
		}
		emit(response)
	}

	/**
	 * Same request flow as streamUserRelations, with TokenRequest2 in and EmptyMessage2 out.
	 */
	fun unsubscribe(
		message: TokenRequest2,
		mode: Int = 0,
		options: RequestOptions? = null,
		sinceId: Long? = null,
		callOptions: CallOptions,
		tag: String = "",
	): Flow<WireResponse<EmptyMessage2>> = flow {
		val response = suspendCancellableCoroutine<WireResponse<EmptyMessage2>> { continuation ->
			if (DebugFlags.enabled) {
				val log = RpcLog.logger
				log.logInfo(
					aoG.WF("Reaoilnt"),
					aoG.WF("RnoselqeeucidRtdetjeniBar : te") + message
				)

				ProtoRegistry.register(appId, aoG.WF("R.iioBoRRatecldnteejnaitlen"), TokenRequest2.ADAPTER, EmptyMessage2.ADAPTER)
			}

			val adapter = ServiceLocator.get(Transport::class.java)

			val call = adapter.createRequestWithDefaults(
				baseUrl = baseUrl,
				region = region,
				routeOptions = options ?: route,
				appId = appId,
				method = aoG.WF("R.iioBoRRatecldnteejnaitlen"),
				mode = mode,
				body = message.encode(),
				sinceId = sinceId,
				callOptions = callOptions ,
				tag = tag,
				onResult = { resp ->
					if (resp.isSuccessful()) {
						val bodyBytes = resp.body
						val decoded = if( bodyBytes != null) EmptyMessage2.ADAPTER.decode(bodyBytes) else null
						val result = WireResponse(
							data = decoded ?: EmptyMessage2(),
							headers = resp.headers
							,startTimeMs = resp.startTime
							,endTimeMs = resp.endTime
						)

						continuation.resume(result)

						if (DebugFlags.enabled) {
							val log = RpcLog.logger
							log.logInfo(
								aoG.WF("Reaoilnt"),
								aoG.WF("Rnoncapetsirjne Bold :teseRei") + decoded
							)
						}
					} else {
						val log = RpcLog.logger
						log.logError(
							aoG.WF("Reaoilnt"),
							aoG.WF("Rnoncapetsirjne Bold :teseRei") + resp
						)
						val netException = NetException(
							httpCode = resp.statusCode,
							message = resp.message,
							backendCode = resp.errorCode,
							url = resp.url,
							headers = resp.headers,
							rawBody = resp.body,
							requestEndTimeMs = resp.endTime
						)

						ErrorDispatcher.dispatchError(netException, continuation)
					}
				}
			)

			continuation.invokeOnCancellation {
				val log = RpcLog.logger
				log.logWarn(aoG.WF("Reaoilnt"), aoG.WF("Rnoajeaedwdlct enc RlnitseiBcae"))
				call.cancel()
			}
		}
		emit(response)
	}

}
