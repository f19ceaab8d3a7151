/*
 * Creates a fresh MessagePagingSource on each call, and every source shares the same store, key
 * and count listener.
 */
package app.paging2

import app.locator.store.RelationApi

class StateFactory(
    private val store: RelationApi,
    private val key: String,
    private val listener: (Int) -> Unit
) : Function0<MessagePagingSource> {
    override fun invoke(): MessagePagingSource {
        return MessagePagingSource(store, key, listener)
    }
}
