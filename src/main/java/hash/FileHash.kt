package hash

import java.io.File
import java.security.MessageDigest

/**
 * MD5 digests as lowercase hex, for cache keys and for naming a downloaded file in logs.
 */
object FileHash {
    /** MD5 of the file's bytes. */
    @JvmStatic
    fun digest(file: File): String {
        val md = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                md.update(buffer, 0, n)
            }
        }
        return toHex(md.digest())
    }

    /** MD5 of the text's UTF-8 bytes. */
    @JvmStatic
    fun digest(text: String): String =
        toHex(MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)))

    private fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
