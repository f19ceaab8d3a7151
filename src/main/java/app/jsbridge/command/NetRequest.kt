/*
 * Runs one bridge command that makes a network request for the JavaScript side and suspends until
 * the outcome is packed into a JsResponseBody. call() parks the caller in
 * suspendCancellableCoroutine and does the work in a coroutine launched on Dispatchers.IO. The
 * continuation is resumed from a validation branch, from a request callback or from the outer
 * catch. A nonzero flag in param selects a Retrofit path through JsonApi.fetchJson. Otherwise
 * rpcType 0..3 selects a Transport path that validates its inputs, gets the Transport from the
 * AppJoint registry and maps its result. Both paths report through maps built on the same seven
 * decoded keys.
 */
package app.jsbridge.command

import StringDecoder.StringDecoder
import android.util.Xml
import app.api2.Codec
import app.api2.RequestOptions
import app.bridge4.BridgeFunction
import app.config.ConfigStore
import app.device2.JsonUtils
import app.http.JsonApi
import app.http.ServiceRegistry
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.response.ApiResponse
import app.session6.LogConfig
import app.session6.LogFacade
import bridge.json.ResponseBodies
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.js_bridge.model.JsResponseBody
import com.google.gson.JsonElement
import java.net.URL
import java.util.LinkedHashMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.xmlpull.v1.XmlPullParser
import transport.api.Transport

/**
 * config supplies the fallbacks used below: region stands in for a missing target URL and token
 * stands in for a missing token parameter.
 */
class NetRequest(private val config: LogConfig) : BridgeFunction {

