/*
 * Collects string parameters for one named event and sends them to several sinks: a stats service
 * looked up by name in Registry2, AnalyticsLogger, EventTracker and the tracker logger reached
 * through PurchaseTracker.Initializer. Callers chain putParam or its aliases, then call send,
 * dispatch, dispatchWithValues or commit, each of which returns at once when eventName is null.
 * dispatch builds its Bundle from params, while dispatchWithValues takes a caller's Bundle and
 * adds per-sink double values through addValueParams. When AppState.stamp is positive, a stamp
 * entry is added before sending.
 */
package app.analytics4

import StringDecoder.StringDecoder as StringDecoder2
import log.api.Analytics
import android.os.Bundle
import app.context5.AppContextHolder2
import app.platform.Registry2
import app.state.AppState
import app.stats4.StatsParams
import app.purchase.tracking.PurchaseTracker.Initializer

class EventBuilder(val eventName: String?) : Analytics {

    /**
     * Created on first access and never cleared, so a builder reused after sending still holds and
     * resends its earlier parameters.
     */
    val params: HashMap<String, String> by lazy { HashMap<String, String>() }

    fun putParam(key: String, value: String?): EventBuilder {
        // Null is stored as the decoded empty literal so the map holds no nulls; returning this
        // lets calls chain.
        params[key] = value ?: StringDecoder2.decode("")
        return this
    }

    /** A number or flag parameter, sent as its text (the system call reports pass Long ids and offsets). */
    fun putParam(key: String, value: Any?) = putParam(key, value?.toString())

    /** The same as putParam; the name the live menu's reports use. */
    fun param(key: String, value: String?) = putParam(key, value)

    /** The same as putParam; the name several senders use. */
    fun put(key: String, value: String?) = putParam(key, value)

    /** A number or flag parameter, sent as its text. */
    fun put(key: String, value: Any?) = putParam(key, value?.toString())

    /** The same as putParam; the name the gift-wish report uses. */
    fun putParams(key: String, value: String?) = putParam(key, value)

    /** The same as putParam; the name the hourly-ranking report uses inside apply { }. */
    fun set(key: String, value: String?) = putParam(key, value)

    /**
     * Maps null values the same way as putParam, but returns nothing, so it cannot be chained.
     */
    fun putAllParams(map: HashMap<String, String?>) {
        for ((key, value) in map) {
            params[key] = value ?: StringDecoder2.decode("")
        }
    }

    override fun send(
        postBack: Boolean,
        triggerReport: Boolean
    ) {
        if (eventName == null) return
        // sendReport is off, so AnalyticsLogger gets only the name through logNamed, and
        // consumeCounter is on, so the stats service is flushed.
        dispatch(postBack, triggerReport, sendReport = false, consumeCounter = true)
    }

    /**
     * With no params only retryCount is called; unlike dispatch, no stamp is added and no other
     * sink is reached.
     */
    fun commit(count: Int) {
        val name = eventName ?: return
        if (params.isEmpty()) {
            (Registry2.getService(name) as StatsParams).retryCount(count)
        } else {
            val stats = Registry2.getService(name) as StatsParams
            stats.putAll(params)
            stats.retryCount(count)
        }
    }

    fun dispatch(
        postBack: Boolean,
        triggerReport: Boolean,
        sendReport: Boolean,
        consumeCounter: Boolean
    ) {
        val name = eventName ?: return
        if (AppState.stamp > 0L) {
            // The stamp goes into params itself, so it counts toward the isEmpty check below and
            // stays for later calls on this builder.
            putParam(StringDecoder2.decode("fas_tpnomtr"), AppState.stamp.toString())
        }

        val isEmpty = params.isEmpty()
        if (consumeCounter) {
            if (isEmpty) {
                (Registry2.getService(name) as StatsParams).flush()
            } else {
                val stats = Registry2.getService(name) as StatsParams
                stats.putAll(params)
                stats.flush()
            }
        }

        // Null when params is empty, so AnalyticsLogger and the tracker logger get a null bundle
        // rather than an empty one.
        val bundle = if (!isEmpty) {
            Bundle().also { bundle ->
                for ((key, value) in params) {
                    bundle.putString(key, value)
                }
            }
        } else {
            null
        }

        if (sendReport) {
            AnalyticsLogger.logEvent2(name, bundle)
        } else {
            logNamed(name)
        }

        if (postBack) {
            // EventTracker gets the raw string map, not the bundle.
            EventTracker.trackEvent(name, params)
        }

        if (triggerReport) {
            // eventTracker runs before the enabled check; the event is logged only when enabled is
            // set and a tracker exists.
            val initializer = Initializer.eventTracker(AppContextHolder2.instance)
            if (Initializer.enabled) {
                val tracker = initializer.tracker
                if (tracker != null) {
                    tracker.logger.logEvent(name, bundle)
                }
            }
        }
    }

