package app.debug

import app.core4.Logger
import app.upload2.FileZipper
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipOutputStream

/**
 * Packs the app's log folder ([Logger.logDir]) into one zip file beside it, for the log upload and the "send logs"
 * entry of the me screen.
 */
class LogZipper {

    /** The zip of every file in the log folder (a new one each call), or null when there is no log file to pack. */
    fun zipLogFolder(): File? {
        val dir = Logger.logDir
        val files = dir.listFiles()?.filter { it.isFile && it.name != ZIP_NAME } ?: return null
        if (files.isEmpty()) return null
        val zip = File(dir.parentFile ?: dir, ZIP_NAME)
        return try {
            ZipOutputStream(FileOutputStream(zip)).use { out ->
                val names = LinkedHashSet<String>()
                for (file in files) FileZipper.addToZip(dir.path + File.separator, file.name, out, names)
            }
            zip
        } catch (e: Exception) {
            Logger.e("LogZipper", "zip failed: $e")
            zip.delete()
            null
        }
    }

    companion object {
        private const val ZIP_NAME = "logs.zip"
    }
}
