/*
 * Click action that reports the key of a key-value scene as a MessageEvent.
 */
package app.live.audit

class AuditReasonAction(
    val onReasonSelected: (AuditEvent) -> Unit,
    val scene: Choice,
) : () -> Unit {
    override fun invoke() {
        onReasonSelected(
            AuditEvent.MessageEvent(
                (scene as Choice.KeyValue).key
            )
        )
    }
}
