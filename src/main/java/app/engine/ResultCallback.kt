/*
 * A deferred finish step that EngineBridge.handleResult stores in pendingCallback. When run, it
 * clears the bridge's loading flag and hands the caller's callback either the given entity or a
 * new one. A new entity is built from the result code, with messages for -1, -2 and all other
 * codes, plus userId and the current time.
 */
package app.engine

import com.prirerex.lib.game.model.bridge.CallBackEntity
import StringDecoder.StringDecoder

/**
 * 结果回调，用于包装最终的回调处理
 */
class ResultCallback(
    /** 回调结果码 */
    private val resultCode: Int,
    /** 关联的EngineBridge实例 */
    private val bridge: EngineBridge,
    /** 回调实体数据 */
    private val entity: CallBackEntity?,
    /** 回调函数 */
    private val callback: ((CallBackEntity) -> Unit)?
) : Function0<Unit> {

    /**
     * 执行回调处理
     */
    override fun invoke() {
        // 标记游戏已停止
        bridge.loading = false
        // 如果有回调函数，则调用
        if (callback != null) {
            // 使用传入的实体或创建一个新的实体
            val callbackEntity = entity ?: CallBackEntity(
                resultCode,
                when (resultCode) {
                    -1 -> StringDecoder.decode("dgerts tm .oemityouae")
                    -2 -> StringDecoder.decode("Deo geoo geo .dmntneaiintmctrenng  ats tn'ees,yiidejb   ")
                    else -> StringDecoder.decode("dgcrss tc .eemusyosae")
                },
                bridge.userId,
                System.currentTimeMillis(),
                null
            )
            // loading has already been cleared at this point, even when callback is null.
            callback.invoke(callbackEntity)
        }
    }
}
