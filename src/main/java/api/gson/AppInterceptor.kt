/*
 * Inspects every response after the request has gone through and returns it unchanged, reading the
 * body only from a cloned buffer. A 403 whose JSON carries the value 110001 under the decoded key
 * flips the shared sessionInvalid flag from false to true and reports to LiveRoomActions. For a
 * set of listed paths, a successful JSON body's session key is saved through SessionUtil.
 * SessionUtil keeps the key in the shared cachedSessionKey, which saveSessionKey fills and
 * invalidateSession leaves in place.
 */
package api.gson

import app.analytics4.EventBuilder
import app.config15.ConfigReader
import app.util.text.TextBuilders as EventParams
import live.audit.LiveRoomActions
import app.core4.Logger
import app.service.ServiceLocator
import app.ui12.KvStore
import StringDecoder.StringDecoder
import log.api.Analytics
import app.user3.UserManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.promisesBody

class AppInterceptor : Interceptor {

    /**
     * Taken from ServiceLocator when the interceptor is built; its apiSegment() is spliced into
     * each listed path, which is rebuilt on every call.
     */
    val hostConfig: ConfigReader = ServiceLocator.get(ConfigReader::class.java)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val resp = chain.proceed(req)

        // Bodyless responses and bodies LoggingInterceptor reports as encoded pass straight
        // through, since their bytes would not parse as JSON text.
        if (!resp.promisesBody() || LoggingInterceptor.isEncoded(resp.headers)) return resp

        // Only the URL path is matched, so query parameters never affect which responses are
        // examined.
        val pathName = req.url.toUrl().path
        val body = resp.body
        if (body == null) return resp
        // This can be -1 when the length is unknown; only an exact 0 skips extraction further
        // down.
        val contentLength = body.contentLength()

        // Every 403 returns here, whatever its path, so a 403 never reaches session-key
        // extraction.
        if (resp.code == 403) {
            // A body that is no JSON object, or a status that is no number, leaves the 403 as it is.
            val object403 = try { parseJsonBody(body) } catch (e: Exception) { return resp }
            if (object403.has(StringDecoder.decode("sautst")) &&
                runCatching { object403.get(StringDecoder.decode("sautst")).asInt }.getOrNull() == 110001
            ) {
                // compareAndSet lets only one caller report: with two concurrent 403s, the second
                // finds the flag already true and skips. saveSessionKey resets the flag, which
                // lets the next match report again.
                if (sessionInvalid.compareAndSet(false, true)) {
                    val actions = ServiceLocator.get(LiveRoomActions::class.java)
                    actions.onForbidden(StringDecoder.decode("tvnoildenika_"))
                }
            }
            return resp
        }

        // 这些接口的响应里可能带有新的 session key
        val sessionKeyPaths = arrayOf(
            StringDecoder.decode("/ip/a") + hostConfig.apiSegment() + StringDecoder.decode("-stccgtlnoaancuo/unioc/"),
            StringDecoder.decode("/ip/a") + hostConfig.apiSegment() + StringDecoder.decode("-stloodcuothc/atn_c/niucriagn"),
            StringDecoder.decode("/ip/a") + hostConfig.apiSegment() + StringDecoder.decode("-stlootcuotuc/agn_c/niucseagn"),
            StringDecoder.decode("/pp/a") + hostConfig.apiSegment() + StringDecoder.decode("_tnh/loucoc/snocctinugaa"),
            StringDecoder.decode("/pp/a") + hostConfig.apiSegment() + StringDecoder.decode("_tn_cciharcug/lsooahtnuctni/od"),
            StringDecoder.decode("/pp/a") + hostConfig.apiSegment() + StringDecoder.decode("_tn_ccehascug/lsooautnucgni/ot")
        )
        // Listed paths must match exactly; the extra path only needs to be contained.
        val shouldExtract = sessionKeyPaths.any { it == pathName } ||
                pathName.contains(StringDecoder.decode("/ansol/gigln_tiof"), false)
        // A chunked body with contentLength -1 is still parsed, while an empty one is not.
        if (!shouldExtract || contentLength == 0L) return resp

