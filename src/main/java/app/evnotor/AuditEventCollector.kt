/*
 * Turns each audit notice into a pending dialog entry, tries to show it on the main thread, and
 * schedules its expiry. The expiry coroutine runs on the app scope, so collectEvent returns at
 * once and the next notice can be taken. On expiry it unbinds the notice from the live room,
 * removes it from AuditQueue.pending, and then either dismisses the dialog or drains again.
 */
package app.evnotor

import StringDecoder.StringDecoder
import app.flow.AppScope
import app.core4.ActivityTracker
import app.core4.Logger
import app.live.audit.AuditDialogFragment
import app.proto2.EvnoTorInfo
import app.home.live.room.ui.LiveRoomActivity
import com.prirerex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo
import com.prirerex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorScene
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.fragment.app.FragmentActivity

/**
 * Used as the collector in AuditFlowCollector.run.
 */
object AuditEventCollector : FlowCollector<EvnoTorInfo> {
    override suspend fun emit(value: EvnoTorInfo) {
        collectEvent(value)
    }

    suspend fun collectEvent(mergedInfo: EvnoTorInfo) {
        Logger.ErrorLogger.debug(StringDecoder.decode("SiohmtuuCdfAyAeNdrentcaipi"), StringDecoder.decode("cduoat s enam") + mergedInfo.audit_id)

        // The entry is queued before drainPending inspects the deque; valueOf throws
        // IllegalArgumentException if AdminEvnoTorScene has no scene of that name.
        withContext(Dispatchers.Main.immediate) {
            AuditQueue.pending.add(
                AdminEvnoTorInfo(
                    mergedInfo.live_id, mergedInfo.audit_id, mergedInfo.deeplink,
                    AdminEvnoTorScene.valueOf(mergedInfo.scene.name), mergedInfo.audit_expire_in,
                    // The push carries no pop-up time.
                    0L
                )
            )
            AuditQueue.drainPending()
        }
        // 审核到期后清理该审核，并刷新弹窗
        AppScope.appScope.launch(Dispatchers.Main) {
            Logger.ErrorLogger.debug(
                StringDecoder.decode("SiohmtuuCdfAyAeNdrentcaipi"),
                StringDecoder.decode("sirgtw anatit ") + mergedInfo.audit_id + StringDecoder.decode(" gn utiaid") + mergedInfo.audit_expire_in + StringDecoder.decode(" s")
            )
            // audit_expire_in is in seconds, e.g. 30 waits 30 seconds; zero or negative returns at
            // once.
            delay(mergedInfo.audit_expire_in.toDuration(DurationUnit.SECONDS))

            val auditId = mergedInfo.audit_id

            Logger.ErrorLogger.debug(StringDecoder.decode("SiohmtuuCdfAyAeNdrentcaipi"), StringDecoder.decode("crtnaAIltfrivnLeideoIruuf enCI") + auditId)

            // Only the first tracked LiveRoomActivity is checked, and its binding is cleared only
            // if it holds this audit id, so a newer bound notice is kept.
            val activity = ActivityTracker.activities.firstOrNull { it is LiveRoomActivity } as? LiveRoomActivity

            if (activity != null) {
                val roomAuditInfo = activity.roomParams.adminEvnoTorInfo

                if (roomAuditInfo != null && auditId == roomAuditInfo.auditId) {
                    Logger.ErrorLogger.debug(
                        StringDecoder.decode("SiohmtuuCdfAyAeNdrentcaipi"),
                        StringDecoder.decode("crtnaAIltfrivnLeideoIruuf enCI") + auditId + StringDecoder.decode(" scseusc")
                    )
                    // 将全局里绑住该房间的审核信息清除
                    activity.roomParams.adminEvnoTorInfo = null
                }
            }

            // 从待办队列移除
            AuditQueue.pending.removeAll { it.auditId == mergedInfo.audit_id }

            // The removeAll above drops every entry with this id, duplicates included.
            val pendingEmpty = AuditQueue.pending.isEmpty()

            if (pendingEmpty) {
                // With no entries left, an open audit dialog is dismissed; if the current activity
                // is not a FragmentActivity, the coroutine ends without dismissing it.
                val fra = ActivityTracker.getCurrentActivity() as? FragmentActivity ?: return@launch

                val findFra = (fra.supportFragmentManager.findFragmentByTag(StringDecoder.decode("SioldNonfetuipimaydutiArDAg"))) as? AuditDialogFragment

                findFra?.dismiss()
            } else {
                // A remaining notice may now be shown, since the room binding may have been
                // cleared.
                AppScope.appScope.launch(Dispatchers.Main) {
                    AuditQueue.drainPending()
                }
            }
        }
    }
}
