/*
 * Handles the reply to a feature submission. On success it decodes the body into owner.response
 * and passes its flags to owner.listener. On failure it schedules another FeatureSubmitTask while
 * retryCount is below config.count. Either way it then reports through
 * FeatureSubmitter.reportResult. Any exception is recorded as a failure metric and logged through
 * owner.statsLazy instead of escaping.
 */
package app.feature

import StringDecoder.StringDecoder

import app.api2.ApiResponse
import app.concurrent.TaskRunner2
import app.config6.ConfigOptions
import app.platform.Registry2

import com.prirerex.lib.comm.api.platform.activation.SubmitFeaturesReq
import com.prirerex.lib.comm.api.platform.activation.SubmitFeaturesRsp

import errors.appendException

import app.stats4.StatsParams

/**
 * 特性提交的回调：解析响应、失败时重试并上报结果。
 *
 * @param startTime 开始时间戳
 * @param owner 所属的 FeatureSubmitter
 * @param type 任务类型
 * @param request 请求参数
 */
internal class SubmitCallback(
    private val startTime: Long,
    private val owner: FeatureSubmitter,
    private val type: Int,
    private val request: SubmitFeaturesReq
) : Function1<ApiResponse, Unit> {

    override fun invoke(apiResponse: ApiResponse) {
        try {
            // Cost runs from the startTime given at construction to the moment the reply is
            // handled.
            val costTime = System.currentTimeMillis() - startTime
            val success = apiResponse.isSuccessful()
            val responseBody = apiResponse.body

            if (success) {
                // 1. 反序列化响应，无响应体时使用空响应
                val responseObj = responseBody?.let { SubmitFeaturesRsp.ADAPTER.decode(it) } ?: SubmitFeaturesRsp()
                // Stored before the listener call, so the owner.response reads below refer to this
                // same object.
                owner.response = responseObj
                // 2. 处理成功：回调配置变更
                owner.listener?.onConfigChanged(
                    ConfigOptions(
                        responseObj.audit_toggle,
                        owner.response?.is_first_pub ?: false,
                        owner.response?.is_intranet ?: false,
                        owner.response?.attrs
                    )
                )
            } else {
                // 3. 处理失败：未达重试上限时重试
                if (owner.retryCount < owner.config!!.count) {
                    // config!! throws when config is unset, and the catch block below records that
                    // as a failure. Example: with count 2 and retryCount 0, a retry is scheduled
                    // and the count becomes 1; at 2, no further task is created.
                    val task = FeatureSubmitTask(type = type, failedAttempts = 0, submitter = owner)
                    TaskRunner2.execute(task)
                    // Raised after the task is handed to TaskRunner2 and before reportResult,
                    // which therefore reports the new count.
                    owner.retryCount++
                }
            }
            // Runs for both outcomes. On failure, owner.response may hold an earlier reply, but
            // reportResult reads it only on success.
            FeatureSubmitter.reportResult(owner, success, type, request, owner.response, costTime, apiResponse)
        } catch (e: Exception) {
            val logger = Registry2.getService(StringDecoder.decode("f__siatllderuut")) as StatsParams
            logger.params(StringDecoder.decode("tyep"), type.toString())
            logger.params(StringDecoder.decode("ruc_otrtnye"), owner.retryCount.toString())
            // Recorded as failed whatever the reply was, because the exception can come after a
            // successful decode, for example from the listener.
            logger.params(StringDecoder.decode("rsletu"), StringDecoder.decode("0"))
            logger.params(StringDecoder.decode("esrrgaeoemrs_"), e.message.toString())

            logger.withTimeout(1)
            logger.flush()
            // Also logged with the exception itself, so its stack trace is kept next to the
            // metric.
            owner.statsLazy.value.e(
                StringDecoder.decode("AaMidtnreaug"),
                appendException("reRel se,tRtotrsreaeeuqnu:rqe ", StringBuilder(), e),
                e
            )
        }
    }
}
