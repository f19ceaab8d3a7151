/*
 * Keeps attribution data for the app: a source, a channel id and the raw attribution JSON, each
 * cached in a field and backed by PrefsStore. refresh records a start time and, on an IO
 * coroutine, hands an AttributionFetchJob to the Kochava Tracker and then passes the tracker a
 * Context and the configured server URL. processAttribution reads the attributionJson field, drops
 * installs older than 48 hours, picks source and channel from the JSON and saves them through
 * reportAttribution, which also notifies the attached ConfigListener. Its duration parameter is
 * measured from startTime, so refresh is expected to run first.
 */
package app.refresh

import ads.identifier.PrefsStore
import android.content.Context
import app.analytics.AppHost
import app.analytics.Logger
import app.attribution.job.AttributionFetchJob
import Collections2.MapUtils
import ComposeTypes.LazyValue
import kotlin.Pair
import app.config.api.ConfigNotifier
import StringDecoder.StringDecoder
import app.livecall.TextBuilders
import app.logging.TrackerLog
import app.serialize.AppHelper
import app.support.CallbackAdapter
import StringUtils.StringContains
import app.text.StringUtils
import tracking.TrackerCallback
import app.util.AppUtils
import com.prirerex.lib.appjoint.AppJoint
import com.kochava.tracker.Tracker
import config2.AppConfig.AppConfigHolder
import config2.ConfigListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as both the TrackerCallback, whose getStorage returns this same object, and the
 * ConfigNotifier that holds one listener.
 */
class AttributionTracker : TrackerCallback, ConfigNotifier {

    @JvmField
    var source: String? = null
    @JvmField
    var adId: String? = null
    @JvmField
    val logCategory = 60004
    @JvmField
    var attributionJson: String? = null

    init {
        ConfigServiceLookup
    }

    /**
     * Resolved on first use through EventServiceLookup, so the first read in refresh does the
     * service lookup and throws IllegalStateException if no AppHost is found.
     */
    @JvmField
    val eventService: LazyValue<Context> = LazyValue(EventServiceLookup)
    @JvmField
    var listenerAttached: Boolean = false
    @JvmField
    var listener: ConfigListener? = null
    /**
     * Set by refresh; if refresh has not run, it stays 0 and the reported duration equals the
     * current epoch time in milliseconds.
     */
    @JvmField
    var startTime: Long = 0
    /**
     * Counts calls to processAttribution, including calls that return early on an old install.
     */
    @JvmField
    var attemptCount = 0

    /**
     * The field is reloaded from PrefsStore while null or empty, so an empty stored value causes a
     * fresh read on every call.
     */
    override fun getSource(): String? {
        if (source == null || StringUtils.isEmptyOrNull(source)) {
            source = PrefsStore.getString(StringDecoder.decode("kcka__ynaoleehahcnv"), StringDecoder.decode(""))
        }
        return source
    }

    override fun getAdId(): String? {
        if (adId == null || StringUtils.isEmptyOrNull(adId)) {
            adId = PrefsStore.getString(StringDecoder.decode("ksnc_k_la_boncvauayehhe"), StringDecoder.decode(""))
        }
        return adId
    }

    /**
     * startTime is stamped before the coroutine launches, so the measured duration includes
     * coroutine scheduling.
     */
    override fun refresh() {
        startTime = System.currentTimeMillis()
        AppUtils.launchWithIoScope {
            // The fetch job wraps a CallbackAdapter over this object; the job is passed to the
            // tracker inside a block synchronized on the tracker's h1.
            run {
                val instance = Tracker.getInstance()
                val callback = CallbackAdapter(this@AttributionTracker, 1)
                val trackerInstance = instance as Tracker
                synchronized(trackerInstance.h1) {
                    TrackerLog.logInfo(Tracker.vz, StringDecoder.decode("Hl  tcItilert:t qu teAdbRsoseioPAnua"))
                    trackerInstance.fE(AttributionFetchJob(callback))
                }
            }
            // Runs after the fetch job has been handed over, in the same coroutine.
            val instance = Tracker.getInstance()
            val context: Context = eventService.value
            val serverUrl = AppConfigHolder.obtain().getServerUrl()
            (instance as Tracker).mq(context, serverUrl)
        }
    }

