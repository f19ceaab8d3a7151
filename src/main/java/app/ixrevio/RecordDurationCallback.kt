/*
 * Receives the elapsed recording seconds, stores them on the view and shows them as formatted
 * text.
 */
package app.ixrevio

import StringDecoder.StringDecoder as StringDecoder2
import app.core4.CountdownFlows
import app.core4.Logger
import app.livecall.DebugFieldFormatter as TextJoin
import com.prirerex.lite.vibe.app.internal.widget.record.IxreVioView

/** 录制时长回调：更新录制秒数并显示格式化后的时长。 */
internal class RecordDurationCallback(
    private val recordView: IxreVioView
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // Stored as Int; RecordButtonClick compares it with the minimum upload duration.
        recordView.recordDuration = p1.toInt()
        Logger.instance.d(
            StringDecoder2.decode("AcnroedeRoihcVrw"),
            TextJoin.appendLong("sonnd=rudtRopica rDettantdairraoUout gnie", StringBuilder(), p1)
        )
        // Seconds are converted to milliseconds for formatDuration, so 65 becomes 65000.
        val formatted = CountdownFlows.formatDuration(p1 * 1000L)
        recordView.recordStatusView.setText(formatted)
    }
}
