/*
 * Immutable snapshot of the panel: its sections, its scene choices and a loading flag.
 */
package app.live.audit

data class AuditPanelState(
    val sections: List<AuditItem>,
    val scenes: List<Choice>,
    val isLoading: Boolean,
)
