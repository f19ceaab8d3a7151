package app.pay.guide

import android.net.Uri
import android.view.View
import app.analytics.TrackEvent
import app.camera.RecordingErrorHandler
import app.camera.StartRecording
import app.dispatch2.DispatchRunnable
import app.dispatch2.ImageCaptureUtils
import log.api.Analytics as EventReporter
import StringDecoder.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlayerToggleListener(val fragment: VideoUploadFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val isRecording = fragment.viewModel().mVideoCapture.get()
        fragment.updateRecordIcons(isRecording)
        if (isRecording) {
            fragment.updateRecordIcons(true)
            fragment.toggleTimer(false)
            val viewModel = fragment.viewModel()
            viewModel.handler.post(DispatchRunnable(viewModel, 5))
        } else {
            //启动录制
            val viewModel = fragment.viewModel()
            val surface = fragment.previewSurface
            val callback = object : PathChangedCallback {
                override fun onImageChange(uri: Uri?) {
                    fragment.updateImageRef(uri)
                }
            }
            // 上报录制事件
            val event = TrackEvent(StringDecoder.decode("aeocrodir_tcn"))
            event.put(
                ImageCaptureUtils.putParam("rcredo", event, StringDecoder.decode("soinbcaut_"), "cdi"),
                viewModel.trackingSource
            )
            event.put(StringDecoder.decode("reverse"), viewModel.trackingOption.toString())
            EventReporter.report(event)
            CoroutineScope(viewModel.job + Fde.e2.jf() + RecordingErrorHandler(viewModel, callback))
                .launch(block = StartRecording(viewModel, surface, callback))
        }
    }

}
