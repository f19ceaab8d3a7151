/*
 * Events a panel reports through its onEvent callback; because the interface is sealed, a when
 * over them can be exhaustive without an else branch.
 */
package app.live.audit

import com.prirerex.lite.vibe.app.lib_commons.model.ContentAttach

sealed interface AuditEvent {
    data class MessageEvent(val text: String) : AuditEvent

    data class AttachmentEvent(val attachment: ContentAttach) : AuditEvent

    /**
     * footer may be null independently of the showFooter flag.
     */
    data class SettingsEvent(
        val header: AuditItem,
        val footer: AuditItem?,
        val isExpanded: Boolean,
        val showFooter: Boolean,
    ) : AuditEvent

    data object RetryEvent : AuditEvent
    data object DismissedEvent : AuditEvent
}
