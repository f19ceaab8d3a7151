/*
 * Holds the state of one feature submission and sends its statistics. SubmitCallback reads
 * listener and config, stores the decoded reply in response and raises retryCount, and the
 * companion reportResult reads those values back. reportRequest and reportResult each fetch a
 * StatsParams from Registry2 and fill it with the request's client info. Each then calls
 * withTimeout(1) followed by flush. The lazy fields look up their services only on first use.
 */
package app.feature

import app.metrics.MetricsReporter
import StringDecoder.StringDecoder

import app.api2.ApiResponse
import app.analytics.AppHost
import app.analytics.Logger
import app.callbacks.ConfigListener
import app.platform.Registry2

import com.prirerex.lib.comm.api.platform.activation.SubmitFeaturesReq

import app.service.ServiceLocator

import app.stats4.StatsParams

import transport.api.Transport

class FeatureSubmitter {

    // ==================== 成员变量 ====================

    /** 配置变更回调 */
    @JvmField
    var listener: ConfigListener? = null

    /** 重试配置，count 为重试上限 */
    @JvmField
    var config: ItemRef? = null

    /** 本次提交返回的响应 */
    var response: com.prirerex.lib.comm.api.platform.activation.SubmitFeaturesRsp? = null

    /** 重试计数 */
    @JvmField
    var retryCount: Int = 0

    /** 提供 Transport 实例 */
    @JvmField
    val apiLazy = lazy {
        // Resolved through ServiceLocator only when value is first read. Kotlin's default lazy is
        // synchronized, so concurrent first reads resolve it once.
        ServiceLocator.get(Transport::class.java)
    }

    /** 提供 AppHost 的 application */
    @JvmField
    val serviceLazy = lazy {
        ServiceLocator.get(AppHost::class.java).application
    }

    /** 提供 Logger */
    @JvmField
    val statsLazy = lazy {
        // SubmitCallback uses this Logger to record exceptions thrown while it handles a reply.
        ServiceLocator.get(Logger::class.java)
    }

    /** 指标上报接口 */
    @JvmField
    var metrics: kotlinx.coroutines.Deferred<Unit>? = null

    // ==================== 指标上报方法 ====================

    /**
     * 上报提交请求
     */
    fun reportRequest(type: Int, request: SubmitFeaturesReq) {
        // The lookup is repeated on each call, and the cast throws ClassCastException if the
        // registered service is not a StatsParams.
        val logger = Registry2.getService(StringDecoder.decode("f_leusqtirea_udt")) as StatsParams
        logger.params(StringDecoder.decode("tyep"), type.toString())
        // retryCount is read at call time, so it shows how many retries had been scheduled before
        // this request.
        logger.params(StringDecoder.decode("ruc_otrtnye"), retryCount.toString())
        // When cliInfo is null, each of these fields becomes the text "null", because Kotlin's
        // toString on a null receiver returns that string.
        logger.params(StringDecoder.decode("mdo"), request.cliInfo?.hardware.toString())
        logger.params(StringDecoder.decode("sLna"), request.cliInfo?.region.toString())
        logger.params(StringDecoder.decode("cah"), request.cliInfo?.cha.toString())
        logger.params(StringDecoder.decode("sbu"), request.cliInfo?.partner.toString())
        logger.params(StringDecoder.decode("ips"), request.cliInfo?.sdkInt.toString())
        logger.params(StringDecoder.decode("nte"), request.cliInfo?.carrier.toString())
        logger.params(StringDecoder.decode("teieozmn_"), request.cliInfo?.osVersion.toString())
        logger.params(StringDecoder.decode("i_psnv"), request.cliInfo?.isEmulator.toString())
        logger.params(StringDecoder.decode("ibjerli_k_soan"), request.cliInfo?.isDebuggable.toString())
        logger.params(StringDecoder.decode("istcoll_rsnuae"), request.cliInfo?.packageName.toString())

        // Set before flush, the same order used in reportResult and in the catch block of
        // SubmitCallback.
        logger.withTimeout(1)
        logger.flush()
    }

