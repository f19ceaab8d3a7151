/*
 * Connects JavaScript in a host view to native code in both directions. dispatchMessages parses
 * incoming text into JsBridgeResponseModel items and runs ResponseDispatcher for each one in its
 * own coroutine. handleMessage answers by registered BridgeFunction name, by the built-in
 * isSupportMethod query, or with a status 10000 reply. Every answer leaves through sendResponse,
 * which escapes the JSON and evaluates a script on host. Outgoing requests wait in pendingRequests
 * until ready is set and scheduleFlush posts FLUSH_MESSAGE. The handler then drains the queue
 * under the bridge's lock, storing each callback under a new id.
 */
package app.bridge3

import app.call.ui.StringTrimmer
import app.bridge4.JsHandler
import app.bridge4.BridgeFunction

import app.model4.StringListProvider

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.js_bridge.model.JsBridgeResponseModel
import com.prirerex.lib.js_bridge.model.JsResponseBody
import com.prirerex.lib.js_bridge.model.NativeRequestModel
import com.prirerex.lib.js_bridge.utils.GsonUtils
import com.google.gson.reflect.TypeToken

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.webkit.JavascriptInterface

import java.io.IOException
import java.io.StringWriter

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.ui7.WeakHandler
import app.analytics.Logger

import background.AppCoroutines
import escape.EscapeTranslators
import json.ResponseMapper
import StringDecoder.StringDecoder

/**
 * The message code the handler reacts to; scheduleFlush checks hasMessages on it so at most one
 * flush is queued.
 */
private const val FLUSH_MESSAGE = 19013921

open class JsBridge(val context: Context?, val host: JsHandler) {

    /**
     * Until this is true, scheduleFlush returns at once and queued requests stay in
     * pendingRequests.
     */
    @Volatile
    var ready = false

    /**
     * Set when a flush message is posted and cleared by the handler after draining, so a second
     * post is skipped meanwhile.
     */
    @Volatile
    var flushScheduled = false

    /**
     * Incremented only inside the synchronized flush block; it numbers outgoing request ids.
     */
    var requestCounter = 0L

    // Callbacks of requests sent to JS, keyed by request id
    val callbacks = HashMap<String, (Map<String, Any>) -> Unit>()

    /**
     * LoggerInitializer runs once, on the first getLogger call, and lazy keeps its result even
     * when that result is null, so a failed lookup leaves logging off for this bridge.
     */
    val lazyLogger = lazy(LoggerInitializer)

    // Functions callable from JS, keyed by name
    val handlers = HashMap<String, BridgeFunction>()

    fun getLogger(): Logger? {
        return lazyLogger.value
    }

    val handler = WeakHandler<JsBridge>({ msg ->
        if (msg.what == FLUSH_MESSAGE) {
            // The lambda's this is the bridge, so the drain holds the bridge instance's monitor.
            synchronized(this) {
                if (!pendingRequests.isNullOrEmpty()) {
                    try {
                        // The queue is copied and emptied before sending. runCatching isolates
                        // each item: one failed send does not stop the rest, and the failed item
                        // is not re-queued.
                        val batch = pendingRequests.toList()
                        pendingRequests.clear()
                        batch.forEach {
                            runCatching {
                                // The id is a decoded prefix, the counter and the current millis;
                                // for example, the third request at time T gets prefix + "3_" + T.
                                val requestId = StringDecoder.decode("anrdid_o") + (++requestCounter) + "_" + System.currentTimeMillis()
                                // The callback is stored before sending, so a reply carrying this
                                // id can already be matched.
                                callbacks[requestId] = it.callback
                                val model = JsBridgeResponseModel().apply {
                                    id = requestId
                                    type = StringDecoder.decode("rqe")
                                    data = it.data
                                    name = it.name
                                }
                                sendResponse(model)
                            }
                        }
                    } catch (e: Exception) {
                        getLogger()?.e(StringDecoder.decode("CBmgrJnsdmoioe"),
                            StringDecoder.decode("deru:tlr qesraeeRo") + e.message, e)
                    }
                }
                // The flag is cleared before calling scheduleFlush again; that call posts a new
                // flush only if requests are queued once more.
                flushScheduled = false
                scheduleFlush()
            }
        }
    }, this)

