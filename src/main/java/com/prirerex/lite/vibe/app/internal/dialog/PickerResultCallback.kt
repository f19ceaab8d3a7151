package com.prirerex.lite.vibe.app.internal.dialog

import StringDecoder.StringDecoder
import com.luck.picture.lib.entity.LocalMedia
import picker.ResultListener

/**
 * The image picked from ImagePickerDialog's picker: the loading dialog shows, the image the check
 * rejected is removed (the dialog's pendingCallback, run once), and the first picked image is
 * uploaded; the dialog's upload observers then add it to the list and close the loading dialog.
 * An empty pick or a cancel changes nothing.
 */
internal class PickerResultCallback(private val host: ImagePickerDialog) : ResultListener {

    override fun onResult(result: MutableList<LocalMedia>?) {
        val media = result?.firstOrNull() ?: return
        host.dialogLazy?.show()
        host.pendingCallback?.invoke()
        host.pendingCallback = null
        host.uploadViewModel.compressAndUpload(media, StringDecoder.decode(""))
    }

    override fun onCancel() {
    }
}