    companion object {
        /**
         * 上报请求结果
         */
        @JvmStatic
        fun reportResult(
            submitter: FeatureSubmitter,
            success: Boolean,
            type: Int,
            request: com.prirerex.lib.comm.api.platform.activation.SubmitFeaturesReq,
            resp: com.prirerex.lib.comm.api.platform.activation.SubmitFeaturesRsp?,
            costTime: Long,
            response: ApiResponse
        ) {
            // Uses the same encoded key as the catch block in SubmitCallback, so normal results
            // and exceptions are recorded through one kind of target.
            val logger = Registry2.getService(StringDecoder.decode("f__siatllderuut")) as StatsParams
            logger.params(StringDecoder.decode("tyep"), type.toString())
            // Read after SubmitCallback may already have raised it for a retry, so a failure that
            // schedules a retry reports the raised value.
            logger.params(StringDecoder.decode("ruc_otrtnye"), submitter.retryCount.toString())
            logger.params(
                StringDecoder.decode("rsletu"),
                if (success) StringDecoder.decode("1") else StringDecoder.decode("0")
            )
            logger.params(StringDecoder.decode("cots"), costTime.toString())
            // Reports resultCode on success and statusCode on failure under one key; the message
            // below follows the same choice.
            logger.params(
                StringDecoder.decode("edoer_rrco"),
                if (success) response.resultCode.toString() else response.statusCode.toString()
            )
            logger.params(
                StringDecoder.decode("esrrgaeoemrs_"),
                (if (success) response.resultMessage else response.statusMessage).toString()
            )
            logger.params(StringDecoder.decode("mdo"), request.cliInfo?.hardware.toString())
            logger.params(StringDecoder.decode("slna"), request.cliInfo?.region.toString())
            logger.params(StringDecoder.decode("cah"), request.cliInfo?.cha.toString())
            logger.params(StringDecoder.decode("sbu"), request.cliInfo?.partner.toString())
            logger.params(StringDecoder.decode("ips"), request.cliInfo?.sdkInt.toString())
            logger.params(StringDecoder.decode("nte"), request.cliInfo?.carrier.toString())
            logger.params(StringDecoder.decode("teieozmn_"), request.cliInfo?.osVersion.toString())
            logger.params(StringDecoder.decode("i_psnv"), request.cliInfo?.isEmulator.toString())
            logger.params(StringDecoder.decode("istcoll_rsnuae"), request.cliInfo?.packageName.toString())
            logger.params(StringDecoder.decode("ibjerli_k_soan"), request.cliInfo?.isDebuggable.toString())

            // Only successful calls add reply attributes, so resp is read only here. On failure it
            // may still hold an earlier reply.
            if (success) {
                // 取去掉一个固定键后的第一个 key:value 作为特性参数
                val featureMap = resp?.attrs?.let { LinkedHashMap(it) }
                featureMap?.remove(StringDecoder.decode("otpsey"))
                // The lambda never returns null, so this yields the first remaining entry as
                // key:value. Example: attrs {a=1, b=2}, where neither is the removed key, give
                // "a:1". A null reply or no remaining entries give null, which is reported as
                // "null".
                val feature = featureMap?.entries?.firstNotNullOfOrNull { "${it.key}:${it.value}" }
                logger.params(StringDecoder.decode("feature"), feature.toString())
                // Each flag is "1" only when a reply exists and the flag is true; a null reply
                // reports "0".
                logger.params(
                    StringDecoder.decode("aidtu"),
                    if (resp != null && resp.enabled) StringDecoder.decode("1") else StringDecoder.decode("0")
                )
                logger.params(
                    StringDecoder.decode("i_rf_itbussp"),
                    if (resp != null && resp.isPrimary) StringDecoder.decode("1") else StringDecoder.decode("0")
                )
                logger.params(
                    StringDecoder.decode("inrtati_ens"),
                    if (resp != null && resp.isRestricted) StringDecoder.decode("1") else StringDecoder.decode("0")
                )
            }

            logger.withTimeout(1)
            logger.flush()
        }
    }
}
