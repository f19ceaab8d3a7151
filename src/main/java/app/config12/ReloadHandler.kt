package app.config12

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * StatsCollector's flush timer on its own thread: message 9999, queued by scheduleFlush, uploads
 * the buffered stats (and flush queues the next one).
 */
class ReloadHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 9999) {
            StatsCollector.instance.flush()
        }
    }
}
