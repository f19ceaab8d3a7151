/*
 * Attaches a label and a description to an EntryKind value; no field has a default.
 */
package app.quota

import com.prirerex.lite.vibe.app.thirdlib.nimsdk.ui.ChatTitleIntimacyView.Kind as EntryKind

data class LabeledKind(
    val label: String,
    val description: String,
    val kind: EntryKind
)
