/*
 * Toggles recording from a click, branching on the presenter's isRecording flag. While recording,
 * it stops the timer and posts a task to the camera handler. When idle, it reports an analytics
 * event carrying the camera id and the reverse flag. It then launches startRecording in a
 * coroutine scope built from the presenter's dispatcher, a default job builder and a
 * RecordingErrorHandler.
 */
package app.pay.guide

import android.net.Uri
import android.view.View
import app.analytics4.EventBuilder as TrackEvent
import app.camera.RecordingErrorHandler
import app.camera.startRecording
import app.job.JobFactory.createDefaultBuilder
import app.dispatch2.DispatchRunnable
import app.dispatch2.ImageCaptureUtils
import log.api.Analytics as EventReporter
import StringDecoder.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayerToggleListener(val fragment: VideoUploadFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val isRecording = fragment.presenter.isRecording.get()
        fragment.updateRecordIcons(isRecording)
        if (isRecording) {
            fragment.updateRecordIcons(true)
            fragment.toggleTimer(false)
            val viewModel = fragment.presenter
            viewModel.cameraHandler.post(DispatchRunnable(viewModel, 5))
        } else {
            //启动录制
            val viewModel = fragment.presenter
            val surface = fragment.previewSurface
            val callback = PathChangedCallback(fragment)
            // 上报录制事件
            val event = TrackEvent(StringDecoder.decode("aeocrodir_tcn"))
            event.put(
                ImageCaptureUtils.putParam("rcredo", event, StringDecoder.decode("soinbcaut_"), "cdi"),
                viewModel.cameraId
            )
            event.put(StringDecoder.decode("reverse"), viewModel.reverse.toString())
            EventReporter.report(event)
            // The same PathChangedCallback instance goes to both the error handler and
            // startRecording, so failures and normal progress reach one object.
            CoroutineScope(viewModel.dispatcher + createDefaultBuilder() + RecordingErrorHandler(viewModel, callback))
                .launch { startRecording(viewModel, surface, callback) }
        }
    }

}
