/*
 * Holds the shared audit state: a channel that buffers incoming notices for AuditFlowCollector,
 * and a deque of entries waiting for the dialog. drainPending shows the dialog only after a chain
 * of checks passes and takes no entry out of the deque; AuditEventCollector removes entries when
 * they expire.
 */
package app.evnotor

import kotlin.collections.toList
import StringDecoder.StringDecoder
import app.core4.ActivityTracker
import app.core4.Logger
import app.live.audit.AdminEvnoTorDialog as AuditBlockingFragment
import app.live.audit.AuditDialogFragment
import app.proto2.EvnoTorInfo
import app.home.live.room.ui.LiveRoomActivity
import com.prirerex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo
import java.util.concurrent.ConcurrentLinkedDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import androidx.fragment.app.FragmentActivity

object AuditQueue {
    // 1. 存放等待显示的待办队列 (线程安全)
    val pending = ConcurrentLinkedDeque<AdminEvnoTorInfo>()

    // 2. 接收审核通知的管道：容量为 100，满时使用 DROP_OLDEST 丢弃最老的
    val auditChannel = Channel<EvnoTorInfo>(capacity = 100, onBufferOverflow = BufferOverflow.DROP_OLDEST) {
        Logger.ErrorLogger.debug(StringDecoder.decode("SiohmtuuCdfAyAeNdrentcaipi"), StringDecoder.decode("ramae1htc neil hnl00 ci"))
    }

    @Volatile
    @JvmField
    var running = false

    // 3. 在主线程检查待办队列，条件允许时显示审核弹窗
    suspend fun drainPending() = withContext(Dispatchers.Main.immediate) {
        Logger.ErrorLogger.debug(StringDecoder.decode("SiohmtuuCdfAyAeNdrentcaipi"), StringDecoder.decode("cSrnad wkhtstcohe A") + pending.size)
        if (pending.isEmpty()) return@withContext

        val act = ActivityTracker.getCurrentActivity() as? FragmentActivity ?: return@withContext

        // A live room that already has an audit bound blocks the dialog; AuditEventCollector
        // clears that binding on expiry and drains again.
        if (act is LiveRoomActivity && act.roomParams.adminEvnoTorInfo != null) {
            Logger.ErrorLogger.debug(StringDecoder.decode("SiohmtuuCdfAyAeNdrentcaipi"), StringDecoder.decode("iita .g., itugnsiawdin"))
            return@withContext
        }

        val manager = act.supportFragmentManager

        if (manager.findFragmentByTag(StringDecoder.decode("SioldNonfetuipimaydutiArDAg")) is AuditDialogFragment) {
            Logger.ErrorLogger.debug(StringDecoder.decode("SiohmtuuCdfAyAeNdrentcaipi"), StringDecoder.decode("dsgei,ihn iggs.nool irowa "))
            return@withContext
        }

        // 任一 FragmentActivity 中正显示 AuditBlockingFragment 时不弹出
        val fragmentManagers = ActivityTracker.activities.toList().asSequence()
            .filter { it is FragmentActivity }
            .map { (it as FragmentActivity).supportFragmentManager }
        for (fragmentManager in fragmentManagers) {
            if (fragmentManager.findFragmentByTag(StringDecoder.decode("SiiripdeDmgauAtodAlnu")) is AuditBlockingFragment) {
                Logger.ErrorLogger.debug(StringDecoder.decode("SiohmtuuCdfAyAeNdrentcaipi"), StringDecoder.decode("aas uowodhnii.iggi eo d,grt sinl"))
                return@withContext
            }
        }

        val tag = StringDecoder.decode("SioldNonfetuipimaydutiArDAg")
        // This second check rejects any fragment holding the tag, not only an AuditDialogFragment,
        // and skips a destroyed manager, on which show would throw.
        if (manager.isDestroyed || manager.findFragmentByTag(tag) != null) return@withContext
        AuditDialogFragment().show(manager, tag)
    }
}
