package app.download

/**
 * Size units for the download screens, smallest first. SpeedUpdateJob reads the array but formats
 * its speed text itself; nothing else in the tree reads it.
 */
object DownloadUtils {
    @JvmField
    val SIZE_UNITS = arrayOf("B", "KB", "MB", "GB", "TB", "PB", "EB")
}
