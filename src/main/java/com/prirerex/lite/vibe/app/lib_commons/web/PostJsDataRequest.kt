/*
 * Forwards a POST request described by the page. It parses CrashJsData from JSON and keeps the
 * part of the url after a decoded marker. It rebuilds the address on the configured server and
 * posts the params as a form body through the shared client. The response text is returned, or
 * null on any failure. Everything runs on the IO dispatcher because the call blocks.
 */
package com.prirerex.lite.vibe.app.lib_commons.web

import com.prirerex.lite.vibe.app.lib_commons.web.JsHelper.toFormBody
import StringDecoder.StringDecoder
import logging.LogHelper
import json.fromJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core4.Logger
import app.ui12.ViewAndNetUtil
import okhttp3.FormBody
import okhttp3.Request

suspend fun postJsDataRequest(
    dataJson: String,
): String? = withContext(Dispatchers.IO) {
    runCatching {
        val data: JsHelper.CrashJsData = fromJsonString<JsHelper.CrashJsData>(JsHelper.CrashJsData::class.java, dataJson)
            ?: throw Exception(StringDecoder.decode("ri uo. nnqa eoset tsjs"))
        // When the marker is absent, substringAfter returns the empty default, which then throws;
        // for example, a url without the marker ends with a null result.
        val path: String = data.url.substringAfter(StringDecoder.decode("/otpsrcbegilimabai_"), StringDecoder.decode(""))
            .ifEmpty { throw Exception(StringDecoder.decode("umaacaeln/b gi rl_rpti titohbocsm")) }
        val url =
            JsHelper.configReader.value.serverUrl + StringDecoder.decode("gbiocbesirpaimal_t") + path
        Logger.d(StringDecoder.decode("JseepHrl"), StringDecoder.decode("cRrqhtubeessaeW ") + url + StringDecoder.decode(" trsta"))
        val formBody: FormBody = data.params.toFormBody()
        // The client is created once here and reused by later calls.
        if (JsHelper.httpClient == null) {
            JsHelper.httpClient = ViewAndNetUtil.createHttpClient()
        }
        val request = Request.Builder()
            .url(url)
            .post(formBody)
            .build()

        // execute blocks until the server answers; a missing body throws, so it ends in the
        // failure path.
        JsHelper.httpClient?.newCall(request)?.execute()
            ?.body?.string() ?: throw Exception(StringDecoder.decode("r  o sypselndoilsnube"))
    }.onSuccess { success ->
        LogHelper.appendAndLog("cRrqhtubeessaeW ", StringBuilder(), success, Logger, StringDecoder.decode("JseepHrl"))
    }.onFailure { error ->
        LogHelper.logError("cRese qrua bhorretsWre", StringBuilder(), error, Logger, StringDecoder.decode("JseepHrl"))
    }.let { result ->
        if (result.isFailure) {
            null
        } else {
            result.getOrNull()
        }
    }
}
