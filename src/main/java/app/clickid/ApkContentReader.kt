package app.clickid

import java.io.File
import java.io.RandomAccessFile

/**
 * Reads the content stored in a package file: the comment of the zip archive's end record (the
 * place in an APK that holds extra data without touching its entries). Null when the file has no
 * end record or an empty comment, or cannot be read.
 */
object ApkContentReader {

    private const val END_RECORD_SIGNATURE = 0x06054b50
    private const val END_RECORD_SIZE = 22
    private const val MAX_COMMENT_LENGTH = 0xffff

    @JvmStatic
    fun readContent(file: File): String? {
        return try {
            RandomAccessFile(file, "r").use { raf ->
                val length = raf.length()
                if (length < END_RECORD_SIZE) return null
                // The end record sits in the last 22 bytes plus at most 64 KiB of comment.
                val tailSize = minOf(length, (END_RECORD_SIZE + MAX_COMMENT_LENGTH).toLong()).toInt()
                val tail = ByteArray(tailSize)
                raf.seek(length - tailSize)
                raf.readFully(tail)
                // Search backwards for the record whose comment runs exactly to the end of the file.
                for (start in tailSize - END_RECORD_SIZE downTo 0) {
                    if (readInt(tail, start) != END_RECORD_SIGNATURE) continue
                    val commentLength = readShort(tail, start + 20)
                    if (start + END_RECORD_SIZE + commentLength != tailSize) continue
                    if (commentLength == 0) return null
                    return String(tail, start + END_RECORD_SIZE, commentLength, Charsets.UTF_8)
                }
                null
            }
        } catch (e: java.io.IOException) {
            null
        }
    }

    private fun readShort(bytes: ByteArray, at: Int): Int =
        (bytes[at].toInt() and 0xff) or ((bytes[at + 1].toInt() and 0xff) shl 8)

    private fun readInt(bytes: ByteArray, at: Int): Int =
        readShort(bytes, at) or (readShort(bytes, at + 2) shl 16)
}
