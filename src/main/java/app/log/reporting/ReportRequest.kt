package app.log.reporting

import app.api2.RequestOptions
import app.device.util.AppUtils
import app.net.cache.NetInfo
import app.report4.Reporter
import app.report4.RolloutGate
import app.version.formatVersion
import com.prirerex.lib.raynet.base.utils.NetUrl
import KoV.aoG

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

    /**
     * Not a constructor parameter and never reassigned, so it is null in every instance.
     */
    private val text: String? = null

    override val typeKeyName: String = aoG.WF("feeet_snrrtseu_l_tuql")

    /**
     * The map is built anew on every read. connectionStats is read once, so all entries share one
     * stats object. When it or redirectRecord is null, text entries become empty and the other
     * entries get null inputs. A port of -1 is sent as an empty value rather than "-1". One
     * version literal is sent twice, once raw and once through formatVersion.
     */
    override val params: Map<String, String?>
        get() {
            // Получаем данные о сети
            val contextNetData = series.connectionStats
            // Формируем мапу
            return mapOf(
                aoG.WF("shmcee") to url.scheme,
                aoG.WF("hots") to url.host,
                aoG.WF("potr") to (if (url.port != -1) url.port.toString() else aoG.WF("")),
                aoG.WF("paht") to (url.path ?: aoG.WF("")),
                aoG.WF("mtoedh") to (contextNetData?.errorMessage ?: aoG.WF("")),
                aoG.WF("ues_caehc") to AppUtils.booleanToString(contextNetData?.isRetried),
                aoG.WF("uys_orexp") to AppUtils.booleanToString(contextNetData?.isRedirect),
                aoG.WF("or_soith") to (series.redirectRecord?.host ?: aoG.WF("")),
                aoG.WF("bekycpua_k") to (series.redirectRecord?.name ?: aoG.WF("")),
                aoG.WF("bampcpua_k") to (series.redirectRecord?.ipAddress ?: aoG.WF("")),
                aoG.WF("dtu_sdanorni") to AppUtils.longToStringOrZero(
                    AppUtils.durationMillis(
                        contextNetData?.dnsStartNanos, contextNetData?.dnsEndNanos
                    )
                ),
                aoG.WF("ci_pnceotn") to (contextNetData?.routeHost ?: aoG.WF("")),
                aoG.WF("duaoirnt") to AppUtils.longToStringOrZero(
                    AppUtils.durationMillis(
                        startTime, endTime
                    )
                ),
                aoG.WF("rsletu") to netState.label(),
                aoG.WF("coed") to port,
                aoG.WF("reepocsd_") to localIp.toString(),
                aoG.WF("raoens") to address,
                aoG.WF("etx") to (text ?: aoG.WF("")),
                aoG.WF("rireve_qcse") to host,
                aoG.WF("rohdqemet_") to route,
                aoG.WF("coinnceotn") to status.toString(),
                aoG.WF("stageryt") to with(series.connectionType) {
                    // Stays -1 when connectionType is null, so null gives "-1". Each known option
                    // maps to the ReportStrategy entry of the same name.
                    var result = -1
                    when (this) {
                        RequestOptions.PERSISTENT -> result = ReportStrategy.PERSISTENT.toCode()
                        RequestOptions.INCONSTANT -> result = ReportStrategy.INCONSTANT.toCode()
                        RequestOptions.PERSISTENT_PRECEDE -> result = ReportStrategy.PERSISTENT_PRECEDE.toCode()
                        RequestOptions.INCONSTANT_PRECEDE -> result = ReportStrategy.INCONSTANT_PRECEDE.toCode()
                        null -> Unit
                    }
                    result
                }.toString(),
                aoG.WF("sdk_ver") to aoG.WF("1.58."),
                aoG.WF("sd_rekcv") to aoG.WF("1.58.").formatVersion(),
                aoG.WF("cdoreoa_tuinntcn") to AppUtils.longToStringOrZero(
                    AppUtils.durationMillis(
                        contextNetData?.connectStartNanos, contextNetData?.tlsEndNanos
                    )
                ),
                aoG.WF("idtueecenn_r_sooicsn") to AppUtils.booleanToString(contextNetData?.isEnabled),
                aoG.WF("ttu_sdanorli") to AppUtils.longToStringOrZero(
                    AppUtils.durationMillis(
                        contextNetData?.connectEndNanos, contextNetData?.tlsStartNanos
                    )
                ),
                aoG.WF("prtocolo") to (contextNetData?.protocolName ?: aoG.WF("")),
                aoG.WF("rhits_edee_rzuaeqes") to AppUtils.longToStringOrZero(contextNetData?.bytesRead),
                aoG.WF("rbeoq_tuziesydes_") to AppUtils.longToStringOrZero(contextNetData?.retryCount),
                aoG.WF("r_snro_eedhpssazieee") to AppUtils.longToStringOrZero(contextNetData?.durationNanos),
                aoG.WF("r_zeeopsdsnb_seyoi") to AppUtils.longToStringOrZero(contextNetData?.elapsedNanos),
                aoG.WF("iodr_r_rnusqgeeof") to AppUtils.booleanToString(series.isProxied),
                aoG.WF("ifn_drroepsor_sgeu") to AppUtils.booleanToString(series.isFromCache),
                aoG.WF("istd_a_evasa") to AppUtils.booleanToString(series.isReused),
                aoG.WF("bonr_ocmgkca_cidu_nifopusae") to mode
            )
        }

    /**
     * The URL string goes to Reporter.filter on every check, but the returned decision comes from
     * RolloutGate alone.
     */
    override fun isAllowed(): Boolean {
        Reporter.filter.accept(url.toString())
        return super.isAllowed()
    }

    /**
     * Сравнивает объекты по их состоянию.
     */
    override fun equals(other: Any?): Boolean {
        // Equal when every constructor value and text match. This must stay in step with hashCode,
        // which covers the same fields.
        if (this === other) return true
        if (other !is ReportRequest) return false

        if (url != other.url) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (netState != other.netState) return false
        if (port != other.port) return false
        if (localIp != other.localIp) return false
        if (address != other.address) return false
        if (text != other.text) return false
        if (host != other.host) return false
        if (route != other.route) return false
        if (status != other.status) return false
        if (series != other.series) return false
        if (mode != other.mode) return false

        return true
    }

    /**
     * Создаёт хэш.
     */
    override fun hashCode(): Int {
        // Folds with a multiplier of 31 over the same fields equals compares. A null text adds 0,
        // and status is added as its Int value.
        var result = url.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + netState.hashCode()
        result = 31 * result + port.hashCode()
        result = 31 * result + localIp.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + host.hashCode()
        result = 31 * result + route.hashCode()
        result = 31 * result + status
        result = 31 * result + series.hashCode()
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun toString(): String = super.toString()
}