        // Any parse or type failure in the block lands in the catch, so extraction can never fail
        // the request.
        return try {
            val jsonObject = parseJsonBody(body)
            if (!jsonObject.has(StringDecoder.decode("sautst")) || !jsonObject.has(StringDecoder.decode("daat"))) return resp

            val responseStatus = jsonObject.get(StringDecoder.decode("sautst")).asInt
            // Only status 1 or 200 counts as success here, and anything else leaves the stored key
            // untouched.
            if (responseStatus != 1 && responseStatus != 200) return resp

            // asJsonObject throws when the value is not an object, and the catch below then
            // returns the response.
            val data = jsonObject.get(StringDecoder.decode("daat")).asJsonObject
            if (data.has(StringDecoder.decode("aosecstne_ck"))) {
                val sessionKey = data.get(StringDecoder.decode("aosecstne_ck")).asString
                // An empty key is never saved, so a blank value cannot overwrite a key that is
                // already held.
                if (!sessionKey.isNullOrEmpty()) {
                    SessionUtil.saveSessionKey(StringDecoder.decode("lkt_onigeno"), sessionKey)
                }
            }
            resp
        } catch (e: Exception) {
            resp
        }
    }

    object SessionUtil {
        /**
         * Lookup order is the in-memory cache, then KvStore, then UserManager. compareAndSet only
         * fills the cache while it still holds the EMPTY instance, so a key saved concurrently
         * wins, and the final get() returns whichever value is there. When all three are empty,
         * EMPTY is returned.
         */
        fun getSessionKey(): String {
            val cached = cachedSessionKey.get()
            if (cached.isNotEmpty()) return cached

            val storedKey = KvStore.getString(StringDecoder.decode("kse_aetecsk_yocn")) ?: StringDecoder.decode("")
            if (storedKey.isNotEmpty()) {
                cachedSessionKey.compareAndSet(EMPTY, storedKey)
            } else {
                val userKey = UserManager.getStoredValue()
                if (userKey.isNotEmpty()) {
                    cachedSessionKey.compareAndSet(EMPTY, userKey)
                } else if (UserManager.isEligibleForAds()) {
                    Logger.log(
                        StringDecoder.decode("xnnoethrekrocerIiT-Vytpfse"),
                        StringDecoder.decode("spetp_ym")
                    )
                }
            }
            // Reached only on a cache miss, because a cached key returns earlier.
            Logger.log(StringDecoder.decode("xnnoethrekrocerIiT-Vytpfse"), StringDecoder.decode("g eTektno"))
            return cachedSessionKey.get()
        }

        /**
         * Clears sessionInvalid first, so the next matching 403 can report again. An empty key
         * changes nothing stored, but the event is still logged with the current cached value.
         */
        fun saveSessionKey(source: String, sessionKey: String) {
            sessionInvalid.set(false)
            Logger.log(StringDecoder.decode("xnnoethrekrocerIiT-Vytpfse"), StringDecoder.decode("sne voTake"))
            if (sessionKey.isNotEmpty()) {
                cachedSessionKey.set(sessionKey)
                // The value goes first and the key second, the same order invalidateSession uses.
                KvStore.putValue(sessionKey, StringDecoder.decode("kse_aetecsk_yocn"))
                UserManager.store.edit().put(StringDecoder.decode("kse_aetecsk_yocn"), sessionKey)
            }
            logEvent(source, StringDecoder.decode(""), cachedSessionKey.get())
        }

        /**
         * Setting the flag makes the 403 handler's compareAndSet fail, so no further reports go
         * out until a key is saved. Only the stored copy is blanked, and cachedSessionKey is not
         * touched here.
         */
        fun invalidateSession(message: String?) {
            sessionInvalid.set(true)
            logEvent(StringDecoder.decode("lguoto"), message ?: StringDecoder.decode(""), cachedSessionKey.get())
            KvStore.putValue(StringDecoder.decode(""), StringDecoder.decode("kse_aetecsk_yocn"))
            Logger.log(StringDecoder.decode("xnnoethrekrocerIiT-Vytpfse"), StringDecoder.decode("cekneTrloa"))
        }

        fun logEvent(reason: String, detail: String, sessionKey: String) {
            val builder = EventBuilder(StringDecoder.decode("aoi_rtynocevfiekt_n"))
            EventParams.setTwoEncoded(
                "soinbcaut_", builder,
                reason, "content", detail
            )
            Analytics.EventDispatcher.dispatch(builder, false, 3)
        }
    }

    companion object {
        /**
         * Shared by every interceptor instance and by SessionUtil.
         */
        val sessionInvalid = AtomicBoolean(false)

        val EMPTY = StringDecoder.decode("")

        val cachedSessionKey = AtomicReference(EMPTY)

        @Throws(IOException::class)
        fun parseJsonBody(body: ResponseBody): JsonObject {
            val source = body.source()
            // Requesting Long.MAX_VALUE buffers the whole body, and reading a clone leaves the
            // original buffer intact for whoever consumes the response next.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            val charset = Charset.forName(StringDecoder.decode("U-F8T"))
            val contentType = body.contentType()
            // Uses the Content-Type charset when one is given, and otherwise the fallback charset
            // built above.
            val bodyCharset = if (contentType != null) contentType.charset(charset) ?: charset else charset
            // Throws when the top-level JSON is not an object, so callers must catch it.
            return JsonParser.parseString(buffer.clone().readString(bodyCharset)).asJsonObject
        }
    }
}