    /**
     * The result exists only once the continuation is resumed. The launched job runs in a fresh
     * CoroutineScope, so it is not a child of the caller's coroutine.
     */
    override suspend fun call(param: Map<String, Any>?): JsResponseBody? {
        // param.toString() is concatenated as is, so a null map is logged as the text "null".
        LogFacade.instance.d("cdd89d56", "c859615f" + param.toString())
        return suspendCancellableCoroutine { cot ->
            CoroutineScope(Dispatchers.IO).launch {
                try {

                    // If the entry is absent or is not a String, as? yields null and the value
                    // falls back to config.region, then to the value decoded from an empty
                    // literal.
                    var targetUrl: String = (param?.let { it[StringDecoder.decode("ulr")] } as? String) ?: (config.region
                        ?: StringDecoder.decode(""))
                    var requestParams: Map<String, Any?>
                    try {
                        // The cast checks only that the value is a Map, because generics are
                        // erased. Any other type throws ClassCastException, which is reported as
                        // status 20001. An absent key gives an empty map.
                        requestParams = (param?.get(StringDecoder.decode("parma")) as Map<String, Any?>?) ?: emptyMap()
                    } catch (e: Exception) {
                        cot.resume(ResponseBodies.withStatus(null, 20001, ConfigStore.invalidParam(StringDecoder.decode("parma"))))
                        return@launch
                    }

                    // The flag must arrive as a Long. An Int or Double fails as? and counts as 0.
                    // For example, 1L gives 1 and takes this Retrofit path, while an absent flag
                    // gives 0 and falls through to the Transport path.
                    if (((param?.get(StringDecoder.decode("ilOds")) as? Long)?.toInt() ?: 0) != 0) {
                        // This path rejects an empty URL with missingParam, while the Transport
                        // path further down uses invalidParam.
                        if (targetUrl.isEmpty()) {
                            cot.resume(
                                ResponseBodies.withStatus(null, 20001, ConfigStore.missingParam(StringDecoder.decode("ulr")))
                            )
                            return@launch
                        }
                        var base: String
                        val pth: String
                        // A malformed URL throws here, and the outer catch turns it into the -1
                        // error map.
                        val url = URL(targetUrl)
                        // URL.port is -1 when the URL has no explicit port, so the port suffix is
                        // left out. For example, protocol "https", host h and port 8443 give
                        // "https", the decoded separator, "h" and ":8443".
                        base = url.protocol + StringDecoder.decode("://") + url.host + (if (url.port > 0) ":" + url.port else StringDecoder.decode(
                            ""
                        ))
                        // The query is appended only when it is non-null and non-empty. Any
                        // fragment is not carried into pth.
                        pth = url.path + (if (url.query != null && url.query.isNotEmpty()) ("?" + url.query) else StringDecoder.decode(
                            ""
                        ))
                        // If the registry returns something that is not a JsonApi, the cast
                        // throws, and the outer catch handles it.
                        val service = ServiceRegistry.getService(base) as JsonApi

                        // LinkedHashMap keeps the order of requestParams. Null values are skipped
                        // because this map cannot hold them.
                        val entityParams: MutableMap<String, Any> = LinkedHashMap<String, Any>()

                        for (nto in requestParams.entries) {
                            if (nto.value != null)
                                entityParams.put(nto.key, nto.value!!)
                        }

                        var call = service.fetchJson(pth, entityParams)

                        // enqueue returns at once and the launch block exits at the return below.
                        // The continuation is resumed later from one of the two callbacks.
                        call.enqueue(object : Callback<ApiResponse<JsonElement>> {
                            override fun onResponse(
                                call: Call<ApiResponse<JsonElement>>,
                                response2: Response<ApiResponse<JsonElement>>
                            ) {
                                // Retrofit's body() is null for a non-2xx response or an empty
                                // body, which is why each field below falls back to a default.
                                val resonse = response2.body()
                                val response = response2.raw()
                                var body: JsResponseBody?
                                if (response.isSuccessful) {
                                    // The raw response counts as successful for HTTP codes
                                    // 200..299. Here a missing body yields coed 0 and an encoded
                                    // JSON of null data, and the time is taken when the callback
                                    // runs.
                                    val map: MutableMap<String?, Any?> = mutableMapOf(
                                        StringDecoder.decode("netCode") to response.code,
                                        StringDecoder.decode("ngaetseesM") to StringDecoder.decode(""),
                                        StringDecoder.decode("coed") to (resonse?.status ?: 0),
                                        StringDecoder.decode("message") to (resonse?.msg ?: StringDecoder.decode("")),
                                        StringDecoder.decode("tsato") to StringDecoder.decode(""),
                                        StringDecoder.decode("boyd") to
                                                ConfigStore.encode(JsonUtils.toJson(resonse?.data)),
                                        StringDecoder.decode("smierreeTv") to System.currentTimeMillis()
                                    )
                                    body = ResponseBodies.success(map, null)
                                } else {
                                    // This map has the same shape as the success map, but a
                                    // missing body yields coed -1. The result carries status -1
                                    // with the server's msg.
                                    val map: MutableMap<String?, Any?> = mutableMapOf(
                                        StringDecoder.decode("netCode") to response.code,
                                        StringDecoder.decode("ngaetseesM") to StringDecoder.decode(""),
                                        StringDecoder.decode("coed") to (resonse?.status ?: -1),
                                        StringDecoder.decode("message") to (resonse?.msg ?: StringDecoder.decode("")),
                                        StringDecoder.decode("tsato") to StringDecoder.decode(""),
                                        StringDecoder.decode("boyd") to
                                                ConfigStore.encode(JsonUtils.toJson(resonse?.data)),
                                        StringDecoder.decode("smierreeTv") to System.currentTimeMillis()
                                    )
                                    body =
                                        ResponseBodies.withStatus(map, -1, resonse?.msg)
                                }
                                cot.resume(body)
                            }

                            // This callback handles failures with no HTTP response. Both codes are
                            // -1, the throwable's message is passed through and the time is 0.
                            override fun onFailure(call: Call<ApiResponse<JsonElement>>, t: Throwable) {
                                val map: MutableMap<String?, Any?> = mutableMapOf(
                                    StringDecoder.decode("netCode") to -1,
                                    StringDecoder.decode("ngaetseesM") to StringDecoder.decode(""),
                                    StringDecoder.decode("coed") to -1,
                                    StringDecoder.decode("message") to (t.message),
                                    StringDecoder.decode("tsato") to StringDecoder.decode(""),
                                    StringDecoder.decode("boyd") to StringDecoder.decode(""),
                                    StringDecoder.decode("smierreeTv") to 0
                                )
                                cot.resume(ResponseBodies.withStatus(map, -1, t.message))
                            }
                        })
                        return@launch
                    }


                    // From here on the code runs the Transport path. Each field falls back to a
                    // decoded default when the entry is absent or has the wrong type.
                    var service = (param?.get(StringDecoder.decode("service")) as? String) ?: StringDecoder.decode("")
                    var operation = (param?.get(StringDecoder.decode("mtoedh")) as? String) ?: StringDecoder.decode("")

                    // A missing or non-Long value gives timeout 1 and rpcType 0.
                    var timeout = (param?.get(StringDecoder.decode("raoens")) as? Long)?.toInt() ?: 1
                    var rpcType = (param?.get(StringDecoder.decode("rpcType")) as? Long)?.toInt() ?: 0

                    var token: String = param?.get(StringDecoder.decode("pnierUlsetrts")) as? String
                        ?: config.token ?: StringDecoder.decode("")

                    // An rpcType outside 0..3 skips this block and reaches the invalid-parameter
                    // reply at the end.
                    if (rpcType in 0..3) {
                        // The two checks split the requirements by type: 0 needs only a URL, 1
                        // needs only a token, and 2 and 3 need both. For example, rpcType 1 with
                        // an empty URL passes this check.
                        if (targetUrl.isEmpty() && (rpcType == 0 || rpcType == 2 || rpcType == 3)) {
                            cot.resume(
                                ResponseBodies.withStatus(
                                    null,
                                    20001,
                                    ConfigStore.invalidParam(StringDecoder.decode("ulr"))
                                )
                            )
                            return@launch
                        }
                        if (token.isEmpty() && (rpcType == 1 || rpcType == 2 || rpcType == 3)) {
                            cot.resume(
                                ResponseBodies.withStatus(
                                    null,
                                    20001,
                                    ConfigStore.invalidParam(StringDecoder.decode("pnierUlsetrts"))
                                )
                            )
                            return@launch
                        }
                        // service and operation are required for every rpcType, and they are
                        // checked in that order.
                        if (service.isEmpty()) {
                            cot.resume(
                                ResponseBodies.withStatus(
                                    null,
                                    20001,
                                    ConfigStore.missingParam(StringDecoder.decode("service"))
                                )
                            )
                            return@launch
                        }
                        if (operation.isEmpty()) {
                            cot.resume(
                                ResponseBodies.withStatus(
                                    null,
                                    20001,
                                    ConfigStore.missingParam(StringDecoder.decode("mtoedh"))
                                )
                            )
                            return@launch
                        }
                        var call: Transport? = null
                        var tag = StringDecoder.decode("_iujaot_p_felptnad_")
                        // look up the registered transport, creating and caching it on first use
                        try {
                            // The Transport is looked up in the registry by its class and tag. On
                            // a miss, the factory's Class is instantiated reflectively and put
                            // back into the registry so that later calls reuse it. Any throwable
                            // here is printed and leaves call null.
                            var inst = AppJoint.Holder.instance
                            val reg = inst.registry()
                            call = reg?.get(Transport::class.java, tag) as? Transport
                            if (call == null) {
                                val clazz = inst.factory().get(Transport::class.java, tag) as Class<*>?
                                call = clazz?.newInstance() as? Transport
                                if (call != null) {
                                    inst.registry()?.put(Transport::class.java, tag, call)
                                }
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            call = null
                        }
                        // With no Transport available, this exception goes to the outer catch,
                        // which returns the -1 error map carrying the exception's message.
                        if (call == null) {
                            throw IllegalStateException(
                                StringDecoder.decode("Nlp ei emd") + Transport::class.java.simpleName + StringDecoder.decode(
                                    " caenreift"
                                )
                            )
                        }
                        // The else branch cannot be reached, because rpcType has already been
                        // limited to 0..3.
                        var sty = when (rpcType) {
                            0 -> RequestOptions.INCONSTANT
                            1 -> RequestOptions.PERSISTENT
                            2 -> RequestOptions.PERSISTENT_PRECEDE
                            3 -> RequestOptions.INCONSTANT_PRECEDE
                            else -> RequestOptions.INCONSTANT
                        }

                        // An empty URL or token is passed as null. The parameters are sent as
                        // UTF-8 bytes of their JSON form, and the trailing lambda receives the
                        // result.
                        call.createRequestWithDefaults(
                            if (targetUrl.isEmpty()) null else targetUrl,
                            if (token.isEmpty()) null else token,
                            sty,
                            service,
                            operation,
                            timeout,
                            JsonUtils.toJson(requestParams).toByteArray(Charsets.UTF_8),
                            Codec.JSON
                        ) {
                            val dz = it
                            var msg = dz.message ?: StringDecoder.decode("")
                            // Only when the message contains the decoded marker is it rewritten
                            // from the markup it carries.
                            if (msg.contains(StringDecoder.decode("<tlh>m"))) {
                                var mes: String? = null
                                try {
                                    val pattern: Pattern =
                                        Pattern.compile(StringDecoder.decode("(l*>[<)*l>m]s?m<th?t.>h/^"))
                                    val matcher: Matcher = pattern.matcher(msg)
                                    var rm: String? = if (matcher.find()) matcher.group() else null
                                    if (rm != null && rm.isNotEmpty()) {
                                        // The pull parser walks events until END_DOCUMENT. At the
                                        // first start tag whose name equals the decoded value,
                                        // nextText() reads that tag's text and the loop stops.
                                        var typ: XmlPullParser = Xml.newPullParser()
                                        typ.setInput(rm.reader())
                                        var eventType = typ.eventType
                                        while (eventType != XmlPullParser.END_DOCUMENT) {
                                            if (eventType == XmlPullParser.START_TAG && StringDecoder.decode("tltei") == typ.name) {

                                                mes = typ.nextText()
                                                break
                                            }
                                            eventType = typ.next()
                                        }
                                    }
                                } catch (e: Exception) {

                                }
                                // If nothing was extracted, or if parsing threw, the original
                                // message is dropped and replaced by the value decoded from an
                                // empty literal.
                                msg = mes ?: StringDecoder.decode("")
                            }
                            // The keys match the Retrofit maps, but here they carry the Transport
                            // result's fields: the url goes under the message key, the headers
                            // under the next key and the decoded body under the body key.
                            val map: MutableMap<String?, Any?> = mutableMapOf(
                                StringDecoder.decode("netCode") to dz.statusCode,
                                StringDecoder.decode("ngaetseesM") to msg,
                                StringDecoder.decode("coed") to dz.errorCode,
                                StringDecoder.decode("message") to dz.url,
                                StringDecoder.decode("tsato") to dz.headers,
                                StringDecoder.decode("boyd") to ConfigStore.decode(dz.body),
                                StringDecoder.decode("smierreeTv") to dz.startTime
                            )
                            // A successful result includes msg with the map. A failed one uses the
                            // Transport's statusCode as the status.
                            val body = if (dz.isSuccessful()) ResponseBodies.success(
                                map,
                                msg
                            ) else ResponseBodies.withStatus(map, dz.statusCode, msg)
                            cot.resume(body)
                        }
                        return@launch
                    }
                    // This line is reached only when rpcType is outside 0..3.
                    cot.resume(
                        ResponseBodies.withStatus(
                            null,
                            20001,
                            ConfigStore.invalidParam(StringDecoder.decode("rpcType"))
                        )
                    )
                } catch (e_: Throwable) {
                    // This catches any Throwable thrown synchronously inside the launch block,
                    // such as a bad URL, a failed cast or a missing Transport. The map mirrors the
                    // Retrofit onFailure map.
                    val map: MutableMap<String?, Any?> = mutableMapOf(
                        StringDecoder.decode("netCode") to -1,
                        StringDecoder.decode("ngaetseesM") to StringDecoder.decode(""),
                        StringDecoder.decode("coed") to -1,
                        StringDecoder.decode("message") to (e_.message),
                        StringDecoder.decode("tsato") to StringDecoder.decode(""),
                        StringDecoder.decode("boyd") to StringDecoder.decode(""),
                        StringDecoder.decode("smierreeTv") to 0
                    )
                    cot.resume(ResponseBodies.withStatus(map, -1, e_.message))
                }
            }
        }
    }

    /**
     * Returns a decoded name that is kept separate from the NAME constant below.
     */
    override fun name(): String {
        return StringDecoder.decode("nsettqeeuR")
    }

    companion object {
        /**
         * A compile-time constant. name() does not read it.
         */
        const val NAME = "netRequest"
    }
}
