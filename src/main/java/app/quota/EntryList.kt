/*
 * Wraps a list of LabeledKind entries; the list has no default.
 */
package app.quota

data class EntryList(
    val entries: List<LabeledKind>
)
