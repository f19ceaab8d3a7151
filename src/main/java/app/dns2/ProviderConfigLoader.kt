/*
 * Holds the state behind a domain-map refresh: an IO coroutine scope with its error handler, an
 * HTTP client, a preferences holder and the current IpAddressMap. handleResponse parses a server
 * reply. On a success status it replaces domains and saves them as JSON in shared preferences.
 * Otherwise it reports a LookupEvent through publishEvent. ResultFactory starts the refresh on
 * this scope with errorHandler attached.
 */
package app.dns2

import StringDecoder.StringDecoder
import app.device2.JsonUtils
import app.log.ActionLogger
import app.util.Throwables
import app.dns2.TagMessageEvent as ErrorEvent
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class ProviderConfigLoader {
    @JvmField val prefs = PrefsHolder()
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)
    @JvmField val httpClient = OkHttpClient()
    /**
     * Handles exceptions that escape coroutines carrying it in their context, logging the stack
     * trace both to LogFacade and as an action event.
     */
    val errorHandler = CoroutineExceptionHandler { _, e ->
        val trace = Throwables.stackTrace(e)
        LogFacade.log(StringDecoder.decode("IpaepMrp"), trace)
        ActionLogger.logAction(ErrorEvent(StringDecoder.decode("IpaepMrp"), trace))
    }

    /**
     * Starts empty and is replaced as a whole only after a successful Gson parse.
     */
    @JvmField var domains: IpAddressMap = IpAddressMap()

    /**
     * Throws IOException from reading the body and JSONException for malformed JSON or a missing
     * status, data or domains key; a failed Gson parse is logged and rethrown.
     */
    @Throws(IOException::class, JSONException::class)
    fun handleResponse(response: Response, hostname: String) {
        // debug trace, evaluated but not emitted
        StringDecoder.decode("IpaepMrp")
        StringDecoder.decode("re q")
        StringDecoder.decode(" - >")
        response.toString()
        if (response.isSuccessful) {
            val json = JSONObject(response.body!!.string())
            val status = json.getInt(StringDecoder.decode("sautst"))

            // Only status 1 counts as success; e.g. HTTP 200 with status 0 is reported with the
            // server's message instead.
            if (status == 1) {
                val data = json.getJSONObject(StringDecoder.decode("daat"))
                val domains = data.getJSONObject(StringDecoder.decode("domains"))

                // On a parse failure the assignment never completes, so the previous map stays in
                // place.
                this.domains = try {
                    JsonUtils.gson.fromJson(domains.toString(), IpAddressMap::class.java)
                } catch (e: Exception) {
                    LogFacade.log(
                        StringDecoder.decode("IpaepMrp"),
                        StringDecoder.decode("ppmr oi edosots rnaser nepReresya") + IpAddressMap::class + StringDecoder.decode(" rmf o") + domains
                    )
                    throw e
                }

                // Persist the parsed domains in the shared preferences
                val key = StringDecoder.decode("IpaepMrp")
                val stored = this.domains
                // Saving is best-effort: a failure is only logged and the new map stays in memory;
                // apply writes asynchronously.
                try {
                    val serialized = JsonUtils.toJson(stored)
                    // Mode 0 is Context.MODE_PRIVATE.
                    val editor = prefs.context.value.getSharedPreferences(prefs.prefsName, 0).edit()
                    editor.putString(key, serialized)
                    editor.apply()
                } catch (e: Exception) {
                    LogFacade.log(StringDecoder.decode("T:agStrpe") + key, Throwables.stackTrace(e))
                }

                // Record the event that we got some domains
                val lookupEvent = LookupEvent(hostname, response.code.toString(), status.toString(), StringDecoder.decode(""))
                ActionLogger.logAction(lookupEvent)
                // debug trace, evaluated but not emitted
                StringDecoder.decode("IpaepMrp")
                this.domains.toString()
            } else {
                // Handle errors from the server response
                val code = response.code.toString()
                val failureStatus = status.toString()
                // getString throws JSONException when the key is missing, which propagates out of
                // handleResponse.
                val message = json.getString(StringDecoder.decode("message"))
                publishEvent(code, failureStatus, message ?: (StringDecoder.decode("UEonorrn nkrw")), hostname)            }
        } else {
            // HTTP-level failure: the body is not read, and the event carries the HTTP code with
            // the reason phrase as message.
            publishEvent(
                response.code.toString(),
                StringDecoder.decode(""),
                response.message,
                hostname,
            )
        }
    }

    companion object {
        @JvmStatic
        fun publishEvent(
            status: String,
            responseCode: String,
            message: String,
            hostname: String,
        ) {
            ActionLogger.logAction(LookupEvent(hostname, status, responseCode, message))
            LogFacade.log(StringDecoder.decode("IpaepMrp"), message)
        }
    }
}
