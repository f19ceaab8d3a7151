/*
 * Serves one byte range of an HTTP resource as a download source. fetchInfo must run first: it
 * builds a GET with a range header, a cached user agent and the caller's headers, executes it on
 * the shared client in AnimEndCallback, and keeps the response and body stream. read and readBody
 * then pull body bytes, capped by the known total, and close releases the body. I/O failures
 * surface as DownloadHttpException, while state checks throw IllegalStateException.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.download3

import StringDecoder.StringDecoder
import com.prirerex.lib.downloader.exception.DownloadHttpException
import network.AnimEndCallback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.EOFException
import java.io.IOException
import java.io.InputStream

class HttpDownloadSource(
    url: String,
    path: String,
    position: Long,
    length: Long,
    private val requestHeaders: Map<String, String>?,
) : DownloadSource(url, path, position, length) {
    /**
     * Holds the requested length, or the response length when length is -1; a value of -1 means
     * unknown and lifts the read cap.
     */
    private var totalLength: Long = 0
    private var response: Response? = null
    private var inputStream: InputStream? = null
    /**
     * Counts bytes handed out by readBody, used to work out what remains of totalLength.
     */
    private var bytesRead: Long = 0L
    /**
     * Set only after a successful response, so close does nothing for a source that never
     * connected or was already closed.
     */
    private var connected = false

    override fun getType(): String = StringDecoder.decode("HSpcotaarttuDe")

    override fun close() {
        if (!connected) {
            return
        }
        try {
            response?.body()?.close()
            response = null
            inputStream = null
        } catch (e: IOException) {
            throw DownloadHttpException(StringDecoder.decode("hsoetc_tlp"), path, e)
        }
        connected = false
    }

    @Throws(DownloadHttpException::class)
    override fun read(buffer: ByteArray, maxLength: Int): Int {
        try {
            return readBody(buffer, maxLength)
        } catch (e: IOException) {
            throw DownloadHttpException(StringDecoder.decode("hdtperta_"), path, e)
        }
    }

    override fun fetchInfo(): DownloadSource.ResponseInfo2 {
        val requestBuilder = Request.Builder().get().url(path)
        // The end is inclusive, so position 100 and length 50 give 100-149 after the decoded
        // prefix; length -1 leaves the end open, as 100-.
        val rangeRequest = buildString {
            append(StringDecoder.decode("btsy=e")).append(position).append('-')
            if (this@HttpDownloadSource.length != -1L) {
                append(position + this@HttpDownloadSource.length - 1)
            }
        }
        requestBuilder.addHeader(StringDecoder.decode("Rgnea"), rangeRequest)
        // Built once from the system property, with non-printable characters escaped.
        var userAgent = AnimEndCallback.userAgent
        // The agent string is shared through AnimEndCallback, so later sources reuse it once it is
        // set.
        if (userAgent == null) {
            val rawAgent = System.getProperty(StringDecoder.decode("hnetta.tgp")) + StringDecoder.decode(" XLD")
            val buffer = StringBuffer()
            for (c in rawAgent) {
                // Characters with codes 32 to 126 are kept; any other character is written through
                // a decoded format pattern using its code.
                if (c.code > 31 && c.code < 127) {
                    buffer.append(c)
                } else {
                    buffer.append(String.format(StringDecoder.decode("\\%4ux0"), c.code))
                }
            }
            userAgent = buffer.toString()
            AnimEndCallback.userAgent = userAgent
        }
        requestBuilder.addHeader(StringDecoder.decode("UneteA-sgr"), userAgent)
        val headerManager = requestHeaders
        // A caller User-Agent entry replaces the header added above instead of adding a second
        // one, and Range entries are skipped so the computed range stays.
        headerManager?.forEach {
            if (it.key == "User-Agent") {
                requestBuilder.removeHeader(StringDecoder.decode("UneteA-sgr"))
            }
            if (it.key != "Range") {
                requestBuilder.addHeader(it.key, it.value)
            }
        }
        requestBuilder.tag(url)

        val request: Request = requestBuilder.build()
        // Calls made before the shared client is ready fail here, before any network work.
        check(AnimEndCallback.clientReady) { StringDecoder.decode("Pnterssi!fiae  !!tli") }
        val response: Response?
        val responseBody: ResponseBody
        try {
            response = AnimEndCallback.client.newCall(request).execute()
            this.response = response
            responseBody = checkNotNull(response?.body()) { StringDecoder.decode("R aeanrwu i v.ueusldellq") }
            inputStream = responseBody.byteStream()
        } catch (e: IOException) {
            throw DownloadHttpException(
                StringDecoder.decode("hntppote_"),
                path,
                StringDecoder.decode("Uotlnanbct  oceo et n") + path,
                e
            )
        }
        val statusCode = response.code()
        if (response.isSuccessful) {
            val headers = response.headers()
            var contentLength = responseBody.contentLength()
            // The body reports -1 when the server stated no length, so the length is then taken
            // from the header parsed below.
            if (contentLength == -1L) {
                val lengthHeader = headers.get(StringDecoder.decode("creognet-tnan"))
                if (lengthHeader != null && lengthHeader.isNotEmpty()) {
                    // Takes the part after the first '/', less position, as the length unless it
                    // is "*", e.g. "x/1000" at position 0 gives 1000; an unparsable value gives -1.
                    val content = headers.get(StringDecoder.decode("creognet-tnan"))
                        ?.split(StringDecoder.decode("/"))?.toTypedArray()
                    content?.apply {
                        if (size > 1 && content[1] != "*") {
                            contentLength = content[1].toLongOrNull()?.minus(position) ?: -1
                        }
                    }
                }
            }
            // Any negative result, such as a total smaller than position, is normalized to -1
            // (unknown).
            if (contentLength < 0) {
                contentLength = -1
            }
            totalLength = when (length) {
                -1L -> contentLength
                else -> length
            }

            connected = true
            var rangeSupported = false
            // Range support is assumed from a 206 status or from a header whose value is exactly
            // bytes.
            if (statusCode == 206) {
                rangeSupported = true
            } else if (headers.get(StringDecoder.decode("AapcegseR-cnt")) == "bytes") {
                rangeSupported = true
            }

            // Repeated header names are joined into one value.
            var mHeader: HashMap<String, String>? = null
            if (headers != null) {
                mHeader = HashMap()
                val headerCount = headers.size()
                if (headerCount > 0) {
                    for (i in 0 until headerCount) {
                        val headerName = headers.name(i)
                        val headerValue = headers.value(i)
                        if (mHeader.containsKey(headerName)) {
                            mHeader[headerName] = "${mHeader[headerName]}${StringDecoder.decode("|")}$headerValue"
                        } else {
                            mHeader[headerName] = headerValue
                        }
                    }
                }
            }
            // contentType is interpolated into a string, so a missing type becomes the text null.
            val responseInfo2 = DownloadSource.ResponseInfo2(
                contentLength = contentLength,
                rangeSupported = rangeSupported,
                url = response.request().url().toString(),
                contentType = "${responseBody.contentType()}",
                headers = mHeader,
            )
            return responseInfo2
        } else {
            // The body is closed before throwing, and connected is not set on this path.
            responseBody.close()
            throw DownloadHttpException(
                StringDecoder.decode("hntppote_"),
                statusCode,
                path,
                buildString {
                    append(StringDecoder.decode("ced=o")).append(statusCode)
                    append(StringDecoder.decode(",mg =s")).append(response.message())
                    append(StringDecoder.decode(",otii=opns ")).append(position)
                    append(StringDecoder.decode(",= etglhn")).append(length)
                    append(StringDecoder.decode(",ul =r"))
                    append(path)
                }
            )
        }
    }

    @Throws(IOException::class)
    fun readBody(buffer: ByteArray, maxLength: Int): Int {
        var readLength = maxLength
        if (readLength == 0) {
            return 0
        }
        // Example: totalLength 1000, bytesRead 900 and maxLength 4096 allow at most 100 bytes;
        // once bytesRead reaches 1000, the method returns -1 without reading.
        if (totalLength != -1L) {
            val remaining = totalLength - bytesRead
            if (remaining == 0L) {
                return -1
            }
            readLength = minOf(remaining, maxLength.toLong()).toInt()
        }

        val requireStream = checkNotNull(inputStream) { StringDecoder.decode("R aeanrwu i v.ueusldellq") }
        val count = requireStream.read(buffer, 0, readLength)

        // Reaching stream end before a known total is an error; with an unknown total, it is a
        // normal end.
        if (count == -1) {
            if (totalLength != -1L) {
                throw EOFException(StringDecoder.decode("n e.st iaftftndradoaice u"))
            }
            return -1
        }

        bytesRead += count.toLong()
        return count
    }
}