    /**
     * Reads the same preference key that reportAttribution writes the JSON under, so after a
     * report this returns the persisted JSON.
     */
    override fun getAttributionJson(): String? {
        if (this.attributionJson == null || StringUtils.isEmptyOrNull(attributionJson)) {
            attributionJson = PrefsStore.getString(StringDecoder.decode("kaicrk_na_totivatuyebho"), StringDecoder.decode(""))
        }
        return attributionJson
    }

    override fun getLogCategory(): Int {
        return logCategory
    }

    override fun getStorage(): TrackerCallback {
        return this
    }

    /**
     * The listener is stored before the check, so a RefreshJob launched here runs with the
     * listener already attached; nothing is launched while the attributionJson field is null or
     * empty.
     */
    override fun setListener(configListener: ConfigListener) {
        listener = configListener
        listenerAttached = true
        val attribution = attributionJson
        if (attribution != null && !StringUtils.isEmptyOrNull(attribution)) {
            AppUtils.launchWithIoScope(RefreshJob(this, null) as suspend (Any?) -> Unit)
        }
    }

    /**
     * Reads the attributionJson field directly rather than through getAttributionJson, so it only
     * sees a value already placed in the field.
     */
    fun processAttribution() {
        // The previously persisted source is read first, so the summary event can report the old
        // source next to the new one.
        val prevSource = PrefsStore.getString(StringDecoder.decode("kcka__ynaoleehahcnv"), StringDecoder.decode(""))
        val attribution = attributionJson
        attemptCount++

        if (attribution == null || StringUtils.isEmptyOrNull(attribution)) {
        } else {
            try {
                val json = JSONObject(attribution)
                // When this field matches the decoded constant, parsing is skipped but the summary
                // event below is still sent.
                if (json.optString(StringDecoder.decode("aiubtnrtoit"), StringDecoder.decode("")) == StringDecoder.decode("fslea")) {
                } else {
                    // This return also skips the summary event, so an old install is only reported
                    // by the event inside isRecentInstall.
                    if (!isRecentInstall(json)) {
                        return
                    }
                    // Source comes from one key, with a second key as the fallback when the first
                    // is missing or empty.
                    source = json.optString(StringDecoder.decode("capgimna"))
                    if (StringUtils.isEmptyOrNull(source)) {
                        source = json.optString(StringDecoder.decode("c_gindpmiaa"))
                    }
                    // Branches are tried in order and the first match wins; each named branch
                    // tries a branch-specific key and falls back to extractSiteId when that key is
                    // empty.
                    val channelValue = if (StringContains.contains(source, StringDecoder.decode("TdAskkoi_T"), false)) {
                        findChannelValue(json)
                    } else if (StringContains.contains(source, StringDecoder.decode("S_hpactsdanA"), false)) {
                        val channel = json.optString(StringDecoder.decode("c_aamaepngmni"))
                        if (StringUtils.isEmptyOrNull(channel)) extractSiteId(json) else channel
                    } else if (StringContains.contains(source, StringDecoder.decode("F_oecbksdoaA"), false)) {
                        val ch = json.optString(StringDecoder.decode("c_agnneoaa_pmprgmui"))
                        if (StringUtils.isEmptyOrNull(ch)) extractSiteId(json) else ch
                    } else if (StringContains.contains(source, StringDecoder.decode("FrIs_nvCPABnoio_e"), false)) {
                        val ch = json.optString(StringDecoder.decode("pc_niratn_enpmgmreaaa"))
                        if (StringUtils.isEmptyOrNull(ch)) extractSiteId(json) else ch
                    } else if (json.optString(StringDecoder.decode("network")) == "Facebook Conversion API - Android") {
                        val ch = json.optString(StringDecoder.decode("pc_niratn_enpmgmreaaa"))
                        if (StringUtils.isEmptyOrNull(ch)) extractSiteId(json) else ch
                    } else {
                        extractSiteId(json)
                    }
                    // adId is overwritten even when every lookup produced an empty value.
                    adId = channelValue
                    // Nothing is persisted or reported when no source was found; the summary event
                    // below still carries the parsed values.
                    if (source != null && !StringUtils.isEmptyOrNull(source)) {
                        reportAttribution(attributionJson, source, adId)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val eventKey = StringDecoder.decode("pceavaasokrh_")
        // Each null field is replaced with a decoded default so every map value is non-null;
        // duration is now minus startTime, for example 4,500 minus 1,000 gives "3500".
        val params: Map<String, String> = MapUtils.mapOfPairs(
            Pair(StringDecoder.decode("reeerfrr"), attributionJson ?: StringDecoder.decode("")),
            Pair(StringDecoder.decode("channel"), source ?: StringDecoder.decode("")),
            Pair(StringDecoder.decode("snahnl_becu"), adId ?: StringDecoder.decode("")),
            Pair(StringDecoder.decode("onahnl_decl"), prevSource ?: StringDecoder.decode("")),
            Pair(StringDecoder.decode("uoeadtctn_pu"), attemptCount.toString()),
            Pair(StringDecoder.decode("duaoirnt"), (System.currentTimeMillis() - startTime).toString())
        )
        AppHelper.sendEventWithParams(eventKey, params)
    }

    fun reportAttribution(attributionJson: String?, source: String?, adId: String?) {
        // Both the JSON and the source must be non-null; a null adId is replaced with a decoded
        // default.
        if (attributionJson != null && source != null) {
            val params: Map<String, String> = MapUtils.mapOfPairs(
                Pair(StringDecoder.decode("reeerfrr"), attributionJson),
                Pair(StringDecoder.decode("atc"), StringDecoder.decode("dipctsha")),
                Pair(StringDecoder.decode("snahnl_becu"), adId ?: StringDecoder.decode("")),
                Pair(StringDecoder.decode("channel"), source)
            )
            AppHelper.sendEventWithParams(StringDecoder.decode("cacoha_avkh"), params)

            val prefs = PrefsStore
            // The three values go under the same keys that getAttributionJson, getSource and
            // getAdId read, so later reads return these values.
            prefs.putValue(attributionJson, StringDecoder.decode("kaicrk_na_totivatuyebho"))
            prefs.putValue(source, StringDecoder.decode("kcka__ynaoleehahcnv"))
            prefs.putValue(adId ?: StringDecoder.decode(""), StringDecoder.decode("ksnc_k_la_boncvauayehhe"))

            // The listener is called only for non-empty JSON and receives this object, from which
            // it can read the updated values.
            if (!StringUtils.isEmptyOrNull(attributionJson)) {
                listener?.onConfigChanged(this)
            }
        }
    }

    companion object {
        @JvmStatic
        fun isRecentInstall(json: JSONObject): Boolean {
            // When the config flag is off, every install counts as recent and no age event is
            // sent.
            if (!AppConfigHolder.obtain().isEnabled()) {
                return true
            }
            var installTimeSeconds = json.optLong(StringDecoder.decode("tpieatmms"), 0L)
            // Falls back to the same key inside the nested install object; if both are missing the
            // time stays 0, so age equals the current time and the install is rejected.
            if (installTimeSeconds <= 0L) {
                val installJson = json.optJSONObject(StringDecoder.decode("install"))
                if (installJson != null) {
                    installTimeSeconds = installJson.optLong(StringDecoder.decode("tpieatmms"), 0L)
                }
            }
            val installTimeMillis = installTimeSeconds * 1000L
            val currentTime = System.currentTimeMillis()
            val age = currentTime - installTimeMillis
            // 172,800,000 ms is 48 hours. With an install at 1,000,000 s (1,000,000,000 ms) and
            // now at 1,100,000,000 ms, age is 100,000,000 ms, which is under the limit, so it
            // returns true.
            return if (age > 172800000L) {
                AppHelper.sendEventPair(StringDecoder.decode("keciahdeovpxar_"), StringDecoder.decode("aiubtnrtoit"), json.toString())
                false
            } else if (age < 0L) {
                AppHelper.sendEventPair(StringDecoder.decode("kto_rmhreavieco_ar"), StringDecoder.decode("aiubtnrtoit"), json.toString())
                true
            } else {
                true
            }
        }

        @JvmStatic
        fun findChannelValue(json: JSONObject): String {
            val channelKey = StringDecoder.decode("pc_niratn_enpmgmreaaa")
            var value = json.optString(channelKey)
            if (!StringUtils.isEmptyOrNull(value)) return value

            val siteKey = StringDecoder.decode("c_aamaepngmni")
            value = json.optString(siteKey)
            if (!StringUtils.isEmptyOrNull(value)) return value

            val grpKey = StringDecoder.decode("maeaadtt_")
            var grp = json.optString(grpKey)
            if (!StringUtils.isEmptyOrNull(grp)) {
                try {
                    val nested = JSONObject(grp)
                    value = nested.optString(channelKey)
                    if (!StringUtils.isEmptyOrNull(value)) return value
                    value = nested.optString(siteKey)
                    if (!StringUtils.isEmptyOrNull(value)) return value
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            return StringDecoder.decode("")
        }

        @JvmStatic
        fun extractSiteId(json: JSONObject): String {
            val siteKey = StringDecoder.decode("siet")
            var value = json.optString(siteKey)
            if (StringUtils.isEmptyOrNull(value)) {
                value = json.optString(StringDecoder.decode("site_id"))
            }
            if (StringUtils.isEmptyOrNull(value)) {
                return StringDecoder.decode("")
            }
            try {
                val wrapper = JSONObject(value)
                val siteKey2 = StringDecoder.decode("c_aamaepngmni")
                value = wrapper.optString(siteKey2)
                return value
            } catch (e: JSONException) {
                e.printStackTrace()
                return value
            }
        }
    }

    private object ConfigServiceLookup : Function0<Logger> {
        /**
         * Checks the AppJoint service cache first; on a miss it looks up the registered class,
         * creates it by reflection and caches the instance so later lookups reuse it.
         */
        override fun invoke(): Logger {
            var result: Logger? = null
            val key = StringDecoder.decode("_iujaot_p_felptnad_")
            try {
                val joint = AppJoint.get()
                val classes = joint.serviceCache()
                var obj: Any? = null
                if (classes != null) {
                    obj = classes.lookup(Logger::class.java, key)
                }
                var impl = obj as? Logger
                if (impl == null) {
                    val type = joint.serviceRoutes().lookup(Logger::class.java, key) as Class<*>?
                    impl = if (type != null) type.newInstance() as? Logger else null
                    if (impl != null) {
                        joint.serviceCache()?.put(Logger::class.java, key, impl)
                    }
                }
                result = impl
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            if (result == null) {
                throw IllegalStateException(TextBuilders.appendClassName("Nlp ei emd", StringBuilder(), Logger::class.java, " caenreift").toString())
            } else {
                return result
            }
        }
    }

    private object EventServiceLookup : Function0<Context> {
        /**
         * Uses the same cache-then-create lookup for AppHost and returns that host's application
         * as the Context used by refresh.
         */
        override fun invoke(): Context {
            var result: AppHost? = null
            val key = StringDecoder.decode("_iujaot_p_felptnad_")
            try {
                val joint = AppJoint.get()
                val classes = joint.serviceCache()
                var obj: Any? = null
                if (classes != null) {
                    obj = classes.lookup(AppHost::class.java, key)
                }
                var impl = obj as? AppHost
                if (impl == null) {
                    val type = joint.serviceRoutes().lookup(AppHost::class.java, key) as Class<*>?
                    impl = if (type != null) type.newInstance() as? AppHost else null
                    if (impl != null) {
                        joint.serviceCache()?.put(AppHost::class.java, key, impl)
                    }
                }
                result = impl
            } catch (th: Throwable) {
                th.printStackTrace()
            }
            if (result == null) {
                throw IllegalStateException(TextBuilders.appendClassName("Nlp ei emd", StringBuilder(), AppHost::class.java, " caenreift").toString())
            } else {
                return result.application
            }
        }
    }
}
