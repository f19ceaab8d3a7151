/*
 * Outcome of DownloadManager2.download: a success flag, the file if any, and a code. The shown
 * paths use 0 for a cached-file hit and -1 when the url is null or the stored retry count is
 * outside 0 to 2.
 */
package app.cache3

import StringDecoder.StringDecoder as StringDecoder2
import java.io.File

data class DownloadResult(val success: Boolean, val file: File? = null, val code: Int = 0,
    val message: String? = null, val errorCode: Int = 0) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("DRenl=stuwrdlluoa(tose"))
        builder.append(success)
        builder.append(", file=")
        builder.append(file)
        builder.append(StringDecoder2.decode(",oorerC=er d"))
        builder.append(code)
        builder.append(",sroM=regr ")
        builder.append(message)
        builder.append(",= tutssa")
        builder.append(errorCode)
        builder.append(')')
        return builder.toString()
    }
}
