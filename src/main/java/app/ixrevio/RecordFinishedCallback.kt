/*
 * Completes a recording when the view holds a dorleNorConfig. It stores the file and upload info
 * on the config with status NONE and hands the config to uploadCallback.onUploadProgress. It then
 * stops recording and reports an analytics event with the duration.
 */
package app.ixrevio

import StringDecoder.StringDecoder as StringDecoder2
import app.analytics4.EventBuilder
import app.core4.Logger
import log.api.Analytics
import app.dispatch2.ImageCaptureUtils
import app.upload3.UploadTask.Status as AfterCallAction
import app.upload3.UploadFileInfo
import com.prirerex.lite.vibe.app.internal.widget.record.IxreVioView
import java.io.File

class RecordFinishedCallback(
    private val recordView: IxreVioView
) : (File, UploadFileInfo) -> Unit {
    override fun invoke(file: File, info: UploadFileInfo) {
        Logger.instance.d(
            StringDecoder2.decode("AcnroedeRoihcVrw"),
            StringDecoder2.decode("son aicorc=nsRurStsdiao edceugt") + info + StringDecoder2.decode(" ief=l") + file
        )
        // Without a config, nothing is stored, the view is not stopped and no event is sent.
        if (recordView.dorleNorConfig == null) { return }

        recordView.dorleNorConfig?.file = file
        recordView.dorleNorConfig?.info = info
        recordView.dorleNorConfig?.status = AfterCallAction.NONE

        // The callback receives the config only after file, info and status are set, so it sees
        // the finished recording.
        recordView.dorleNorConfig?.let { recordView.uploadCallback?.onUploadProgress(it) }
        IxreVioView.stopRecording(recordView)

        val event = EventBuilder(StringDecoder2.decode("aearsotrsdchc_ruton_"))
        // This is the same event as in RecordErrorHandler, with 1 in place of 0.
        event.putParam(
            ImageCaptureUtils.putAndGetLocalized("1", event, StringDecoder2.decode("sautst"), "duaoirnt"),
            recordView.recordDuration.toString()
        )
        Analytics.EventDispatcher.report(event, false, 3)
    }
}
