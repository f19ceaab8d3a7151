/*
 * Runs one of four actions on the target, chosen by an integer type code. Code 6 merges a list of
 * traffic details into the shared tracker records, code 7 clears a view's animation, code 9 turns
 * on the marquee for a name view, and code 10 joins an RTC room. The target is cast to the type
 * each case expects, so a mismatch throws ClassCastException. Any other code does nothing.
 */
package app.dispatch4

import android.view.View
import android.widget.FrameLayout
import app.bootstrap.ModuleHub
import app.live.rtc.RtcManager
import app.core4.Logger
import com.prirerex.lite.vibe.app.live.view.LiveGameFloatAnimView
import traffic.model.ActiveTrafficDetail as TrafficDetail
import traffic.stats.GlobalTrafficTracker

class SwitchRunnable(
    val target: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        val t = target
        when (type) {
            6 -> { // Merge the traffic details into the global records
                @Suppress("UNCHECKED_CAST")
                val list = t as List<TrafficDetail>
                // Reads and writes of records happen under the tracker lock, so one list merges
                // atomically with respect to other holders of the lock.
                synchronized(GlobalTrafficTracker.lock) {
                    for (detail in list) {
                        val prev = GlobalTrafficTracker.records[detail.tag]
                        // An existing entry for a tag adds up the counters. A previous txBytes of
                        // 100 plus a detail's 50 gives 150, and the incoming detail object is then
                        // discarded.
                        if (prev != null) {
                            prev.txBytes += detail.txBytes
                            prev.rxBytes += detail.rxBytes
                            prev.count += detail.count
                            val config = ModuleHub.getInstance()
                            // Logging happens only if the hub instance exists and debugMode is
                            // true. First insertions are never logged.
                            if (config?.debugMode == true) {
                                Logger.d(GlobalTrafficTracker.tag,
                                    "traceBytes, key:" + detail.tag +
                                        ", detail.txBytes:" + detail.txBytes +
                                        ", detail.rxBytes:" + detail.rxBytes +
                                        ", detail.count:" + detail.count)
                            }
                        } else {
                            // The first detail for a tag is stored itself, so later merges change
                            // that same object.
                            GlobalTrafficTracker.records[detail.tag] = detail
                        }
                    }
                }
            }
            7 -> { // view.clearAnimation()
                (t as View).clearAnimation()
            }
            9 -> {
                val view = (t as LiveGameFloatAnimView).nameView
                view.isSelected = true
                view.setMarquee(true)
            }
            10 -> {
                val container = t as FrameLayout
                // The && stops early, so engine init runs only while a room entry is in progress.
                // The channel is joined only if init reports success.
                if (RtcManager.enteringRoom.get() && RtcManager.initEngineForRoom(container)) {
                    RtcManager.joinChannelForRoom()
                }
            }
        }
    }
}
