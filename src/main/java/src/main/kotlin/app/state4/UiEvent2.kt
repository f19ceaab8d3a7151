package app.state4

import app.gift4.CacheIndex

/**
 * UI events; Refresh carries no data, the others name an item.
 */
sealed interface UiEvent2 {
    data class Request2(val key: String, val kind: CacheIndex, val mode: RelationshipType) : UiEvent2
    data object Refresh : UiEvent2
    data class Action(val key: String, val kind: CacheIndex) : UiEvent2
}
