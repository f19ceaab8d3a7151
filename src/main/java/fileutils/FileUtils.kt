package fileutils

import java.io.File

/** File helpers of the crash clean-up. */
object FileUtils {
    /** Deletes the file or the whole directory tree under it; true when everything went. */
    @JvmStatic fun deleteRecursively(file: File): Boolean = file.deleteRecursively()
}
