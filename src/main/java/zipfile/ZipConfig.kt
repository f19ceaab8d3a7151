package zipfile

import net.lingala.zip4j.headers.HeaderReader
import net.lingala.zip4j.model.Zip4jConfig
import net.lingala.zip4j.model.ZipModel
import net.lingala.zip4j.progress.ProgressMonitor
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile

/**
 * The settings of one archive that ArchiveExtractor opens (the state a zip4j ZipFile keeps for an
 * extraction): the archive, its password, the read buffer and the headers read from it.
 */
class ZipConfig {
    /** Bytes read at a time while extracting. */
    var bufferSize: Int = 4096

    /** Streams opened on the archive while it is being read. */
    var ignoreOtherFiles: MutableList<InputStream> = ArrayList()

    /** Whether passwords are turned into bytes as UTF-8 (zip4j's Zip4jConfig flag). */
    var skipEntryInputStreamCrc: Boolean = true

    var archivePath: File? = null

    var password: CharArray? = null

    /** Whether an entry of the archive is encrypted. */
    var isEncrypted: Boolean = false

    /** Follows the extraction's progress and keeps its failure. */
    var exceptionHandler: ProgressMonitor = ProgressMonitor()

    /** The archive's headers; null until [readZipModel] has read them. */
    var centralDirectory: ZipModel? = null

    /** Reads the archive's headers; leaves [centralDirectory] null when there is no archive file. */
    fun readZipModel() {
        val file = archivePath ?: return
        if (!file.exists()) return
        RandomAccessFile(file, "r").use { raf ->
            val model = HeaderReader().readAllHeaders(raf, Zip4jConfig(null, bufferSize, skipEntryInputStreamCrc))
            model.zipFile = file
            centralDirectory = model
        }
    }
}
