package app.quota

/**
 * All three fields are required and non-null, and none has a default.
 */
data class LabeledKind(
    val label: String,
    val description: String,
    val kind: EntryKind
)
