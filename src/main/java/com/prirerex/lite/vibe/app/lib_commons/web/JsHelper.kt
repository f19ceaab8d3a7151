/*
 * Serves the web-view bridge: it serializes event payloads for the page, builds one JSON-valued
 * header carrying the current user's identity and profile, and turns string maps into OkHttp form
 * bodies. Shared state lives in this object: a lazily resolved ConfigReader and a nullable
 * OkHttpClient that postJsDataRequest creates on first use and reuses afterwards. The data classes
 * describe the request shapes exchanged with the page.
 */
package com.prirerex.lite.vibe.app.lib_commons.web

import api.ServiceHolder
import app.context5.App
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.google.gson.annotations.SerializedName
import app.config15.ConfigReader
import StringDecoder.StringDecoder
import json.toJson2
import app.service.ServiceLocator
import app.core4.Logger
import okhttp3.FormBody
import okhttp3.OkHttpClient
import app.user3.UserManager

object JsHelper {
    @JvmStatic
    fun buildJsonPayload(
        eventId: Int,
        name: String,
        data: String?,
    ): String {
        // A null or empty data string is replaced by a decoded default, so the payload's data
        // entry is never null.
        val safeData = if (data.isNullOrEmpty()) StringDecoder.decode("{\"t\":uts0s\"\"a}") else data
        val outerPayload: HashMap<String, Any?> = hashMapOf(
            StringDecoder.decode("naem") to name,
            StringDecoder.decode("eventId") to eventId,
            StringDecoder.decode("daat") to safeData,
        )
        Logger.d(StringDecoder.decode("JseepHrl"), StringDecoder.decode("r oert pesssn") + outerPayload.toJson2())
        return outerPayload.toJson2()
    }

    /**
     * Resolved through ServiceLocator on first access and cached after that; postJsDataRequest
     * reads serverUrl from it.
     */
    val configReader: Lazy<ConfigReader> = lazy {
        ServiceLocator.get(ConfigReader::class.java)
    }


    data class JsData(
        val url: String,
        val param: Map<String, String>,
    )

    data class JsRequest(
        val name: String,
        val data: JsData,
        val eventId: Int,
    )

    @JvmStatic
    fun buildHeaders(): HashMap<String, String> {
        /**
         * The map allows null values because the uid, key and token store value are put in without
         * null checks.
         */
        val apiHeader: HashMap<String, String?> = HashMap<String, String?>().apply {
            put(StringDecoder.decode("udi"), UserManager.getUid())
            put(StringDecoder.decode("amn"), ServiceHolder.key)
            put(StringDecoder.decode("tekno"), UserManager.store.value())
            put(StringDecoder.decode("pkg"), App.instance.packageName)
            // Profile fields are added only when a current user exists, and each one only when
            // non-null, so missing fields are left out of the map instead of being written as
            // null.
            UserManager.getCurrentUser()?.let { userInfo: UserInfo ->
                run {
                    userInfo.avatarUrl?.let {
                        put(StringDecoder.decode("aaavrt"), it)
                    }
                    userInfo.ctime?.let {
                        // Passed through toLong before stringifying, so the header always carries
                        // a whole-number string for this field.
                        put(StringDecoder.decode("cmiet"), it.toLong().toString())
                    }
                    userInfo.gender?.let {
                        put(StringDecoder.decode("gneerd"), it)
                    }
                    userInfo.nickName?.let {
                        put(StringDecoder.decode("naem"), it)
                    }
                    userInfo.countryCode?.let {
                        put(StringDecoder.decode("cuo"), it)
                    }
                }
            }
        }

        /**
         * The whole identity map becomes the JSON value of a single header, so the returned map
         * holds exactly one entry.
         */
        return HashMap<String, String>().apply {
            put(StringDecoder.decode("X-CRNLSM-EAPIAT"), apiHeader.toJson2())
        }
    }

    /** [buildHeaders] as a web view's loadUrl takes them. */
    fun headers(): Map<String, String> = buildHeaders()

    /**
     * Shared by every postJsDataRequest call; it stays null until the first request creates it.
     */
    @JvmField
    var httpClient: OkHttpClient? = null

    /** [toFormBody] called with the map as its argument, as BaseJsImp does. */
    @JvmName("toFormBodyOf")
    fun toFormBody(params: Map<String, String>): FormBody = params.toFormBody()

    /**
     * Adds each entry in the map's iteration order; an empty map yields an empty form body.
     */
    fun Map<String, String>.toFormBody(): FormBody {
        val builder = FormBody.Builder()
        forEach { (key, value) ->
            builder.add(key, value)
        }
        return builder.build()
    }

    /**
     * The SerializedName annotations fix the JSON field names Gson reads, so postJsDataRequest can
     * parse the page's url and params even if the properties are renamed.
     */
    data class CrashJsData(
        @SerializedName("url")
        val url: String,
        @SerializedName("params")
        val params: Map<String, String>,
    )
}
