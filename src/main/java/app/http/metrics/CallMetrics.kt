/*
 * Holds one HTTP call's request fields, timings and outcome as a reportable event built on
 * RemoteConfigBase. label() gives a fixed event name, params() flattens the fields into a string
 * map, and isEnabled2() decides whether the event is sent at all. In params(), durations come from
 * remainingTime over the stored start/end pairs, passed through formatPositive. Absent connection,
 * IP or DNS data become decode("") values rather than missing keys.
 */
package app.http.metrics

import app.config12.RemoteConfigBase
import app.format.Formatters.booleanToString
import app.format.Formatters.formatPositive
import app.format.Formatters.remainingTime
import app.identity3.DeviceInfo2
import app.net.calls.CallRegistry
import app.state2.ConfigHolder
import app.stats2.CallOutcome
import StringDecoder.StringDecoder.decode
import kotlin.math.abs
import okhttp3.HttpUrl

/**
 * Immutable record of a complete HTTP call's metrics and timing.
 * Captures DNS resolution, connection establishment, and request outcome.
 */
data class CallMetrics(
    val url: HttpUrl,
    val scheme: String,
    val host: String,
    val port: Int,
    val encodedPath: String,
    val method: String,
    val fromCache: Boolean,
    val usesProxy: Boolean,
    val dnsTiming: DnsTiming?,
    val connection: CallRegistry.CallKey?,
    val ipAddress: String?,
    val connectStart: Long,
    val connectEnd: Long,
    val callStart: Long,
    val callEnd: Long,
    val outcome: CallOutcome,
    val statusCode: String,
    val statusMessage: String,
    val extraInfo: String
) : RemoteConfigBase() {
    /**
     * Decoded once per instance when it is constructed, then returned unchanged by every label()
     * call.
     */
    private val eventName = decode("feeet_snrrtseu_l_tuql")

    override fun label(): String {
        return eventName
    }

    override fun params(): Map<String, String> {
        var validExtraInfo = extraInfo
        // Extra info is only considered for removal when it is non-empty, debug mode is off and
        // the call has a real outcome. Example: callStart 1000, callEnd 51000 and connect 0..0
        // give 50000 and 0, both within the limit, so it is cleared. A call ending at 71000 keeps
        // it.
        if (validExtraInfo.isNotEmpty() && !DeviceInfo2.instance.config.debugEnabled &&
            outcome != CallOutcome.NONE
        ) {
            // The extra info is dropped when both the call and the connect phase stay within 60000
            if (abs(callEnd - callStart) <= 60000L && abs(connectEnd - connectStart) <= 60000L) {
                validExtraInfo = decode("")
            }
        }
        // The keys are decoded again on every call. Connection-derived values fall back to
        // decode("") when the registry had no key for the call.
        return mapOf(
            decode("shmcee").to(scheme),
            decode("hots").to(host),
            decode("potr").to(port.toString()),
            decode("paht").to(encodedPath),
            decode("mtoedh").to(method),
            decode("ues_caehc").to(booleanToString(fromCache)),
            decode("uys_orexp").to(booleanToString(usesProxy)),
            decode("or_soith").to(connection?.host ?: decode("")),
            decode("bekycpua_k").to(connection?.path ?: decode("")),
            decode("bampcpua_k").to(connection?.label ?: decode("")),
            decode("dtu_sdanorni").to(formatPositive(dnsTiming?.let { remainingTime(it.startNanos, it.endNanos) })),
            decode("ci_pnceotn").to(ipAddress ?: decode("")),
            decode("ttu_pdanorci").to(formatPositive(remainingTime(connectStart, connectEnd))),
            decode("duaoirnt").to(formatPositive(remainingTime(callStart, callEnd))),
            decode("rsletu").to(outcome.valueName()),
            decode("coed").to(statusCode),
            decode("raoens").to(statusMessage),
            decode("etx").to(validExtraInfo),
            decode("bonr_ocmgkca_cidu_nifopusae").to(ConfigHolder.resolve() ?: decode(""))
        )
    }

    /**
     * This URL check runs before the superclass and config filter, so any URL containing that
     * fragment is never reported, whatever the configuration says.
     */
    override fun isEnabled2(): Boolean {
        if (url.toString().contains(decode("//ad/gdgoaoiplls"))) {
            return false
        }
        return super.isEnabled2() && config().urlFilter(url)
    }

    /**
     * The explicit override routes output to RemoteConfigBase's toString, so the data-class
     * generated text is not used.
     */
    override fun toString(): String {
        return super.toString()
    }
}
