/*
 * Click action that runs the supplied audit callback only when the scene is Choice.Empty.
 */
package app.live.audit

class AuditGateAction(
    val scene: Choice, val onMachineAudit: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (scene == Choice.Empty) {
            onMachineAudit()
        } else if (scene is Choice.KeyValue) {
            // Key-value choices trigger nothing here
        }
    }
}
