/*
 * Toggles recording on a record view. A running recording is stopped only once it has reached the
 * minimum upload duration, and an idle view starts recording.
 */
package app.ixrevio

import StringDecoder.StringDecoder as StringDecoder2
import android.view.View
import app.core4.Logger
import app.core4.RecorderStopTask
import com.prirerex.lite.vibe.app.internal.widget.record.IxreVioView

/** 录制按钮点击：录制中则停止（需达到最短时长），否则开始录制。 */
internal class RecordButtonClick(
    private val recordView: IxreVioView
) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (recordView.recording) {
            // Too short: log both durations and keep recording, leaving the view unchanged.
            if (recordView.recordDuration < IxreVioView.getUploadRecordMinDuration(recordView)) {
                Logger.instance.d(
                    StringDecoder2.decode("AcnroedeRoihcVrw"),
                    StringDecoder2.decode("T scttorai r= entd rohioeosmruhi teDo") +
                        recordView.recordDuration +
                        StringDecoder2.decode(" eD=crlMnrodpuRoitudniaao") +
                        IxreVioView.getUploadRecordMinDuration(recordView)
                )
                return
            }
            val recorder = recordView.recorder
            // The stop task is submitted to the recorder's own executor before the view is
            // switched to its stopped state. A null recorder only resets the view.
            if (recorder != null) { recorder.executor.execute(RecorderStopTask(recorder, false)) }
            IxreVioView.stopRecording(recordView)
        } else {
            IxreVioView.startRecording(recordView)
        }
    }
}
