/*
 * Takes each send result delivered from the ViewModel and processes it in a fresh coroutine on the
 * owning queue's lifecycle scope.
 */
package app.selnorel

import androidx.lifecycle.lifecycleScope

import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo

import kotlinx.coroutines.launch

/**
 * 监听 ViewModel 返回结果，在生命周期协程作用域内触发后续处理
 */
class GiftResultHandler(
    val owner: GiftSendQueue
) : (GiftResultInfo) -> Unit {
    override fun invoke(result: GiftResultInfo) {
        // process suspends while emitting to the queue's event flow, so it needs a coroutine. That
        // coroutine is cancelled when the lifecycle is destroyed.
        owner.lifecycleOwner.lifecycleScope.launch {
            GiftResultProcessor(
                result = result,
                queue = owner,
            ).process()
        }
    }
}
