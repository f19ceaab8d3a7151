package app.clickid

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/**
 * Reads the content stored in a package file: the comment of the zip archive's end record (the
 * place in an APK that holds extra data without touching its entries). Null when the file has no
 * end record or an empty comment, or cannot be read.
 */
object ApkContentReader {

    @JvmStatic
    fun readContent(file: File): String? {
        return try {
            ZipFile(file).use { zip -> zip.comment?.takeIf { it.isNotEmpty() } }
        } catch (e: IOException) {
            null
        }
    }
}
