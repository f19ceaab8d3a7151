/*
 * Runs one bridge command that sends a request over either HTTP or a Transport instance, and
 * answers with a map holding a code, a timestamp, a message and, on success, a nested data entry.
 * usesHttp picks the path, and only an explicit zero under its key selects Transport. execute
 * first rejects a blank address unless isTransportWithContext allows it. It then does the work on
 * Dispatchers.IO inside suspendCancellableCoroutine, and resumes the caller from a validation
 * exit, a Transport or Retrofit callback, or the catch-all handler. Validation and HTTP failures
 * carry code 20001, while exceptions thrown while building the request carry 20002.
 */
package app.bridge

import android.util.Base64
import app.api2.Codec
import app.api2.RequestOptions
import app.config.ConfigStore
import app.core4.Logger
import app.config.ConfigStore as ParamMessages
import app.net.api.ApiService
import app.net.api.ServiceHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.response.ApiResponse
import StringDecoder.StringDecoder
import com.prirerex.lib.appjoint.AppJoint
import java.net.URL
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import transport.api.Transport

/**
 * 统一请求命令：按入参选择 HTTP 或 Transport 发起请求，结果以 Map 形式返回
 */
@ScopeMarker(ProcessMode.MAIN)
class RpcCaller : BridgeCommand {
    /**
     * Simple class name, used as the log tag for every Logger call in execute.
     */
    val tag = RpcCaller::class.java.simpleName

    /**
     * Returns the command name, decoded from a literal each time it is called.
     */
    override fun name(): String {
        return StringDecoder.decode("newsqkrReteuot")
    }

    /**
     * HTTP is the default: a missing key, an unsupported type or a non-numeric string all give
     * true, and only a zero gives false. For example, 5L gives true, "0" gives false and "abc"
     * gives true.
     */
    private fun usesHttp(data: Map<*, *>?): Boolean = when (val value = data?.get(StringDecoder.decode("ilOds"))) {
        is Long   -> value != 0L
        is Int    -> value != 0
        is String -> value.toLongOrNull()?.let { it != 0L } ?: true
        else      -> true
    }

    /**
     * Lets a request with a blank address through the first check in execute, but only in
     * Transport mode with rpcType 1 and a non-empty context value.
     */
    private fun isTransportWithContext(data: Map<*, *>?): Boolean {
        // rpcType is accepted only as a Long. An Int or a String turns into null here, so the
        // comparison with 1 fails.
        val rpcType = (data?.get(StringDecoder.decode("rpcType")) as? Long)?.toInt()
        val contextValue = data?.get(StringDecoder.decode("pnierUlsetrts")) as? String
        return !usesHttp(data) && rpcType == 1 && !contextValue.isNullOrEmpty()
    }

