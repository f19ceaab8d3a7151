package app.config

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the user card's more-menu offers the report entry (live4.UserCardDialog reads it). Nothing in the tree sets
 * it, so the entry stays on (a feature switch on).
 */
object ReportConfig {
    @JvmField
    val enabled = MutableStateFlow(true)
}
