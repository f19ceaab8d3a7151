/*
 * Extracts every entry of a ZIP archive into a directory by preparing a ZipConfig, reading the
 * archive's central directory and handing it to zip4j's ExtractAllFilesTask. The config carries
 * the archive path, a 4096-byte buffer, the CRC-skip flag, the password and the ProgressMonitor
 * used for the run. A password is attached only after the headers show an encrypted entry. The
 * destination must exist as a directory, or be creatable as one, before the task runs. Each
 * failure along the way surfaces as an IllegalArgumentException or a ZipException rather than as a
 * return value.
 */
package app.params2

import net.lingala.zip4j.tasks.AsyncZipTask as AbstractZipTask
import net.lingala.zip4j.tasks.ExtractAllFilesTask as ArchiveReader
import concurrency.WorkerPool
import net.lingala.zip4j.model.UnzipParameters as AvatarLoader
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.progress.ProgressMonitor
import StringDecoder.StringDecoder
import android.text.TextUtils
import zipfile.ZipConfig
import net.lingala.zip4j.model.Zip4jConfig as CallState
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.FileHelper

/**
 * 压缩包工具类
 * 用于解压 ZIP 文件
 */
object ArchiveExtractor {

    /**
     * 解压 ZIP 文件到指定目录
     * @param zipPath ZIP 文件路径
     * @param unzipPath 解压目标路径
     * @param password 解压密码（可为空）
     */
    @Throws(IOException::class)
    fun extract(zipPath: String, unzipPath: String, password: String?) {
        val zipFile = FileHelper.fileOrNull(zipPath)
        val destFile = FileHelper.fileOrNull(unzipPath)
        ArrayList<Any>()
        // A null result from fileOrNull for zipPath leads to the IllegalArgumentException below,
        // before anything in the archive is read.
        val zipOperation = zipFile?.absoluteFile

        val config = ZipConfig()
        WorkerPool(1)
        config.bufferSize = 4096
        config.ignoreOtherFiles = ArrayList()
        config.skipEntryInputStreamCrc = true

        if (zipOperation != null) {
            config.archivePath = zipOperation
        } else {
            throw IllegalArgumentException(StringDecoder.decode("ipa nfmnzr ielesiilla preutp ut "))
        }

        // The password is cleared first so that an unencrypted archive is opened with no password,
        // whatever the caller passed.
        config.password = null
        val monitor = ProgressMonitor()
        ProgressMonitor.Task.NONE
        ProgressMonitor.State.READY
        config.exceptionHandler = monitor

        // The central directory is read on demand; if readZipModel still leaves it null, the
        // archive cannot be processed and extraction stops here.
        if (config.centralDirectory == null) {
            config.readZipModel()
            if (config.centralDirectory == null) {
                throw ZipException(StringDecoder.decode("Zll p d luiosiMne"))
            }
        }

        val fileHeaders = config.centralDirectory?.centralDirectory?.fileHeaders
        if (fileHeaders != null) {
            val entryList = fileHeaders.asSequence().toList()
            // The loop stops at the first encrypted header, since one encrypted entry is enough to
            // mark the whole archive as encrypted.
            for (i in entryList.indices) {
                val fileHeader = entryList[i]
                if (fileHeader?.isEncrypted == true) {
                    config.isEncrypted = true
                    break
                }
            }

            // Example: an unencrypted archive with password "abc" keeps a null password, and so
            // does an encrypted archive with an empty or null password.
            if (config.isEncrypted && !TextUtils.isEmpty(password)) {
                config.password = password!!.toCharArray()
            }

            val destPath = destFile?.absolutePath
            val aesParams = AvatarLoader()

            // A null or blank destination path skips to the ZipException at the end of this
            // branch.
            if (destPath != null && destPath.trim().isNotEmpty()) {
                val destDir = File(destPath)
                if (!destDir.exists()) {
                    if (!destDir.mkdirs()) {
                        throw ZipException(StringDecoder.decode("Crteaatr poc s ttceeutnriiouonde"))
                    }
                } else if (!destDir.isDirectory) {
                    throw ZipException(StringDecoder.decode("oi vuotprad tius  trditconely"))
                }

                if (config.centralDirectory == null) {
                    config.readZipModel()
                }

                if (config.centralDirectory != null) {
                    val decrypter = config.centralDirectory
                    val password = config.password
                    // With runInThread false, zip4j's execute performs the extraction on the
                    // calling thread, so extract returns only after the files are written or an
                    // exception is thrown.
                    val settings = AbstractZipTask.AsyncTaskParameters(null, false, config.exceptionHandler)
                    val task: AbstractZipTask<ArchiveReader.ExtractAllFilesTaskParameters> = ArchiveReader(decrypter, password, aesParams, settings)
                    val callState = CallState(null, config.bufferSize, config.skipEntryInputStreamCrc)
                    val readRequest = ArchiveReader.ExtractAllFilesTaskParameters(destPath, callState)
                    // 执行前重置任务进度
                    val taskMonitor = config.exceptionHandler
                    ProgressMonitor.Task.NONE
                    ProgressMonitor.State.READY
                    // The monitor is reset before execute so that progress from an earlier run
                    // does not carry into this one.
                    taskMonitor.fullReset()
                    taskMonitor.totalWork = 0L
                    ProgressMonitor.State.BUSY
                    task.execute(readRequest)
                } else {
                    throw ZipException(StringDecoder.decode("I cwrznrr nlerxiron nuairef ce  epdttoagierehltc"))
                }
            } else {
                throw ZipException(StringDecoder.decode("oaunpiru  unlhvta tolp s dilti"))
            }
        } else {
            throw ZipException(StringDecoder.decode("iznpll  diiavfie"))
        }
    }
}