    // Requests waiting to be sent to JS
    val pendingRequests = ArrayList<NativeRequestModel>()

    @JavascriptInterface
    fun callNative() {
        AppCoroutines.launch {

        }
    }

    @JavascriptInterface
    fun register() {
        getLogger()?.d(StringDecoder.decode("CBmgrJnsdmoioe"), StringDecoder.decode("jnoe  siilelgtrtvaca tse r"))
        AppCoroutines.launch {
        }
    }

    /**
     * The incoming model is reused as the reply, keeping its id and name and overwriting type and
     * data.
     */
    suspend fun handleMessage(model: JsBridgeResponseModel) {
        val function = handlers[model.name]
        model.type = StringDecoder.decode("reps")
        if (function == null) {
            val body: JsResponseBody
            if (model.name == "isSupportMethod") {
                val data = model.data
                var provider: StringListProvider? = null
                val requested = data?.get(StringDecoder.decode("methods"))
                val methods = ArrayList<String>()
                // A missing or non-list entry leaves methods empty, so the reply carries an empty
                // map.
                if (requested is List<*>) {
                    methods.addAll(requested as Collection<String>)
                }
                val supported = ArrayList<String>(handlers.keys)
                val serviceName = StringDecoder.decode("_iujaot_p_felptnad_")
                // This uses the same cache-then-registry lookup as LoggerInitializer. Any
                // Throwable leaves provider null, and only handler names then count as supported.
                try {
                    val appJoint = AppJoint.Holder.instance
                    val cached = appJoint.serviceCache()?.get(StringListProvider::class.java, serviceName)
                    var impl = cached as? StringListProvider
                    if (impl == null) {
                        val implClass = appJoint.registry().findImplementation(StringListProvider::class.java, serviceName) as Class<*>?
                        val created = implClass?.newInstance()
                        impl = created as? StringListProvider
                        if (impl != null) {
                            appJoint.serviceCache()?.put(StringListProvider::class.java, serviceName, impl)
                        }
                    }
                    provider = impl
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                if (provider != null) {
                    val extra = provider.names()
                    if (extra != null) {
                        supported.addAll(extra)
                    }
                }
                // 1 for each requested method that is supported, else 0
                val supportMap = HashMap<String, Int>()
                for (method in methods) {
                    // Example: request ["a","b"] with handler "a" registered gives {"a":1,"b":0};
                    // a repeated name ends up as a single key.
                    supportMap[method] = if (supported.contains(method)) 1 else 0
                }
                body = JsResponseBody()
                body.data = supportMap
            } else {
                body = JsResponseBody()
                // A name with no handler and no built-in meaning gets status 10000 and empty data.
                body.status = 10000
                body.data = emptyMap<String, Any>()
            }
            model.data = ResponseMapper.toMap(body)
            sendResponse(model)
        } else {
            val result = function.handle(model.data)
            model.data = ResponseMapper.toMap(result)
            sendResponse(model)
        }
    }

    /**
     * The step order is fixed: each replace sees the output of the one before it, with both
     * pattern and replacement coming from StringDecoder.decode.
     */
    fun sendResponse(model: JsBridgeResponseModel) {
        val json = try {
            GsonUtils.gson.toJson(model)
                .replace(StringDecoder.decode("\\"), StringDecoder.decode("\\\\"), false)
                .replace(StringDecoder.decode("\""), StringDecoder.decode("\\\""), false)
                .replace(StringDecoder.decode("'"), StringDecoder.decode("\\'"), false)
                .replace(StringDecoder.decode("\u000C"), StringDecoder.decode("\\f"), false)
                .replace(StringDecoder.decode("\t"), StringDecoder.decode("\\t"), false)
                .replace(StringDecoder.decode("\r"), StringDecoder.decode("\\r"), false)
                .replace(StringDecoder.decode("\n"), StringDecoder.decode("\\n"), false)
                .replace(StringDecoder.decode("("), StringDecoder.decode("\\02u80"), false)
                .replace(StringDecoder.decode(")"), StringDecoder.decode("\\02u90"), false)
        } catch (e: Throwable) {
            // Any serialization failure is logged, and a decoded fallback is sent instead so a
            // reply still goes out.
            Log.e(StringDecoder.decode("Jsorinroste Url"), e.toString())
            StringDecoder.decode("{}")
        }
        getLogger()?.d(StringDecoder.decode("CBmgrJnsdmoioe"), StringDecoder.decode("naalv: c lsitje ") + json)
        AppCoroutines.launch {
            // The escaped JSON fills the decoded format template. The null callback means the
            // script's return value is ignored.
            host.evaluateJavascript(String.format(StringDecoder.decode("jpddga:.esies)Sn'ta%BMshv_aeJ(sgilercar'"), json), null)
        }
    }

    /**
     * Handles a JSON array of messages from JS; failures are logged.
     */
    fun onMessage(messages: String?) {
        // All failures, including a second parse error, stop here and are logged together with the
        // raw input.
        try {
           dispatchMessages(messages)
        } catch (e: Throwable) {
            getLogger()?.e(StringDecoder.decode("CBmgrJnsdmoioe"),
                StringDecoder.decode("hsrlensdee:rno rReopa") + e.message + " " + messages, e)
        }
   }

    fun dispatchMessages(messagesJson: String?) {
        getLogger()?.d(StringDecoder.decode("CBmgrJnsdmoioe"), StringDecoder.decode("jnsta:i laec vl ") + messagesJson)
        val responseList: Array<JsBridgeResponseModel> = try {
            val type = TypeToken.getArray(JsBridgeResponseModel::class.java).type
            GsonUtils.gson.fromJson(messagesJson, type)
        } catch (e: Exception) {
            // 反转义一次后重试，并去掉外层引号
            val unescaper = EscapeTranslators.unescaper
            // A null payload stays null and then throws at the !! below, which onMessage logs.
            val unescaped: String? = if (messagesJson == null) {
                null
            } else {
                try {
                    val writer = StringWriter(messagesJson.length * 2)
                    unescaper.translate(messagesJson, writer)
                    writer.toString()
                } catch (e1: IOException) {
                    throw RuntimeException(e1)
                }
            }
            // If the text starts with the decoded marker, it is trimmed with StringTrimmer.trim(…,
            // 1, 1) before the retry; an error from this parse is not caught here.
            val toTryDecode = if (unescaped!!.startsWith(StringDecoder.decode("\""))) StringTrimmer.trim(unescaped, 1, 1) else unescaped
            val type = TypeToken.getArray(JsBridgeResponseModel::class.java).type
            GsonUtils.gson.fromJson(toTryDecode, type)
        }
        responseList.forEach { parsedMessage ->
            // Use the scope of the nearest lifecycle owner in the context chain
            var current: Context? = context
            // The loop unwraps ContextWrapper.baseContext until it finds a LifecycleOwner or
            // reaches a context that is not a wrapper.
            while (current !is LifecycleOwner && current is ContextWrapper) {
                current = current.baseContext
            }
            // Without an owner, including a null context, the message runs in GlobalScope and is
            // not cancelled with any lifecycle.
            val owner = current as? LifecycleOwner
            (if (owner != null) owner.lifecycle.coroutineScope else GlobalScope).launch {
                (ResponseDispatcher(this@JsBridge, parsedMessage, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }

    fun scheduleFlush() {
        // All three guards must pass. For example, when ready is false nothing is posted even if
        // requests are queued.
        if (!ready || flushScheduled || handler.hasMessages(FLUSH_MESSAGE)) return
        if (pendingRequests.isNotEmpty()) {
            flushScheduled = true
            handler.sendEmptyMessage(FLUSH_MESSAGE)
        }
    }

}
