/*
 * Upload file metadata; only path is mutable, the rest fixed at construction.
 */
package app.upload3

data class UploadFileInfo(
    val width: Int = 0,
    val mimeType: String = "",
    var path: String = "",
    val fileName: String = "",
    val size: Int = 0
)
