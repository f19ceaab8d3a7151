/*
 * Exposes methods to JavaScript in a WebView so a page can close its host, send an HTTP POST
 * through the app and report analytics events. request parses the page's JSON and suspends a
 * coroutine in the activity's lifecycle scope until the HTTP callback or an early-exit path
 * resumes it. It then passes the result string back by loading a URL into the same WebView.
 * closePage dismisses the dialog when one was given and otherwise finishes the activity and clears
 * the reference. The HTTP client is created once and kept in JsHelper for later calls.
 */
package com.prirerex.lite.vibe.app.lib_commons.base

import app.core4.Logger
import app.core4.ActivityTracker
import app.ui12.ActivityHelper
import app.client.HttpClientFactory
import app.analytics4.EventBuilder
import app.json2.JsonHelper
import app.push.LogWriter as PrefixLogger
import app.push.LogWriter as ResponseLogger
import app.text.BuildString as ErrorDispatcher
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper
import com.prirerex.lite.vibe.app.lib_commons.web.JsRequestCallback
import log.api.Analytics
import android.app.Dialog
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import okhttp3.Request
import kotlin.coroutines.resume

open class BaseJsImp(
    var activity: AppCompatActivity?,
    var web: WebView,
    val dialog: Dialog? = null
) {
    val TAG = StringDecoder.decode("CpomIsmmJ")

    @JavascriptInterface
    fun closePage() {
        Logger.log(TAG, StringDecoder.decode("fr iwaheigsia=lapdgd o n") + dialog)
        if (dialog != null) {
            // The dialog is left open when the activity is no longer usable or no top activity is
            // tracked.
            if (ActivityHelper.isActivityInvalid(activity)) {
                return
            }
            if (ActivityTracker.getTopActivity() == null) {
                return
            }
            dialog.dismiss()
        } else {
            activity?.finish()
            // Once activity is cleared, request can no longer launch anything, because it only
            // runs inside activity's lifecycleScope.
            activity = null
        }
    }

    @JavascriptInterface
    fun onBackPressed() {}

    // Sends the page's request over HTTP and hands the response back to the page.
    @JavascriptInterface
    fun request(data: String) {
        PrefixLogger.putPrefixedValue("rf rq tubeesmoew ", data, Logger, TAG)
        // If activity is null, no coroutine starts and the page never gets a reply.
        activity?.lifecycleScope?.launch {
            val request = JsonHelper.fromJsonString(JsHelper.JsRequest::class.java, data)

            Logger.d(StringDecoder.decode("JseepHrl"), StringDecoder.decode("rbedesy toiuq s ") + request)
            val resultData = suspendCancellableCoroutine<String> { continuation ->
                val url = request?.data?.url
                // A missing or blank URL resumes at once with a null-body payload built from
                // eventId and name. These fall back to 0 and a decoded default when the JSON did
                // not parse, so the page still gets an answer.
                if (url == null || url.isBlank()) {
                    Logger.d(StringDecoder.decode("JseepHrl"), StringDecoder.decode("saet1g"))
                    continuation.resume(JsHelper.buildJsonPayload(request?.eventId ?: 0, request?.name ?: StringDecoder.decode(""), null))
                    return@suspendCancellableCoroutine
                }
                try {
                    val body = JsHelper.toFormBody(request!!.data!!.param)
                    // The first request stores the client in JsHelper, and later requests reuse
                    // it.
                    val client = JsHelper.httpClient ?: HttpClientFactory.create().also {
                        JsHelper.httpClient = it
                    }
                    val okhttpRequest = Request.Builder()
                        .url(url)
                        .post(body)
                        .build()
                    // JsRequestCallback is given the continuation, so the coroutine stays
                    // suspended until that callback resumes it.
                    client?.newCall(okhttpRequest)?.enqueue(JsRequestCallback(url, continuation, request))
                } catch (ex: Exception) {
                    // A failure while building the body or the request resumes with the same
                    // null-body payload as a blank URL.
                    Logger.d(StringDecoder.decode("JseepHrl"), StringDecoder.decode("saet4g"))
                    continuation.resume(JsHelper.buildJsonPayload(request!!.eventId, request.name, null))
                }
            }
            ResponseLogger.appendAndLog("r oert pesssn", StringBuilder(), resultData, Logger, TAG)
            web.loadUrl(StringDecoder.decode("jpFC(tnlspaapbiivcatrlA:kccnnooau") + resultData + ")")
        }
    }

    @JavascriptInterface
    fun staticsReport(name: String, params: String) {
        Logger.log(TAG, ErrorDispatcher.concat("sa =r", StringBuilder(), name, " =p", params))
        val item: EventBuilder = EventBuilder(name)
        // Each JSON field is copied as a string. On any exception the error is only logged, and
        // the event is still reported with whatever params were added before it.
        if (params.length > 0) {
            try {
                val jsonObject = JSONObject(params)
                val keys: Iterator<String> =
                    jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value: String = jsonObject.getString(key)
                    item.putParam(key, value)
                }
            } catch (e: Exception) {
                Logger.log(TAG, e.message)
            }
        }
        Analytics.EventDispatcher.report(item, false, 3)
    }
}
