/*
 * UI events are a request with key, cache kind and mode, a refresh, or an action with key and kind
 * only.
 */
package app.state4

import app.gift4.CacheIndex

sealed interface UiEvent2 {
    data class Request2(@JvmField val key: String, @JvmField val kind: CacheIndex, @JvmField val mode: RelationshipType) : UiEvent2
    data object Refresh : UiEvent2
    data class Action(@JvmField val key: String, @JvmField val kind: CacheIndex) : UiEvent2
}
