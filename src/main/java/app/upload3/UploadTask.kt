package app.upload3

import java.io.File

data class UploadTask(
    val name: String = "",
    var info: UploadFileInfo? = null,
    val text: String = "",
    val resultCode: Int = -1
) {
    /**
     * Body properties are outside equals, hashCode and copy, so file is not compared or carried
     * over.
     */
    @JvmField
    var file: File? = null
    /**
     * Set once from resultCode: 0 or 1 start as UPLOAD_SUCCESS, others NONE; copy() re-derives it,
     * dropping later assignments.
     */
    @JvmField
    var status: Status = if (resultCode == 0 || resultCode == 1) {
        Status.UPLOAD_SUCCESS
    } else {
        Status.NONE
    }

    /** Where the file's upload stands: not started, running, done or failed. */
    enum class Status { NONE, UPLOADING, UPLOAD_SUCCESS, UPLOAD_FAIL }
}
