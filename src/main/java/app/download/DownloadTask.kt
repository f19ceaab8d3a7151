/*
 * Prepares and runs one HTTP download task, which may have attachments. It probes sizes and file
 * names, splits the main file into stored chunks, fetches every chunk at once, moves the finished
 * files into place and checks a stored checksum. release launches the main coroutine, which calls
 * the companion helpers in a fixed order: resolveFileInfo, buildSegments, verifyDownloadedFile,
 * then moveToFinal on success. Those helpers share taskRecord, taskInfo and the fileTasks list.
 * Failures go through releaseSafely, which chooses between waiting for a network, retrying and a
 * final error state. pause, reset and refresh cancel the running job and any pending retry.
 */
package app.download

import StringDecoder.StringDecoder
import app.analytics.Analytics
import app.stats4.StatsParams
import app.common.Log
import app.common.findHeader
import app.crypto.digest2
import app.downloader.cache.DownloadCache as FileTaskRegistry
import app.download.settings.DownloadConfig
import app.download.settings.NetworkState
import app.download.settings.SpeedMeter
import app.download.settings.TaskRecordStore
import app.download.dao.DownloadChunk
import app.download.DownloadManager2.TaskStatusListener
import app.download.error.errorEvent
import app.download.error.isReportingDisabled
import app.download.error.toErrorInfo
import app.download3.HttpDownloadSource
import app.download2.DownloadPayload
import app.download.model.ErrorInfo
import pay.net.MediaUtils as TransferHelper
import app.analytics.Analytics as EventTracker
import app.service3.AppServiceLocator
import app.util.toHex
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

import com.prirerex.lib.downloader.db.DownloadDatabase
import com.prirerex.lib.downloader.exception.DownloadFileException
import com.prirerex.lib.downloader.exception.DownloadHttpException
import com.prirerex.lib.downloader.exception.DownloadWifiOnlyException
import com.prirerex.lib.downloader.publish.TaskInfo

import java.io.File
import java.io.FileInputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest

/**
 * Wraps a stored task record (the dao DownloadTask, not this class) and keeps taskInfo, the
 * listener-facing view of it, in step through updateState and the companion helpers.
 */
