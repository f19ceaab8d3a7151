/*
 * Recursive tree node: each item may hold child items of the same type.
 */
package app.live.audit

data class AuditItem(
    val isSelected: Boolean,
    val title: String?,
    val subtitle: String?,
    val items: List<AuditItem>,
)
