/*
 * Fetches settings from UserRepository for a bridge request and returns them as a map keyed like
 * the other handlers' results. A response status of 200 maps to code 1 and any other status passes
 * through. An exception in the try gives code 20001, the exception's message and empty data, so
 * the result is never null.
 */
package app.bridge

import StringDecoder.StringDecoder
import app.core2.Logger
import app.session6.UserRepository
import app.text.BuildString

/**
 * 调用 UserRepository 获取设置，并将结果转换为 Map 返回
 */
class RequestRelayHandler(private val userRepository: UserRepository) : BridgeCommand {
    private val TAG = RequestRelayHandler::class.java.simpleName

    override suspend fun execute(params: Map<*, *>?): Map<*, *>? {
        Logger.d(TAG, BuildString.concat("bf987", params))

        return try {
            // 解析请求参数
            val extra = params?.get(StringDecoder.decode("etx")) as Map<*, *>?

            val reviewValue = params?.get(StringDecoder.decode("srecne")) ?: 0
            // Only a value whose string form is exactly "1" sets the review flag; a missing value
            // defaults to 0 and does not.
            val isReview = reviewValue.toString() == "1"

            val response = userRepository.getSettings()

            // 将 CommandResponse 转换为 Map 返回
            mapOf(
                StringDecoder.decode("coed") to if (response.status == 200) 1 else response.status,
                StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                StringDecoder.decode("mgs") to response.message,
                StringDecoder.decode("daat") to response.data,
            )
        } catch (e: Exception) {
            mapOf(
                StringDecoder.decode("coed") to 20001,
                StringDecoder.decode("tpieatmms") to System.currentTimeMillis(),
                StringDecoder.decode("mgs") to e.message,
                StringDecoder.decode("daat") to emptyMap<Any?, Any?>()
            )
        }
    }

    override fun name(): String = StringDecoder.decode("okhneCctuepo")
}
