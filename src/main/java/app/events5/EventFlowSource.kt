/*
 * Sends one event envelope through the Transport service and exposes the reply as a cold Flow that
 * emits a single WireResponse. Each collection builds a request from the constructor's app key,
 * account, token and default options. It then suspends until the transport callback either resumes
 * it with a decoded EmptyMessage or passes a NetException and the continuation to ErrorDispatcher.
 */
package app.events5

import StringDecoder.StringDecoder
import com.prirerex.lib.wire.publish.NetException
import errors.ErrorDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.dispatch7.DebugFlags
import app.dispatch7.RpcLog
import app.api2.CallOptions
import app.api2.RequestOptions
import rpc.ProtoRegistry
import rpc.WireResponse
import app.service.ServiceLocator
import transport.api.Transport

class EventFlowSource(
  @JvmField val appKey: String,
  @JvmField val account: String,
  @JvmField val token: String,
  @JvmField val config: RequestOptions,
) : EventService {
  /**
   * The cmd argument is sent as the request's sessionId and callOptions as its currentRequestId,
   * while the request's own cmd is a fixed decoded string.
   */
  public override fun sendEventFlow(
    eventEnvelope: EventEnvelope,
    retryCount: Int,
    options: RequestOptions?,
    timeout: Long?,
    callOptions: CallOptions?,
    cmd: String,
  ): Flow<WireResponse<EmptyMessage>> = flow {
    if (DebugFlags.enabled) {
      RpcLog.logInfo(StringDecoder.decode("Yniunx"),
          StringDecoder.decode("Eq uetrn:dv setee") + eventEnvelope)
      ProtoRegistry.debugProtoRegistrySummary(appKey, StringDecoder.decode("YvnxniEtn.ue"),
          EventEnvelope.ADAPTER, EmptyMessage.ADAPTER)
    }
    val transport = ServiceLocator.getService(Transport::class.java)
    // Bridges the callback-based transport into this suspend block; the block stays suspended
    // until the callback or cancellation settles the continuation.
    val response = suspendCancellableCoroutine<WireResponse<EmptyMessage>> { cont ->
      val call = transport.createRequestWithDefaults(account = account, token =
          token, options = options ?: config, appKey = appKey, cmd = StringDecoder.decode("YvnxniEtn.ue"), retryCount =
          retryCount, body = eventEnvelope.encode(), timeoutMs = timeout, currentRequestId =
          callOptions, sessionId = cmd, callback = callback@{ cb ->
          if (cb.isSuccessful) {
            // A null body skips decoding, so message is null and a fresh EmptyMessage is sent
            // instead.
            val message = cb.body?.let { b ->
              try {
                EmptyMessage.ADAPTER.decode(b)
              } catch (e: Exception) {
                cont.resumeWithException(e)
                // Leaving the callback here keeps the continuation from being resumed a second
                // time with a success value.
                return@callback
              }
            }
            // An empty body still yields an empty message.
            cont.resume(
                WireResponse(message ?: EmptyMessage(), cb.headers, cb.startTime, cb.endTime))
            if (DebugFlags.enabled) {
              RpcLog.logInfo(StringDecoder.decode("Yniunx"),
                  StringDecoder.decode("Esvot:nerpenes  ") + message)
            }
          } else {
            RpcLog.logError(StringDecoder.decode("Yniunx"), StringDecoder.decode("Esvot:nerpenes  ") + cb)
            // A failed call keeps its status, error code, URL, headers, body and end time in the
            // exception.
            val exception = NetException(cb.statusCode, cb.message,
                cb.errorCode, cb.url, cb.headers,
                cb.body, cb.endTime)
            ErrorDispatcher.dispatch(exception, cont)
          }
        })
      // Cancelling the collector also cancels the pending call.
      cont.invokeOnCancellation {
        RpcLog.logWarn(StringDecoder.decode("Yniunx"),
            StringDecoder.decode("Eseadcneaw  cevntl"))
        call.cancel()
      }
    }
    // Only one value is emitted, so the flow completes after it, and collecting again sends a new
    // request.
    emit(response)
  }
}
