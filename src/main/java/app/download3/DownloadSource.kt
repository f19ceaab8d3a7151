/*
 * Base for a source that serves one byte window of a download: position is the first byte and
 * length the byte count, with -1 treated by HttpDownloadSource as open-ended. Subclasses are used
 * as fetchInfo to open the connection and report a ResponseInfo2, then repeated read calls, then
 * close. ResponseInfo2 carries what the server reported about length, ranges, final URL, type and
 * headers.
 */
package app.download3

import StringDecoder.StringDecoder
import com.prirerex.lib.downloader.exception.DownloadException
import java.io.Closeable

abstract class DownloadSource(
    val url: String,
    val path: String,
    @JvmField
    val position: Long,
    val length: Long,
) : Closeable {
    /**
     * A short label naming the concrete source kind.
     */
    abstract fun getType(): String

    /**
     * Opens the connection; HttpDownloadSource must have this called before read, since it creates
     * the stream read depends on.
     */
    @Throws(DownloadException::class)
    abstract fun fetchInfo(): ResponseInfo2?

    @Throws(DownloadException::class)
    abstract fun read(buffer: ByteArray, maxLength: Int): Int

    /**
     * Final so every subclass reports the same four fields in the same layout.
     */
    final override fun toString(): String {
        return buildString {
            append(this@DownloadSource::class.java.simpleName).append(StringDecoder.decode("(=y'aKktes"))
            append(url).append(StringDecoder.decode("',u=l 'r"))
            append(path).append(StringDecoder.decode("'isp ot=ni,o"))
            append(position).append(StringDecoder.decode(",= etglhn"))
            append(length).append(')')
        }
    }

    data class ResponseInfo2(
        @JvmField
        val contentLength: Long,
        val rangeSupported: Boolean,
        @JvmField
        val url: String?,
        @JvmField
        val contentType: String?,
        @JvmField
        val headers: HashMap<String, String>?,
    ) {
        /** Whether the server serves byte ranges (the same as [rangeSupported]). */
        val acceptRanges: Boolean
            get() = rangeSupported

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("Oln=tLnnhctoetuRgnpsetee("))
            builder.append(contentLength).append(StringDecoder.decode(",patpSturp or="))
            builder.append(rangeSupported).append(StringDecoder.decode(",Uucatl=la r"))
            builder.append(url).append(StringDecoder.decode(",toeTetnpc yn="))
            builder.append(contentType).append(StringDecoder.decode(",et =x"))
            return builder.append(headers).append(StringDecoder.decode(")")).toString()
        }
    }
}