    /**
     * Returns from a validation exit or from whichever callback resumes the continuation, so the
     * caller stays suspended until one of them runs.
     */
    override suspend fun execute(data: Map<*, *>?): Map<*, *> {
        Logger.DEFAULT.d(tag, "bf987" + data)

        // A missing or non-String address falls back to a decoded literal, so every check below
        // works on a non-null string.
        val address = data?.get(StringDecoder.decode("ulr")) as String? ?: StringDecoder.decode("")
        // Only a non-blank address, or the Transport-with-context case, gets past this; every
        // other input returns code 20001 at once, before any coroutine is launched.
        when  {
            !address.isBlank() -> Unit
            isTransportWithContext(data) -> Unit
            else -> return mapOf(
                StringDecoder.decode("coed") to 20001,
                StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                StringDecoder.decode("mgs") to StringDecoder.decode("")
            ).also {
                Logger.DEFAULT.w(tag, "43c47357fa2" + it)
            }
        }
        // The request work runs in a fresh CoroutineScope on Dispatchers.IO, which is separate
        // from the caller's scope, and the continuation is the only link back to execute.
        return suspendCancellableCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                // Any exception in this block, such as a bad Base64 payload, a malformed URL, a
                // failed cast or a missing Transport, is turned into a code 20002 map by the outer
                // catch.
                try {
                    // usesHttp is evaluated again here with the same data, so it picks the same
                    // branch that the first check assumed.
                    val useHttp = usesHttp(data)
                    when  {
                        !useHttp -> {
                            // ============1. 使用 Transport 协议请求
                            val payload = data?.get(StringDecoder.decode("parma")) as? String ?: StringDecoder.decode("")
                            val service = data?.get(StringDecoder.decode("service")) as? String ?: StringDecoder.decode("")
                            val methodPath = data?.get(StringDecoder.decode("mtoedh")) as? String ?: StringDecoder.decode("")
                            // timeSlot defaults to 1 and rpcType to 0 when the entries are missing
                            // or are not Longs.
                            val timeSlot = (data?.get(StringDecoder.decode("raoens")) as? Long)?.toInt() ?: 1
                            val rpcType = (data?.get(StringDecoder.decode("rpcType")) as? Long)?.toInt() ?: 0
                            val contextValue = data?.get(StringDecoder.decode("pnierUlsetrts")) as? String ?: StringDecoder.decode("")

                            // Only rpcType values 0 to 3 are sent. Any other value ends in the
                            // else branch with code 20001.
                            when (rpcType) {
                                in (0..3) -> {
                                    when {
                                        // Types 0, 2 and 3 need an address. Each exit resumes the
                                        // continuation and then returns from launch, so no request
                                        // is built.
                                        address.isEmpty() &&  (rpcType == 0 || rpcType == 2 || rpcType == 3)->
                                            return@launch mapOf(
                                                StringDecoder.decode("coed") to 20001,
                                                StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                                                StringDecoder.decode("mgs") to ParamMessages.invalid(StringDecoder.decode("ulr"))
                                            ).let {
                                                continuation.resume(it)
                                            }
                                        // Types 1, 2 and 3 need a context value, which means type
                                        // 2 and type 3 need both an address and a context value.
                                        contextValue.isEmpty() && (rpcType == 1 || rpcType == 2 || rpcType == 3) -> {
                                            return@launch mapOf(
                                                StringDecoder.decode("coed") to 20001,
                                                StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                                                StringDecoder.decode("mgs") to ParamMessages.invalid(StringDecoder.decode("pnierUlsetrts"))
                                            ).let {
                                                continuation.resume(it)
                                            }
                                        }
                                        // These checks run in order, so a request with several
                                        // faults reports only the first: address, then context,
                                        // then service, then method path.
                                        service.isEmpty() -> {
                                            return@launch mapOf(
                                                StringDecoder.decode("coed") to 20001,
                                                StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                                                StringDecoder.decode("mgs") to ParamMessages.required(StringDecoder.decode("service"))
                                            ).let {
                                                continuation.resume(it)
                                            }
                                        }
                                        methodPath.isEmpty() -> {
                                            return@launch mapOf(
                                                StringDecoder.decode("coed") to 20001,
                                                StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                                                StringDecoder.decode("mgs") to ParamMessages.required(StringDecoder.decode("mtoedh"))
                                            ).let {
                                                continuation.resume(it)
                                            }
                                        }
                                    }
                                    // Name under which the Transport is looked up in the AppJoint
                                    // registry and factory.
                                    val jointName = StringDecoder.decode("_iujaot_p_felptnad_")
                                    // Any Throwable raised during lookup or instantiation is
                                    // printed and becomes null, and the elvis then throws
                                    // IllegalStateException, which the outer catch reports as
                                    // 20002.
                                    val transport = try {
                                        val appJoint = AppJoint.Holder.instance
                                        // A registered instance is reused first, so the factory is
                                        // used only on the first lookup or after the registry
                                        // loses the entry.
                                        var instance = appJoint.registry()?.get(Transport::class.java, jointName as String?) as? Transport
                                        if (instance == null) {
                                            val factory = appJoint.factory()
                                            // The factory yields a Class, not an instance. A new
                                            // object is created through its no-argument
                                            // constructor and cast to Transport.
                                            instance = (factory.get(Transport::class.java, jointName as String?) as Class<*>?)?.newInstance() as? Transport
                                            // Caches the new instance in the registry under the
                                            // same name, so later calls take the fast path above.
                                            instance?.let { appJoint.registry()?.put(Transport::class.java, jointName as String?, it) }
                                        }
                                        instance
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                        null
                                    } ?: throw IllegalStateException(StringDecoder.decode("Nlp ei emd") +
                                            Transport::class.java.simpleName +
                                            StringDecoder.decode(" caenreift"))
                                    // An empty address or context is passed as null rather than as
                                    // "". The payload must be standard Base64 without line wraps,
                                    // and it is sent as PROTOBUF.
                                    transport.createRequestWithDefaults(
                                        url = address.takeIf { it.isNotEmpty() },
                                        context = contextValue.takeIf { it.isNotEmpty() },
                                        priority = when (rpcType) {
                                            // The priority follows rpcType: 0 gives INCONSTANT, 1
                                            // gives PERSISTENT, 2 gives PERSISTENT_PRECEDE and 3
                                            // gives INCONSTANT_PRECEDE.
                                            0 -> RequestOptions.INCONSTANT
                                            1 -> RequestOptions.PERSISTENT
                                            2 -> RequestOptions.PERSISTENT_PRECEDE
                                            3 -> RequestOptions.INCONSTANT_PRECEDE
                                            else -> RequestOptions.INCONSTANT
                                        },
                                        service = service,
                                        methodPath = methodPath,
                                        timeSlot = timeSlot,
                                        requestData = Base64.decode(payload, Base64.NO_WRAP),
                                        codec = Codec.PROTOBUF,
                                        onComplete = { response ->
                                            mapOf(
                                                StringDecoder.decode("coed") to response.errorCode,
                                                StringDecoder.decode("mgs") to response.url,
                                                StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                                                StringDecoder.decode("daat") to mapOf(
                                                    StringDecoder.decode("netCode") to response.statusCode,
                                                    StringDecoder.decode("ngaetseesM") to response.message,
                                                    StringDecoder.decode("coed") to response.errorCode,
                                                    StringDecoder.decode("message") to response.url,
                                                    StringDecoder.decode("tsato") to response.headers,
                                                    StringDecoder.decode("boyd") to ConfigStore.describe(response.body),
                                                    StringDecoder.decode("smierreeTv") to response.startTime
                                                )
                                            ).let {
                                                // The caller resumes only when the Transport calls
                                                // onComplete. The outer map carries the error code
                                                // and the response URL, and the nested map carries
                                                // the status, headers, body description and start
                                                // time.
                                                continuation.resume(it)
                                            }
                                        }
                                    )
                                }
                                else -> {
                                    // Reached for rpcType below 0 or above 3, and also reports the
                                    // key for rpcType as invalid.
                                    return@launch mapOf(
                                        StringDecoder.decode("coed") to 20001,
                                        StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                                        StringDecoder.decode("mgs") to ParamMessages.invalid(StringDecoder.decode("rpcType"))
                                    ).let {
                                        continuation.resume(it)
                                    }
                                }
                            }
                        }
                        else -> {
                            // ============2. 使用 HTTP 进行请求
                            val params = data?.get(StringDecoder.decode("parma"))
                            // Throws MalformedURLException for an address that is not a valid URL,
                            // and that exception becomes code 20002.
                            val url = URL(address)
                            // The port is appended only when the URL names one explicitly, because
                            // URL.getPort returns -1 otherwise. With host h and port 8443 the
                            // result ends in "h:8443"; with no port it ends in "h".
                            val baseUrl = url.protocol + StringDecoder.decode("://") + url.host + if (url.port > 0) ":${url.port}" else StringDecoder.decode("")
                            // The query is kept with the path, so with path /a/b and query x=1 the
                            // relative path is "/a/b?x=1", and the base URL holds no path.
                            val path = url.path + if (url.query?.isNotEmpty() == true) "?${url.query}" else StringDecoder.decode("")
                            (ServiceHolder.getService(baseUrl) as ApiService)
                                .request(path, params as Map<String, String>?)
                                .enqueue(object : Callback<ApiResponse<Map<String, Any>>> {
                                    override fun onResponse(
                                        call: Call<ApiResponse<Map<String, Any>>>,
                                        response: Response<ApiResponse<Map<String, Any>>>
                                    ) {
                                        // body() is null when Retrofit has no parsed body, for
                                        // example on a non-2xx response. In that case the code
                                        // falls back to 20001 and the message to the HTTP status
                                        // message.
                                        val body = response.body()
                                        mapOf(
                                            StringDecoder.decode("coed") to (body?.status ?: 20001),
                                            StringDecoder.decode("mgs") to (body?.msg ?: response.message()),
                                            StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                                            StringDecoder.decode("daat") to body?.data,
                                        ).let {
                                            // The continuation is resumed before logging, so the
                                            // caller may continue while the log line is still
                                            // being written.
                                            continuation.resume(it)
                                            Logger.DEFAULT.d(tag, "c8204cd" + it)
                                        }
                                    }
                                    // Network or conversion failures from Retrofit arrive here and
                                    // use the exception's message as the result message.
                                    override fun onFailure(
                                        call: Call<ApiResponse<Map<String, Any>>>,
                                        e: Throwable
                                    ) {
                                        // Uses the same 20001 code as validation errors, so
                                        // callers cannot tell a transport failure from bad input
                                        // by code alone.
                                        mapOf(
                                            StringDecoder.decode("coed") to 20001,
                                            StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                                            StringDecoder.decode("mgs") to e.message
                                        ).let {
                                            continuation.resume(it)
                                            Logger.DEFAULT.w(tag, "43c47357fa2" + it)
                                        }
                                    }
                                })
                        }
                    }
                } catch (e: Throwable) {
                    // 错误处理
                    mapOf(
                        StringDecoder.decode("coed") to 20002,
                        StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                        StringDecoder.decode("mgs") to e.message
                    ).let {
                        // Catches failures thrown inside this launched block, for both the
                        // Transport and HTTP branches, and reports them with code 20002.
                        continuation.resume(it)
                        Logger.DEFAULT.w(tag, "43c47357fa2" + it)
                    }
                }
            }
        }
    }
}
