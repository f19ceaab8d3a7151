package files

import java.io.File

/** File-name helpers for the upload logs (ZipUploadContinuation lists the zipped files by name). */
object FileNames {
    /** The file's name (its last path segment). */
    @JvmStatic
    fun nameOf(file: File): String = file.name
}
