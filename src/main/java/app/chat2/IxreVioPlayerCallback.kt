/*
 * Callback for IxreVioActivity that handles two events. onUploadProgress recomputes whether every
 * item is ready, publishes that to the view model, and launches an upload of the reported task.
 * onRecordSelected uses the activity's selected position and current template to decide whether to
 * stop, pause, or start playing the chosen item's file. In every case it then stores the item as
 * the current template.
 */
package app.chat2

import androidx.lifecycle.viewModelScope
import StringDecoder.StringDecoder as StringDecoder2
import app.core4.Logger
import app.core4.ToastHelper
import app.upload4.FileUploadCoroutine
import app.upload4.upload
import app.dispatch3.CameraErrorLogger
import logfmt.LogFormat as LogBuilder
import recorder.AnchorChangeAvatarNotifyType
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.IxreVioActivity
import app.upload3.UploadTask.Status as UploadStatus
import app.upload3.UploadTask
import kotlinx.coroutines.launch

class IxreVioPlayerCallback(private val activity: IxreVioActivity) : AnchorChangeAvatarNotifyType {

    override fun onUploadProgress(task: UploadTask) {
        Logger.d(
            StringDecoder2.decode("AcrhcoedrRno"),
            StringDecoder2.decode("prosl Sncriou=R osnodeaecfRceycd") + task
        )

        val viewModel = activity.viewModel
        val list = viewModel.uploadItems.value
        list?.let { it ->
            val temFileNun = it.count { item ->
                item.file != null || item.status == UploadStatus.UPLOAD_SUCCESS
            }
            val allS = temFileNun == it.size
            // Assigning a LiveData value must happen on the main thread, so this callback has to
            // be invoked there.
            viewModel.allSuccessLiveData.value = allS
            viewModel.viewModelScope.launch {
                viewModel.upload(task)
            }
            Logger.d(
                StringDecoder2.decode("AchVoRredcnroM"),
                StringDecoder2.decode("uli=eeattinsdlituopFf eCL") + temFileNun +
                        StringDecoder2.decode(" ies=z") + it.size
            )
        }
    }

    override fun onRecordSelected(item: UploadTask) {
        val tag = StringDecoder2.decode("AcrhcoedrRno")
        val builder = StringBuilder().append(StringDecoder2.decode("prdgoilcncCeo =uuRydAifrao"))
        LogBuilder.appendAndLog(
            builder.append(activity.currentTemplate).append(StringDecoder2.decode(",tSalya=stpu")),
            activity.selectedPosition,
            Logger,
            tag
        )

        // Same item with position 12 stops the player. Same item with position 11 pauses it and
        // moves the controller to 12. Anything else starts playback of the chosen item.
        if (activity.currentTemplate?.name == item.name && activity.selectedPosition == 12) {
            activity.callTimer.stop()
        } else if (activity.currentTemplate?.name == item.name && activity.selectedPosition == 11) {
            // 同一条录音且处于 11 状态时暂停播放
            val controller = activity.callTimer
            try {
                controller.mediaPlayer?.pause()
                controller.updateState(12)
            } catch (e: Exception) {
                controller.handleError()
            }
        } else {
            // When the item is different and the position is 11, the activity is first moved to 13
            // and the current player is released before the new file plays.
            if (activity.selectedPosition == 11) {
                activity.updateRecordState(13)
                activity.callTimer.release()
            }

            try {
                // Uses the item's own file, or else looks one up by name; a missing file only
                // shows a toast.
                val pa = item.file ?: FileUploadCoroutine.getFile(item.name)
                if (pa.exists()) {
                    activity.callTimer.play(pa.absolutePath)
                } else {
                    ToastHelper.show(R.string.jt9)
                }
            } catch (e: Exception) {
                // Any exception while starting playback is logged and swallowed.
                CameraErrorLogger.log(
                    "ha  aReoPprlp oreec:renerrldrday",
                    StringBuilder(),
                    e,
                    Logger,
                    StringDecoder2.decode("AcrhcoedrRno")
                )
            }
        }
        // This runs on every branch, so a second selection of the same item reaches the stop or
        // pause branch.
        activity.currentTemplate = item
    }
}
