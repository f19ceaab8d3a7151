package app.session7

import kotlinx.coroutines.flow.consumeAsFlow

/** Collects counts sent through the session's channel and hands each to the session. */
class MessageCountCollector(private val owner: SessionSyncImpl) {
    suspend fun collectCounts() {
        // consumeAsFlow can be collected once; ending collection cancels the channel.
        owner.countChannel.consumeAsFlow().collect { count ->
            owner.applyCount(count)
        }
    }
}
