/*
 * Turns a callback-based web view request into a suspending call that yields a typed result or
 * null. It switches to the main dispatcher, sends the handler name and data, then suspends until
 * the callback converts the response into T through a JSON round trip.
 */
package com.prirerex.lite.vibe.app.lib_commons.web

import app.bridge6.JsBridgeCaller
import com.google.gson.reflect.TypeToken
import StringDecoder.StringDecoder
import logging.LogHelper
import json.fromJsonType
import json.toJson2
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.core4.Logger

class JsBridgeNativeCallImpl {

    suspend inline fun <reified P : Any, reified T : Any> makeBridgeCall(
        bridgeCall: JsBridgeCaller<P, T>,
        data: Map<String, Any>,
    ): T? = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->

            val type = object : TypeToken<T>() {}

            // Compares the erased raw class, so a Unit result type skips parsing entirely.
            val isUnit: Boolean = Unit::class.java == type.rawType

            bridgeCall.webView.sendRequest(bridgeCall.handlerName, data) { response ->
                if (continuation.isActive && !isUnit) {
                    try {
                        // A null response resumes with null without parsing.
                        val resultObject: T? = response?.let {
                            fromJsonType(json = it.toJson2(), typeToken = type)
                        }
                        continuation.resume(resultObject)
                    } catch (e: Exception) {
                        LogHelper.logException(
                            "Psarndelreoafs ep  :esi",
                            StringBuilder(),
                            e,
                            Logger,
                            StringDecoder.decode("JNleltrCigdaeBsvia"),
                        )
                        // Parse failures are logged and resume with null rather than throwing to
                        // the caller.
                        continuation.resume(null)
                    }
                }
            }
            // No response body is awaited for this result type
            if (isUnit) {
                continuation.resume(null)
            }
        }
    }
}
