/*
 * Next-button handler for IxreVioActivity. It shows the loading dialog, marks the view model as
 * loading, and starts an upload coroutine for every item. It then reports an analytics event with
 * the screen's source.
 */
package app.chat2

import android.view.View
import androidx.lifecycle.viewModelScope
import StringDecoder.StringDecoder as StringDecoder2
import app.core4.Logger
import com.prirerex.lite.vibe.app.internal.activity.IxreVioActivity
import app.upload3.UploadTask.Status as UploadStatus
import kotlinx.coroutines.launch
import app.upload4.upload
import log.api.Analytics as EventReporter
import app.analytics4.EventBuilder as TrackEvent

class IxreVioNextHandler(private val activity: IxreVioActivity) : (View) -> Unit {

    override fun invoke(p1: View) {
        Logger.d(StringDecoder2.decode("AcrhcoedrRno"), StringDecoder2.decode("nextBtn"))

        activity.ioLoadingDialog.show()
        activity.viewModel.apply {
            isLoading = true
            val list = uploadItems.value
            // The pending item is looked up before the uploads start, so it reflects the statuses
            // at click time. Any item still uploading or failed keeps updateAllSuccess from being
            // called here.
            val pending = list?.firstOrNull {
                it.status == UploadStatus.UPLOADING || it.status == UploadStatus.UPLOAD_FAIL
            }
            // Each item gets its own coroutine, including items that already succeeded; the index
            // is ignored.
            list?.forEachIndexed { _, uploadItem ->
                viewModelScope.launch {
                    upload(uploadItem)
                }
            }
            if (pending == null) {
                updateAllSuccess()
            }

        }
        val event = TrackEvent(StringDecoder2.decode("aetraocrndchc_roion_"))
        event.put(StringDecoder2.decode("frmo"), activity.fromSource)
        event.put(StringDecoder2.decode("et_netcnoavi"), StringDecoder2.decode("netx"))
        EventReporter.report(event)
    }
}
