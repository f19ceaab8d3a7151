/*
 * Confirm handler for the audit dialog. It takes one entry out of AuditQueue.pending and opens the
 * live room for that entry's deeplink. The entry is stamped with the dialog's creation time, and
 * the dialog is then closed.
 */
package app.live.audit

import androidx.compose.ui.platform.ComposeView
import app.message2.AnalyticsTracker
import app.evnotor.AuditQueue
import live.audit.EvnoTorState
import live.audit.LiveRoomActions
import app.service.ServiceLocator
import StringDecoder.StringDecoder as StringDecoder2
import com.prirerex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo
import com.prirerex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorScene

class AuditPushConsumer(private val view: ComposeView, private val time: Long, private val dialog: AuditDialogFragment) : Function0<Unit> {
    override fun invoke() {
        AnalyticsTracker.RequestSender.sendStatusThirtyNine(StringDecoder2.decode("ccikl"))
        var info = null as AdminEvnoTorInfo?
        val pending = AuditQueue.pending
        if (pending.isNotEmpty()) {
            // A machine-audit entry is chosen ahead of queue order; otherwise the head of the
            // queue is taken, and that head may itself be null.
            info = pending.firstOrNull { it?.scene == AdminEvnoTorScene.SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT } ?: pending.firstOrNull()
            if (info != null) {
                // Removing the chosen entry keeps a later confirm from opening the same entry
                // again.
                pending.remove(info)
            }
        }
        val context = view.context
        if (info != null && context != null) {
            ServiceLocator.get(
                LiveRoomActions::class.java
            ).openLiveRoom(
                context,
                info.deeplink,
                EvnoTorState(auditInfo = info.copy(showAuditPopAt = time))
            )
        }
        // Runs whether or not a room was opened, so an empty queue still closes the dialog.
        dialog.dismiss()
    }
}
