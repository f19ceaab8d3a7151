/*
 * Builds a reporting event for one network request from its URL, timing, result and connection
 * statistics. Its params getter rebuilds, on each read, a map of string keys to string values,
 * with keys and fixed texts produced by StringDecoder.decode. Durations come from
 * AppUtils.durationMillis over start/end pairs, and AppUtils helpers turn booleans and longs into
 * strings. isAllowed hands the URL to Reporter.filter before deferring to the RolloutGate
 * decision. equals and hashCode use the same set of stored fields, so equal instances hash alike.
 */
package app.log.reporting

import app.api2.RequestOptions
import app.device.util.AppUtils
import app.net.cache.NetInfo
import app.report4.Reporter
import app.report4.RolloutGate
import app.version.formatVersion
import com.prirerex.lib.raynet.base.utils.NetUrl
import StringDecoder.StringDecoder

/**
 * Данные события репортинга сетевого запроса.
 *
 * @property url адрес подключения.
 */
class ReportRequest(
    private val url: NetUrl,
    private val startTime: Long,
    private val endTime: Long,
    private val netState: AfterCallAction,
    private val port: String,
    private val localIp: Long,
    private val address: String,
    private val host: String,
    private val route: String,
    private val status: Int,
    private val series: NetInfo,
    private val mode: String,
) : RolloutGate() {

    private val text: String? = null

    /**
     * Decoded once per instance at construction, not on each read.
     */
    override val typeKeyName: String = StringDecoder.decode("feeet_snrrtseu_l_tuql")

    /**
     * connectionStats is read once into a local, so every entry comes from the same object. When
     * it is null, each entry built from it falls back to the decoded default or to what the
     * AppUtils helper returns for null. mapOf keeps insertion order, and a repeated key would keep
     * only its last value.
     */
    override val params: Map<String, String?>
        get() {
            // Получаем данные о сети
            val contextNetData = series.connectionStats
            // Формируем мапу
            return mapOf(
                StringDecoder.decode("shmcee") to url.scheme,
                StringDecoder.decode("hots") to url.host,
                StringDecoder.decode("potr") to (if (url.port != -1) url.port.toString() else StringDecoder.decode("")),
                StringDecoder.decode("paht") to (url.path ?: StringDecoder.decode("")),
                StringDecoder.decode("mtoedh") to (contextNetData?.errorMessage ?: StringDecoder.decode("")),
                StringDecoder.decode("ues_caehc") to AppUtils.booleanToString(contextNetData?.isRetried),
                StringDecoder.decode("uys_orexp") to AppUtils.booleanToString(contextNetData?.isRedirect),
                StringDecoder.decode("or_soith") to (series.redirectRecord?.host ?: StringDecoder.decode("")),
                StringDecoder.decode("bekycpua_k") to (series.redirectRecord?.name ?: StringDecoder.decode("")),
                StringDecoder.decode("bampcpua_k") to (series.redirectRecord?.ipAddress ?: StringDecoder.decode("")),
                StringDecoder.decode("dtu_sdanorni") to AppUtils.longToStringOrZero(
                    AppUtils.durationMillis(
                        contextNetData?.dnsStartNanos, contextNetData?.dnsEndNanos
                    )
                ),
                StringDecoder.decode("ci_pnceotn") to (contextNetData?.routeHost ?: StringDecoder.decode("")),
                StringDecoder.decode("duaoirnt") to AppUtils.longToStringOrZero(
                    AppUtils.durationMillis(
                        startTime, endTime
                    )
                ),
                StringDecoder.decode("rsletu") to netState.label(),
                StringDecoder.decode("coed") to port,
                StringDecoder.decode("reepocsd_") to localIp.toString(),
                StringDecoder.decode("raoens") to address,
                StringDecoder.decode("etx") to (text ?: StringDecoder.decode("")),
                StringDecoder.decode("rireve_qcse") to host,
                StringDecoder.decode("rohdqemet_") to route,
                StringDecoder.decode("coinnceotn") to status.toString(),
                StringDecoder.decode("stageryt") to with(series.connectionType) {
                    // -1 stays the result when connectionType is null.
                    var result = -1
                    when (this) {
                        // Each of the four RequestOptions values maps to the ReportStrategy entry
                        // of the same name, so the map holds that entry's code as a string.
                        RequestOptions.PERSISTENT -> result = ReportStrategy.PERSISTENT.toCode()
                        RequestOptions.INCONSTANT -> result = ReportStrategy.INCONSTANT.toCode()
                        RequestOptions.PERSISTENT_PRECEDE -> result = ReportStrategy.PERSISTENT_PRECEDE.toCode()
                        RequestOptions.INCONSTANT_PRECEDE -> result = ReportStrategy.INCONSTANT_PRECEDE.toCode()
                        // null leaves -1 in place, so a missing connection type is reported as
                        // "-1".
                        null -> Unit
                    }
                    // The with block returns this Int, which toString then turns into the map
                    // value.
                    result
                }.toString(),
                StringDecoder.decode("sdk_ver") to StringDecoder.decode("1.58."),
                StringDecoder.decode("sd_rekcv") to StringDecoder.decode("1.58.").formatVersion(),
                StringDecoder.decode("cdoreoa_tuinntcn") to AppUtils.longToStringOrZero(
                    AppUtils.durationMillis(
                        contextNetData?.connectStartNanos, contextNetData?.tlsEndNanos
                    )
                ),
                StringDecoder.decode("idtueecenn_r_sooicsn") to AppUtils.booleanToString(contextNetData?.isEnabled),
                StringDecoder.decode("ttu_sdanorli") to AppUtils.longToStringOrZero(
                    AppUtils.durationMillis(
                        contextNetData?.tlsStartNanos, contextNetData?.tlsEndNanos
                    )
                ),
                StringDecoder.decode("prtocolo") to (contextNetData?.protocolName ?: StringDecoder.decode("")),
                StringDecoder.decode("rhits_edee_rzuaeqes") to AppUtils.longToStringOrZero(contextNetData?.bytesRead),
                StringDecoder.decode("rbeoq_tuziesydes_") to AppUtils.longToStringOrZero(contextNetData?.retryCount),
                StringDecoder.decode("r_snro_eedhpssazieee") to AppUtils.longToStringOrZero(contextNetData?.durationNanos),
                StringDecoder.decode("r_zeeopsdsnb_seyoi") to AppUtils.longToStringOrZero(contextNetData?.elapsedNanos),
                StringDecoder.decode("iodr_r_rnusqgeeof") to AppUtils.booleanToString(series.isProxied),
                StringDecoder.decode("ifn_drroepsor_sgeu") to AppUtils.booleanToString(series.isFromCache),
                StringDecoder.decode("istd_a_evasa") to AppUtils.booleanToString(series.isReused),
                StringDecoder.decode("bonr_ocmgkca_cidu_nifopusae") to mode
            )
        }

    /**
     * The URL reaches Reporter.filter on every call, whether or not the parent then allows the
     * event.
     */
    override fun isAllowed(): Boolean {
        // The result of accept is not used, so the filter cannot veto the event here.
        Reporter.filter.accept(url.toString())
        // The decision itself is left entirely to RolloutGate.
        return super.isAllowed()
    }

    /**
     * Сравнивает объекты по их состоянию.
     */
    override fun equals(other: Any?): Boolean {
        // Identity check first, to skip the field comparisons for the same object.
        if (this === other) return true
        // The class is final, so only another ReportRequest can pass this check.
        if (other !is ReportRequest) return false

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (url != other.url) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (netState != other.netState) return false
        if (port != other.port) return false
        if (localIp != other.localIp) return false
        if (address != other.address) return false
        // text takes part in equality just like the constructor fields.
        if (text != other.text) return false
        if (host != other.host) return false
        if (route != other.route) return false
        if (status != other.status) return false
        // series is compared with its own equals, so the outcome depends on NetInfo's definition.
        if (series != other.series) return false
        if (mode != other.mode) return false

        // Every field listed in hashCode has matched, which keeps equals and hashCode consistent.
        return true
    }

    /**
     * Создаёт хэш.
     */
    override fun hashCode(): Int {
        // The 31-multiplier chain mixes each field's hash in turn. Example: url hash 1 and
        // startTime hash 2 give 31 * 1 + 2 = 33 before the next field.
        var result = url.hashCode()
        // Long.hashCode folds the high 32 bits into the low 32 bits.
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + netState.hashCode()
        result = 31 * result + port.hashCode()
        result = 31 * result + localIp.hashCode()
        result = 31 * result + address.hashCode()
        // A null text adds 0.
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + host.hashCode()
        result = 31 * result + route.hashCode()
        // status is already an Int, so it is added directly without hashCode.
        result = 31 * result + status
        result = 31 * result + series.hashCode()
        result = 31 * result + mode.hashCode()
        // Overflow wraps silently, which Int arithmetic allows for hashes.
        return result
    }

    /**
     * Uses the parent implementation and builds no text from this class's fields.
     */
    override fun toString(): String = super.toString()
}
