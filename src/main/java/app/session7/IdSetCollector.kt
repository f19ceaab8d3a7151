package app.session7

import kotlinx.coroutines.flow.consumeAsFlow

/** Collects id sets sent through the session's channel and hands each to the session. */
class IdSetCollector(private val owner: SessionSyncImpl) {
    suspend fun collectIds() {
        // consumeAsFlow can be collected once; ending collection cancels the channel.
        owner.idChannel.consumeAsFlow().collect { ids ->
            owner.applyIds(ids)
        }
    }
}
