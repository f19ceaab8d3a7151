/*
 * Holds what one item shows: its key, cache kind, title, subtitle, mode and enabled flag, with
 * summary, label and tag allowed to be null.
 */
package app.state4

import app.gift4.CacheIndex

data class ViewState(
    val key: String,
    val kind: CacheIndex,
    val title: String,
    val subtitle: String,
    val summary: String?,
    val enabled: Boolean,
    val label: String?,
    val mode: RelationshipType,
    val tag: String?
)
