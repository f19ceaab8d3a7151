package recorder

import app.upload3.UploadTask

/**
 * What a recording row (IxreVioView) reports to its screen: a finished recording, ready to upload
 * (onUploadProgress), and a tap on the row's recording (onRecordSelected).
 */
interface AnchorChangeAvatarNotifyType {
    fun onUploadProgress(task: UploadTask)

    fun onRecordSelected(item: UploadTask)
}