    fun dispatchWithValues(
        bundle: Bundle,
        trackerValue: Double,
        reportValue: Double,
        postBackValue: Double,
        postBack: Boolean,
        triggerReport: Boolean,
        sendReport: Boolean
    ) {
        val name = eventName ?: return
        if (AppState.stamp > 0L) {
            // Writes into the caller's Bundle, so the stamp reaches every sink below and stays in
            // the passed object.
            bundle.putString(StringDecoder2.decode("fas_tpnomtr"), AppState.stamp.toString())
        }
        if (sendReport) {
            AnalyticsLogger.logEvent2(name, addValueParams(reportValue, bundle))
        } else {
            logNamed(name)
        }

        if (triggerReport) {
            val initializer = Initializer.eventTracker(AppContextHolder2.instance)
            val valueBundle = addValueParams(trackerValue, bundle)
            if (Initializer.enabled) {
                val tracker = initializer.tracker
                if (tracker != null) {
                    tracker.logger.logEvent(name, valueBundle)
                }
            }
        }
        if (postBack) {
            EventTracker.trackEvent(name, addValueParams(postBackValue, bundle).toMap())
        }

        // Runs whatever the flags: the stats service gets the bundle's entries as text plus all
        // three values, e.g. "0.0" for a value passed as zero.
        val values = bundle.toMap()
        values[StringDecoder2.decode("fbvul_ea")] = trackerValue.toString()
        values[StringDecoder2.decode("frvul_ea")] = reportValue.toString()
        values[StringDecoder2.decode("kovul_ea")] = postBackValue.toString()
        val stats = Registry2.getService(name) as StatsParams
        stats.putAll(values)
        stats.flush()
    }

    companion object {
        /**
         * Example: value 2.5 returns a new Bundle with the original entries plus two doubles of
         * 2.5; value 0.0 or below returns the same instance unchanged.
         */
        fun addValueParams(value: Double, bundle: Bundle): Bundle =
            if (value > 0.0) {
                Bundle().also {
                    it.putAll(bundle)
                    it.putDouble(StringDecoder2.decode("pcier"), value)
                    it.putDouble(StringDecoder2.decode("vulea"), value)
                }
            } else {
                bundle
            }


        fun logNamed(name: String) {
            // The bundle holds only the stamp, or nothing when the stamp is not positive.
            AnalyticsLogger.logEvent2(name, Bundle().also { bundle ->
                if (AppState.stamp > 0L) {
                    bundle.putString(StringDecoder2.decode("fas_tpnomtr"), AppState.stamp.toString())
                }
            })
        }

        fun Bundle.toMap(): HashMap<String, String> =
            HashMap<String, String>().also { map ->
                for (key in keySet()) {
                    // Each value becomes its toString(); a null entry becomes the text "null".
                    map[key] = get(key).toString()
                }
            }

        fun sendBundle(
            event: EventBuilder,
            bundle: Bundle
        ) {
            // With every value zero, addValueParams adds nothing; EventTracker and the stats
            // service get the bundle, and AnalyticsLogger gets only logNamed.
            event.dispatchWithValues(
                bundle = bundle,
                trackerValue = 0.0,
                reportValue = 0.0,
                postBackValue = 0.0,
                postBack = true,
                triggerReport = false,
                sendReport = false
            )
        }

    }
}