class DownloadTask(
    @JvmField val taskRecord: app.download.dao.DownloadTask, listener: TaskStatusListener,
    database: DownloadDatabase
) : BaseDownloader(listener, database) {

    /**
     * The running download coroutine; release uses it as a guard so that only one download job
     * exists per task.
     */
    private var downloadJob: Job? = null

    /**
     * Built once from taskRecord; later changes are copied into both objects by hand.
     */
    @JvmField val taskInfo: TaskInfo = TaskInfo.Mapper.fromRecord(taskRecord)

    /**
     * One worker per stored chunk: the main file's chunks and one chunk per attachment.
     * buildSegments fills the list and release fetches every entry at the same time.
     */
    private val fileTasks = ArrayList<AnimStartCallback>()

    /**
     * Held for the whole body of each download job, so a job launched after a cancel waits until
     * the previous one has finished its finally block.
     */
    private val mutex = Mutex()

    companion object {
        @JvmStatic
        fun resolveFileInfo(task: DownloadTask) {
            val entry = task.taskRecord
            if (entry.totalBytes != -1L) {
                return
            }
            val taskId = entry.id
            val payload = entry.request
            val sourceMainDownload =
                HttpDownloadSource(taskId, payload.url.orEmpty(), 0L, -1L, payload.headers)
            // The source is opened with range 0 to -1 and closed right after fetchInfo, so only
            // the response metadata is used here.
            val taskInfoResult = sourceMainDownload.fetchInfo()
            sourceMainDownload.close()

            val attachments = payload.attachments
            var size = taskInfoResult.contentLength
            attachments?.let { listAttachments ->
                listAttachments.forEach { attachment ->
                    val sourceAttachmentDownload =
                        HttpDownloadSource(taskId, attachment.url.orEmpty(), 0L, -1L, payload.headers)
                    val infoAttachment = sourceAttachmentDownload.fetchInfo()
                    sourceAttachmentDownload.close()

                    // Stores each attachment's probe under its own payload, keyed by the
                    // attachment URL, which is how buildSegments later finds its length.
                    TaskRecordStore.saveRecord(DownloadPayload(attachment.url), infoAttachment)

                    // An unknown length anywhere makes the total unknown. Example: main 1000,
                    // attachments 200 then -1 gives 1200, then -1, and the total stays -1 after
                    // that.
                    size = if (size == -1L || infoAttachment.contentLength == -1L) -1L else size + infoAttachment.contentLength
                    val header = infoAttachment.headers
                    val fileName = if (header != null) {
                        // A header value found here, when present, is passed to guessFileName as a
                        // name hint.
                        findHeader(StringDecoder.decode("CDitt-npeoisotsinon"), header)
                    } else {
                        null
                    }

                    var name = FileUtils.guessFileName(
                        infoAttachment.url,
                        fileName,
                        infoAttachment.contentType
                    )

                    if (name == null) {
                        // Fall back to a name derived from the hashed URL
                        name = infoAttachment.url!!.toByteArray().digest2().toHex()
                    }

                    // The name is made unique inside the task directory, so an attachment never
                    // overwrites an existing file; buildSegments and moveToFinal later use this
                    // stored filename.
                    attachment.filename = FileUtils.generateUniqueFileName(entry.directory, name)

                }
            }

            entry.totalBytes = size

            val info = task.taskInfo
            info.request.attachments = payload.attachments
            // The paused field receives the server's acceptRanges flag, and buildSegments splits
            // the file into several chunks only when this flag is true.
            entry.paused = taskInfoResult.acceptRanges
            info.totalSize = size

            var name: String
            // A file name already on the record is kept; otherwise one is guessed from headers,
            // URL and content type, falling back to the hex digest of the URL.
            if (entry.fileName.isEmpty()) {
                val header = taskInfoResult.headers
                val fileName = if (header != null) {
                    findHeader(StringDecoder.decode("CDitt-npeoisotsinon"), header)
                } else {
                    null
                }
                name = FileUtils.guessFileName(
                    taskInfoResult.url,
                    fileName,
                    taskInfoResult.contentType
                ) ?: taskInfoResult.url!!.toByteArray().digest2().toHex()
            } else {
                name = entry.fileName
            }
            // The chosen name, whether given or guessed, is made unique in the directory before
            // being written to both the record and taskInfo.
            name = FileUtils.generateUniqueFileName(entry.directory, name)
            entry.fileName = name
            info.filePath = name

            val mimeType = taskInfoResult.contentType
            // A generic binary content type is replaced by a type guessed from the file name; any
            // other type is stored as given. The result goes into the record's etag field.
            entry.etag = if (mimeType == "application/octet-stream") {
                FileUtils.guessMimeType(name)
            } else {
                mimeType
            }
            // Persists the record and the probe result, then notifies the listener so the UI sees
            // the new size and name.
            task.saveTask(entry)
            TaskRecordStore.saveRecord(payload, taskInfoResult)
            task.listener.onTaskChanged(info)
            Log.info(StringDecoder.decode("dI:d fnioaonnwoIlt") + entry)
        }

        @JvmStatic
        fun buildSegments(task: DownloadTask) {
            if (!task.getFileTasks().isEmpty()) {
                return
            }
            val record = task.taskRecord
            if (!(record.fileName.isNotEmpty() && record.directory.isNotEmpty())) {
                throw IllegalStateException(StringDecoder.decode("f eiamabe nec!pt' yemtnl"))
            }
            val taskId = record.id
            // One cache entry per task id is shared by all main-file workers; attachment workers
            // receive null instead.
            val cache = FileTaskRegistry.obtainEntry(taskId)
            val file = FileUtils.resolveSubtitleFile(record.directory, record.fileName)
            val database = task.database
            val fileTasksList = database.fileDao().queryTasks(taskId)
            val cookie = record.cookie
            val userAgent = record.userAgent
            val payload = record.request
            // Restore segments that were already stored for this task
            if (fileTasksList != null) {
                // Stored rows are told apart by tempPath: attachment rows keep their URL there and
                // their file name in etag (see the insert below), while main-file rows leave both
                // empty and use the task request and the main file.
                for (chunk in fileTasksList) {
                    val source: DownloadPayload
                    val i: Int
                    if (chunk.tempPath.isNotEmpty()) {
                        source = DownloadPayload(chunk.tempPath)
                        i = 0
                    } else {
                        i = 1
                        source = payload
                    }
                    val attachmentName = chunk.etag
                    val file1: File = if (attachmentName.isNotEmpty()) {
                        FileUtils.resolveSubtitleFile(record.directory, attachmentName)
                    } else {
                        file
                    }
                    val list = task.getFileTasks()
                    // Only main-file chunks (i == 1) get the shared cache.
                    val chunkCache = if (i != 0) cache else null
                    val speedMeter = task.progressListener
                    val alignToBlocks = record.allowMetered
                    val blockSize = record.expectedBytes
                    val agentOrEmpty = userAgent ?: StringDecoder.decode("")
                    val cookieOrEmpty = cookie ?: StringDecoder.decode("")
                    val db = task.database
                    list.add(AnimStartCallback(source, file1, chunk, chunkCache, speedMeter, alignToBlocks, blockSize, agentOrEmpty, cookieOrEmpty, db))
                }
            }
            // No stored chunks, so this is a fresh start and new rows are created from the probed
            // length.
            if (task.getFileTasks().isEmpty()) {
                var segmentLength = TaskRecordStore.getTaskLength(payload)
                // Splitting needs both range support (the paused flag) and a known length;
                // otherwise a single chunk from offset 0 is made with whatever length was stored,
                // -1 included.
                if (record.paused && segmentLength != -1L) {
                    // The split threshold is read from preferences once and cached in
                    // DownloadConfig, with 2097152 as the default when nothing is stored.
                    if (DownloadConfig.cacheSize == -1L) {
                        DownloadConfig.cacheSize = StringDecoder.preferences(
                            StringDecoder.decode("baes"),
                            StringDecoder.decode("d_onwldkdaos")
                        ).getLong(StringDecoder.decode("mr_ldghetnaun__ieihtmtl"), 2097152L)
                        Log.debug(StringDecoder.decode("ce_mtildggin m_=u_fr thhni  neotaeglt") + DownloadConfig.cacheSize)
                    }
                    val splitThreshold = DownloadConfig.cacheSize
                    val segmentCount = record.segmentCount
                    // Split into several segments only when the file is larger than the threshold
                    val segments: Int
                    // Files no larger than the threshold are never split, whatever segmentCount
                    // says.
                    if (segmentLength > splitThreshold) {
                        segments = segmentCount
                    } else {
                        segments = 1
                    }
                    val totalLength: Long
                    if (segments == 1) {
                        totalLength = segmentLength
                    } else if (segments > 1 && record.allowMetered) {
                        val blockSize = record.expectedBytes
                        if (blockSize != -1L) {
                            totalLength = segmentLength
                            // Example: length 10000, segmentCount 4, block 1000 gives ceil(2.5) =
                            // 3 blocks, so chunks of 3000, 3000, 3000 and 1000.
                            segmentLength = Math.ceil(segmentLength.toDouble() / segmentCount / blockSize).toLong() * blockSize
                        } else {
                            totalLength = segmentLength
                            segmentLength = totalLength / segments + 1L
                        }
                    } else {
                        totalLength = segmentLength
                        // Adding 1 makes the chunks cover the whole length despite integer
                        // division. Example: 10000 / 4 + 1 = 2501, so chunks of 2501, 2501, 2501
                        // and 2497.
                        segmentLength = totalLength / segments + 1L
                    }
                    var offset = 0L
                    for (i1 in 0 until segments) {
                        // Rounding up can use up the length early. Example: 10000 with 4 segments
                        // and block 4096 gives chunks of 4096, 4096 and 1808, then the loop stops
                        // with three chunks.
                        if (offset >= totalLength) {
                            break
                        }
                        // The last chunk is cut to the bytes that remain, so the chunk lengths add
                        // up exactly to totalLength.
                        val chunkLength = if (offset + segmentLength > totalLength) totalLength - offset else segmentLength
                        val chunk = DownloadChunk(taskId, offset, chunkLength)
                        Log.info(StringDecoder.decode("ilaeweyottrnhi nKaTddkoDsa=") + taskId + "," + chunk)
                        // Each chunk row is stored before its worker is created, so an interrupted
                        // run is restored by the branch above instead of being split again.
                        database.fileDao().insertTasks(chunk)
                        val list = task.getFileTasks()
                        val request = record.request
                        val speedMeter = task.progressListener
                        val alignToBlocks = record.allowMetered
                        val blockSize = record.expectedBytes
                        val agentOrEmpty = userAgent ?: StringDecoder.decode("")
                        val cookieOrEmpty = cookie ?: StringDecoder.decode("")
                        val db = task.database
                        list.add(AnimStartCallback(request, file, chunk, cache, speedMeter, alignToBlocks, blockSize, agentOrEmpty, cookieOrEmpty, db))
                        offset += chunkLength
                    }
                } else {
                    val chunk = DownloadChunk(taskId, 0L, segmentLength)
                    database.fileDao().insertTasks(chunk)
                    val list = task.getFileTasks()
                    val request = record.request
                    val speedMeter = task.progressListener
                    val alignToBlocks = record.allowMetered
                    val blockSize = record.expectedBytes
                    val agentOrEmpty = userAgent ?: StringDecoder.decode("")
                    val cookieOrEmpty = cookie ?: StringDecoder.decode("")
                    val db = task.database
                    list.add(AnimStartCallback(request, file, chunk, cache, speedMeter, alignToBlocks, blockSize, agentOrEmpty, cookieOrEmpty, db))
                    Log.info(StringDecoder.decode("ilaeweyottrnhi nKaTddkoDsa=") + taskId + "," + chunk)
                }
                val attachments = payload.attachments
                if (attachments != null) {
                    for (attachment in attachments) {
                        val fileName = attachment.filename
                        // Attachments without a resolved filename get no chunk and are not
                        // downloaded.
                        if (fileName != null) {
                            val length = TaskRecordStore.getTaskLength(DownloadPayload(attachment.url))
                            val url = attachment.url
                            // The URL goes into tempPath and the file name into etag; the restore
                            // branch above reads them back from there.
                            val chunk = DownloadChunk(taskId, 0L, length, tempPath = url.orEmpty(), etag = fileName)
                            Log.info(StringDecoder.decode("ilaeweyottrnhi nKaTddkoDsa=") + taskId + "," + chunk)
                            database.fileDao().insertTasks(chunk)
                            val file1 = FileUtils.resolveSubtitleFile(record.directory, fileName)
                            val list = task.getFileTasks()
                            val source = DownloadPayload(attachment.url)
                            val speedMeter = task.progressListener
                            val alignToBlocks = record.allowMetered
                            val blockSize = record.expectedBytes
                            val agentOrEmpty = userAgent ?: StringDecoder.decode("")
                            val cookieOrEmpty = cookie ?: StringDecoder.decode("")
                            val db = task.database
                            list.add(AnimStartCallback(source, file1, chunk, null, speedMeter, alignToBlocks, blockSize, agentOrEmpty, cookieOrEmpty, db))
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun verifyDownloadedFile(task: DownloadTask) {
            if (task.getDownloadedSize() <= 0) {
                return
            }
            val record = task.taskRecord
            if (!FileUtils.resolveSubtitleFile(record.directory, record.fileName).exists() && !File(
                    record.directory,
                    record.fileName
                ).exists()
            ) {
                throw DownloadFileException(
                    File(record.directory, record.fileName),
                    StringDecoder.decode("Fdios aedediel  lotenni wld")
                )
            }
        }

        @JvmStatic
        fun moveToFinal(task: DownloadTask) {
            val record = task.taskRecord
            val attachments = record.request.attachments
            val taskId = record.id
            if (attachments != null) {
                for (attachment in attachments) {
                    val fileName = attachment.filename
                    // Attachments with no assigned filename were never downloaded, so they are
                    // skipped.
                    if (fileName.isNullOrEmpty()) {
                        continue
                    }
                    val file = FileUtils.resolveSubtitleFile(record.directory, attachment.filename)
                    val file1 = File(record.directory, attachment.filename)
                    if (file.exists()) {
                        TransferHelper.transferFile(
                            AppServiceLocator.getContext(),
                            file,
                            file1
                        )
                        Log.info(
                            StringDecoder.decode("poicieatfsFm{la oec elleohns trwtaDnd")
                                    + file.path + StringDecoder.decode("} n  o{eemrta")
                                    + file1.path + StringDecoder.decode("}ea,=  tKk ys") + taskId
                        )
                    }
                }
            }
            val file = FileUtils.resolveSubtitleFile(record.directory, record.fileName)
            val file1 = File(record.directory, record.fileName)
            // An existing final file is deleted first, but only when a working file exists to
            // replace it.
            if (file.exists() && file1.exists()) {
                TransferHelper.deleteFile(AppServiceLocator.getContext(), file1)
                Log.info(
                    (StringDecoder.decode("poit{wefedecFiDeo rds an esoellll")).toString()
                            + file1.path + StringDecoder.decode("}ea,=  tKk ys") + taskId
                )
            }
            if (file.exists()) {
                TransferHelper.transferFile(AppServiceLocator.getContext(), file, file1)
                Log.info(
                    StringDecoder.decode("poi Dlrlis sfn{Foecwdelaoe") + file.path
                            + StringDecoder.decode("} n  o{eemrta") + file1.path
                            + StringDecoder.decode("}ea,=  tKk ys") + taskId
                )
            }
            try {
                // This runs even when no working file was moved, so it checks whatever final file
                // is present.
                task.verifyChecksum(file1)
            } catch (exc: DownloadFileException) {
                Log.info(StringDecoder.decode("poirtolic ngpeFerdxs naiooec nwDle= ose") + exc)
            }
        }
    }

    @Throws(DownloadFileException::class)
    fun verifyChecksum(file: File) {
        val actualChecksum: String?
        this.lastError = null

        // The record store must be initialised; otherwise this throws IllegalStateException
        // instead of skipping the check.
        if (TaskRecordStore.database == null) {
            throw IllegalStateException(StringDecoder.decode("pa fsndaiictemle  iltse ohlrt"))
        }
        val extras = TaskRecordStore.findRecord(this.taskRecord.request)?.extras

        if (extras == null || !extras.containsKey(StringDecoder.decode("xtapmmga---azte"))) {
            Log.info(
                StringDecoder.decode(
                    "HlIc5u epTcMoskwmi ,!o  mhnhoktkd5tlfcan sn!Fpeik!tdDd caelodp"
                )
            )
            return
        }

        val expectedChecksum = extras.get(StringDecoder.decode("xtapmmga---azte"))
        if (expectedChecksum == null || expectedChecksum.isEmpty()) {
            return
        }

        // A missing file gives a null digest, which can never equal the non-empty expected value,
        // so it counts as a mismatch.
        if (!file.exists()) {
            actualChecksum = null
        } else {
            val fileInputStream = FileInputStream(file)
            val channel = fileInputStream.channel
            actualChecksum = try {
                // The whole file is mapped read-only and fed to the shared digest in one update;
                // digest() then returns the result and resets the instance for the next call.
                val mappedByteBuffer: MappedByteBuffer = channel.map(
                    FileChannel.MapMode.READ_ONLY,
                    0L,
                    file.length()
                )

                digest?.let { messageDigest ->
                    messageDigest.update(mappedByteBuffer)

                    messageDigest.digest().toHex()
                }
            } finally {
                channel.close()
                fileInputStream.close()
            }
        }
        if (actualChecksum != expectedChecksum) {
            val mismatchMessage = StringDecoder.decode(
                "m ceoaueh(tqneottddr s m 5,s"
            ) + expectedChecksum + StringDecoder.decode(")(,fnu do") + actualChecksum + StringDecoder.decode(") ,") +
                    StringDecoder.decode("ur(l") + taskRecord.request + StringDecoder.decode(") ,") + StringDecoder.decode(
                "rlene=g tehuqts("
            ) + taskRecord.totalBytes + StringDecoder.decode(") ,") + StringDecoder.decode("flhfti(ldogn=n eue ") + file.length() + ')'
            Log.error(StringDecoder.decode("HlIc5oose ,olern dtairTltp diasm FcwDkkrehpM") + mismatchMessage, null)
            lastError = DownloadFileException(file, mismatchMessage)
            val params = EventTracker.create(StringDecoder.decode("d_5wlrdeariodeolfmro_n_")) as StatsParams
            val url = this.taskRecord.request.url
            params.withParam(StringDecoder.decode("itmrsec_"), url)
            params.withParam(StringDecoder.decode("ietmanem_"), expectedChecksum)
            params.withParam(StringDecoder.decode("itmmfet_"), actualChecksum ?: StringDecoder.decode(""))
            params.withParam(StringDecoder.decode("ex0t"), mismatchMessage)
            params.flush()
            // The same exception object is kept in lastError for updateState and thrown to the
            // caller.
            throw lastError!!
        }
        Log.info(StringDecoder.decode("HlIc5rose colern dtaieTltp diasmtFcwDkkochpM"))
    }

    /**
     * Shared by every chunk worker and by the speed job started in release, so one meter sees the
     * progress of all chunks.
     */
    @JvmField val progressListener = SpeedMeter()

    /**
     * Deletes the task's segment rows and chunk rows; refresh runs it inside a database
     * transaction so both deletions are applied together.
     */
    inner class CleanupRunnable : Runnable {
        override fun run() {
            taskRecord.let { record ->
                database.segmentDao().deleteRecord(record.id)
                database.fileDao().deleteTask(record.id)
            }
        }
    }

    /**
     * Created once per task and reused by verifyChecksum.
     */
    private val digest =
        MessageDigest.getInstance(StringDecoder.decode("M5D"))

    /**
     * Set only by verifyChecksum on a mismatch. updateState copies it into the record's error
     * fields when the state is SUCCESS.
     */
    private var lastError: DownloadFileException? = null

    /**
     * Sums downloaded over all workers, counting -1 (nothing known yet) as 0. Example: 500, -1 and
     * 300 give 800.
     */
    fun getDownloadedSize(): Long {
        val list = getFileTasks()
        var total = 0L
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            var downloaded = iterator.next().downloaded
            if (downloaded == -1L) {
                downloaded = 0L
            }
            total += downloaded
        }
        return total
    }

    /**
     * Compared against DownloadConfig.lastErrorCode in releaseSafely; only cancelRetry(true)
     * resets it here.
     */
    @JvmField var retryCount = 0
    @JvmField var retryJob: Job? = null

    /**
     * Cancels any pending retry job. With cancel true the retry counter is also cleared; release
     * passes false, so the count survives a new start, while pause, reset and refresh pass true.
     */
    fun cancelRetry(cancel: Boolean) {
        val job = retryJob
        if (job != null) {
            job.cancel()
        }
        retryJob = null
        if (cancel) {
            retryCount = 0
        }
    }

    private fun handleFailure(e: Throwable) {
        releaseSafely(e)
    }

    /**
     * Chooses the failed task's next state. With wifiOnly on, a DownloadWifiOnlyException, or an
     * HTTP error while disconnected, puts the task into a waiting state and sends an analytics
     * event. A non-fatal HTTP error while connected schedules a retry, as long as lastErrorCode is
     * negative (no limit) or retryCount is still below it. Everything else becomes a final error,
     * reported unless reporting is disabled.
     */
    private fun releaseSafely(e: Throwable) {
        val wifiOnly = DownloadConfig.wifiOnly
        val waitForWifi = if (wifiOnly) {
            if (e is DownloadWifiOnlyException) {
                true
            } else if (e !is DownloadHttpException) {
                false
            } else !NetworkState.isConnected
        } else {
            false
        }
        if (waitForWifi) {
            updateState(StringDecoder.decode("WWNTI_TKREAO"), e)
            val taskId = taskRecord.id
            val url = taskRecord.request.url
            val userAgent = taskRecord.userAgent ?: StringDecoder.decode("")
            // Reading the network type needs NetworkState.context; without it this throws
            // IllegalStateException from inside the failure path.
            val networkType = if (NetworkState.context != null) {
                NetworkState.networkType
            } else {
                throw IllegalStateException(StringDecoder.decode("pa fe h!lt!i eeamsdltitiosc rnl"))
            }
            val params = Analytics.event(
                StringDecoder.decode("watenit_"),
                taskId,
                url,
                userAgent,
                taskRecord.cookie ?: StringDecoder.decode(""),
                StringDecoder.decode("htpt")
            ) as StatsParams
            params.withParam(StringDecoder.decode("ittsasmeu_t"), networkType)
            params.flush()
            return
        }
        if (NetworkState.isConnected && e is DownloadHttpException && !e.isFatal()) {
            val maxRetries = DownloadConfig.lastErrorCode
            if (maxRetries < 0 || retryCount < maxRetries) {
                updateState(StringDecoder.decode("RRTYE"), e)
                // The retry runs in its own job stored in retryJob, so cancelRetry can stop it
                // before it fires.
                retryJob = CoroutineScopes.getScope().launch {
                    (RetryReportJob(this@DownloadTask, null) as suspend CoroutineScope.() -> Unit)(this)
                }
                return
            }
        }
        Log.error(
            StringDecoder.decode("HlInrktd  atTooynlr altod woek,arsKwD=edsppm ao") + taskRecord.id +
                    StringDecoder.decode(", ") + e,
            null
        )
        updateState(StringDecoder.decode("EORRR"), e)
        val url = taskRecord.request.url
        val taskId = taskRecord.id
        if (!isReportingDisabled()) {
            val params = errorEvent(StringDecoder.decode("taks"), e) as StatsParams
            params.withParam(StringDecoder.decode("item_id"), taskId)
            params.withParam(StringDecoder.decode("itmrsec_"), url)
            // Unlike the other events, which use flush, this one is sent with send(5).
            params.send(5)
        }
    }

    /**
     * Returns the record's status string as the task name.
     */
    override fun getTaskName(): String = taskRecord.status

    override fun getTaskInfo(): TaskInfo = taskInfo

    /**
     * Removes the task: it stops retries and the download, waits for the cache entry to be
     * deleted, then deletes the database rows in one transaction. With deleteFiles set it also
     * removes both the final and the working file, and it always sends an analytics event carrying
     * the flag and the current status.
     */
    override suspend fun refresh(deleteFiles: Boolean) {
        Log.info(StringDecoder.decode("HlIektd t adsDk,ts olyaKTeppeeonmt= lwa") + taskRecord.id)
        cancelRetry(true)
        if (downloadJob != null) {
            val job = downloadJob
            if (job != null) {
                // cancelAndJoin waits for the job's finally block, so no worker is still writing
                // when rows and files are removed.
                job.cancelAndJoin()
            }
        }
        downloadJob = null
        FileTaskRegistry.awaitAndDelete(taskRecord.id)
        database.runInTransaction(CleanupRunnable())
        val deleteFilesKey = StringDecoder.decode("se_pyret")
        val eventName = StringDecoder.decode("dlteee")
        if (deleteFiles) {
            val file1 = File(taskRecord.directory, taskRecord.fileName)
            if (file1.exists()) {
                TransferHelper.deleteFile(AppServiceLocator.getContext(), file1)
            }
            val file2 = FileUtils.resolveSubtitleFile(taskRecord.directory, taskRecord.fileName)
            if (file2.exists()) {
                TransferHelper.deleteFile(AppServiceLocator.getContext(), file2)
            }
        }
        val id = taskRecord.id
        val url = taskRecord.request.url
        val status = taskRecord.status
        val userAgent = taskRecord.userAgent ?: StringDecoder.decode("")
        val cookie = taskRecord.cookie ?: StringDecoder.decode("")
        val protocol = StringDecoder.decode("htpt")
        val params = Analytics.event(eventName, id, url, userAgent, cookie, protocol) as StatsParams
        params.withParam(deleteFilesKey, deleteFiles.toString())
        params.withParam(StringDecoder.decode("ittsasmeu_t"), status)
        params.flush()
    }

    @Synchronized
    override fun pause() {
        // Pausing twice does nothing; this compares against the literal status string.
        if (taskRecord.status == "PAUSE") {
            return
        }
        Log.info(StringDecoder.decode("HlIsKpTpstauynlkw  d oeD,aepst omatk=a") + taskRecord.id)
        cancelRetry(true)
        // cancel does not wait for the job; its finally block clears downloadJob only when the
        // field still holds that job, and this line already set it to null.
        downloadJob?.cancel()
        downloadJob = null
        updateState(StringDecoder.decode("PSUEA"), null)
        val taskId = taskRecord.id
        val url = taskRecord.request.url
        val userAgent = taskRecord.userAgent ?: StringDecoder.decode("")
        (((Analytics.event(
            StringDecoder.decode("psuea"),
            taskId,
            url,
            userAgent,
            taskRecord.cookie ?: StringDecoder.decode(""),
            StringDecoder.decode("htpt")
        ) as StatsParams).flush()))
    }

    @Synchronized
    override fun reset() {
        Log.info(StringDecoder.decode("HlIdstal, np  TneoeyagDpt pndKtmkikwoas=") + taskRecord.id)
        cancelRetry(true)
        downloadJob?.cancel()
        downloadJob = null
        updateState(StringDecoder.decode("PENDING"), null)
        val taskId = taskRecord.id
        val url = taskRecord.request.url
        val userAgent = taskRecord.userAgent ?: StringDecoder.decode("")
        (((Analytics.event(
            StringDecoder.decode("pending"),
            taskId,
            url,
            userAgent,
            taskRecord.cookie ?: StringDecoder.decode(""),
            StringDecoder.decode("htpt")
        ) as StatsParams).flush()))
    }

    /**
     * Writes a new status to both the record and taskInfo, saves the record and notifies the
     * listener. The literal START and SUCCESS statuses stamp the current time into finishedAt and
     * lastStartedAt. ERROR converts the throwable into an error code and message and sends an
     * error event. Any other status clears the error fields, except a SUCCESS that keeps a
     * checksum error from lastError.
     */
    fun updateState(status: String, errorMessage: Throwable?) {
        var str: String
        val isStart = status == "START"
        val info = taskInfo
        val record = taskRecord
        if (isStart || status == "SUCCESS") {
            info.finishedAt = System.currentTimeMillis()
            record.lastStartedAt = info.finishedAt
        }
        record.status = status
        info.status = status
        if (status == "ERROR") {
            // toErrorInfo is called on a nullable throwable, so ERROR works even when no exception
            // is passed.
            val errorInfo: ErrorInfo = errorMessage.toErrorInfo()
            val code = errorInfo.code
            record.errorCode = code
            record.errorMessage = errorInfo.message
            info.error = errorInfo
            str = StringDecoder.decode("ittsasmeu_t")
            val codeText = code.toString()
            val message = record.errorMessage
            val params = Analytics.event(
                StringDecoder.decode("eorrr"),
                record.id,
                taskRecord.request.url,
                record.userAgent ?: StringDecoder.decode(""),
                record.cookie ?: StringDecoder.decode(""),
                StringDecoder.decode("htpt")
            ) as StatsParams
            params.withParam(str, codeText)
            params.withParam(StringDecoder.decode("ietmanem_"), message ?: StringDecoder.decode(""))
            params.withParam(StringDecoder.decode("meieytmp_"), record.etag)
            params.flush()
        } else {
            val error = this.lastError
            if (status == "SUCCESS" && error != null) {
                val errorInfo: ErrorInfo = error.toErrorInfo()
                record.errorCode = errorInfo.code
                record.errorMessage = errorInfo.message
                info.error = errorInfo
            } else {
                record.errorCode = 0
                record.errorMessage = null
                info.error = null
            }
        }
        saveTask(record)
        val builder = StringBuilder()
        str = StringDecoder.decode("HlIS optDstpkunstlt waaa= oTtedsm")
        builder.append(str)
        builder.append(status)
        builder.append(StringDecoder.decode(",ykatse =K  "))
        builder.append(record.id)
        Log.info(builder.toString())
        listener.onTaskChanged(info)
    }

    @Synchronized
    override fun release() {
        if (downloadJob != null) {
            return
        }
        Log.info(StringDecoder.decode("HlIr wkt a snlkdapptmttoa,sastoD T=") + taskRecord)
        cancelRetry(false)
        val handler = CoroutineExceptionHandler { _, e ->
            handleFailure(e)
        }

        downloadJob = CoroutineScopes.getScope().launch(handler) {
            // lock sits outside the try, so a job cancelled while waiting never reaches the unlock
            // in the finally block for a lock it never held.
            mutex.lock()
            try {
                if (!isActive) {
                    return@launch
                }
                (Analytics.event(
                    StringDecoder.decode("sratt"),
                    taskRecord.id,
                    taskRecord.request.url,
                    taskRecord.userAgent ?: StringDecoder.decode(""),
                    taskRecord.cookie ?: StringDecoder.decode(""),
                    StringDecoder.decode("htpt")
                ) as StatsParams).flush()

                updateState(StringDecoder.decode("SRATT"), null)
                if (!isActive) {
                    return@launch
                }
                resolveFileInfo(this@DownloadTask)
                if (!isActive) {
                    return@launch
                }
                buildSegments(this@DownloadTask)
                verifyDownloadedFile(this@DownloadTask)
                if (isActive) {
                    val list = fileTasks
                    // Each worker's fetch runs as a child coroutine; an exception in one fails the
                    // parent job and reaches the exception handler, not the result loop below.
                    val deferredResults = list.map { segment ->
                        async {
                            segment.fetch()
                        }
                    }
                    val progressJob = launch(Dispatchers.IO) {
                        (SpeedUpdateJob(this@DownloadTask, null) as suspend CoroutineScope.() -> Unit)(this)
                    }

                    var element = true
                    // A worker that returns false only marks the run as unsuccessful; the task
                    // then keeps its start state and no failure handling runs.
                    val results = deferredResults.awaitAll()
                    for (result in results) {
                        if (!result) {
                            element = false
                        }
                    }
                    // The speed job is stopped once every chunk is done, and the final byte count
                    // is copied into taskInfo.
                    progressJob.cancel()
                    taskInfo.downloadedBytes = getDownloadedSize()

                    if (element) {
                        accumulateTime(taskRecord, true)
                        // The task's cache entry is removed before the files are moved.
                        FileTaskRegistry.awaitAndDelete(taskRecord.id)
                        moveToFinal(this@DownloadTask)
                        updateState(StringDecoder.decode("SUCCESS"), null)
                        Analytics.downloadFinished(
                            taskRecord.id,
                            taskRecord.request.url,
                            taskRecord.totalBytes,
                            System.currentTimeMillis() - taskRecord.createdAt,
                            taskRecord.downloadedBytes,
                            taskRecord.retryCount,
                            taskRecord.userAgent ?: StringDecoder.decode(""),
                            taskRecord.cookie ?: StringDecoder.decode(""),
                            StringDecoder.decode("htpt"),
                            taskRecord.etag
                        )
                    }
                }
            } finally {
                accumulateTime(taskRecord, true)
                synchronized(this@DownloadTask) {
                    // Clears the field only when it still holds this job, so a newer job started
                    // after a cancel is not forgotten.
                    if (downloadJob === coroutineContext[Job]) {
                        downloadJob = null
                    }
                }
                mutex.unlock()
            }
        }
    }

    /**
     * Returns the live list, not a copy; the companion helpers add workers to it directly.
     */
    fun getFileTasks(): ArrayList<AnimStartCallback> = fileTasks
}
