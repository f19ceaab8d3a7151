/*
 * Handles a recording failure in three steps. It logs the exception and shows a toast, then
 * reports an analytics event with the duration and the exception message, and finally puts the
 * record view back into its idle layout.
 */
package app.ixrevio

import StringDecoder.StringDecoder as StringDecoder2
import app.analytics4.EventBuilder
import app.core4.Logger
import app.core4.ToastHelper
import app.dispatch3.CameraErrorLogger
import log.api.Analytics
import app.dispatch2.ImageCaptureUtils
import app.dialog.internal.ViewUtils
import com.prirerex.lite.vibe.app.internal.widget.record.IxreVioView

/** 录制错误回调：提示错误、上报埋点并重置录制界面。 */
class RecordErrorHandler(
    private val recordView: IxreVioView
) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        CameraErrorLogger.logError(
            "sonaiocrerdtonRtr  rgrE",
            StringBuilder(),
            p1,
            Logger.instance,
            StringDecoder2.decode("AcnroedeRoihcVrw")
        )
        ToastHelper.show(com.prirerex.lite.vibe.app.R.string.j2v)

        val event = EventBuilder(StringDecoder2.decode("aearsotrsdchc_ruton_"))
        // The first argument is 0 here, unlike the 1 passed for the same event in
        // RecordFinishedCallback.
        val durationKey = ImageCaptureUtils.putAndGetLocalized("0", event, StringDecoder2.decode("sautst"), "duaoirnt")
        event.putParam(durationKey, recordView.recordDuration.toString())
        // A null message is recorded as the text "null", because toString is called on the
        // nullable value.
        event.putParam(StringDecoder2.decode("raoens"), p1.message.toString())
        Analytics.EventDispatcher.report(event, false, 3)

        // The reset order sets the button image, shows the progress bar and button, then clears
        // and hides the timer text and hides the container and title. Recording is set to false
        // last, so a later click starts a new recording.
        recordView.recordButton.setImageResource(com.prirerex.lite.vibe.app.R.mipmap.lj2)
        ViewUtils.show(recordView.progressBar)
        ViewUtils.show(recordView.recordButton)
        recordView.recordStatusView.setText(StringDecoder2.decode("00:00"))
        ViewUtils.hide(recordView.recordStatusView)
        ViewUtils.hide(recordView.containerView)
        ViewUtils.hide(recordView.recordTitleView)
        recordView.recording = false
    }
}
