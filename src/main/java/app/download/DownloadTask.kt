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

class DownloadTask(
    @JvmField val taskRecord: app.download.dao.DownloadTask, listener: TaskStatusListener,
    database: DownloadDatabase
) : BaseDownloader(listener, database) {

    private var downloadJob: Job? = null

    @JvmField val taskInfo: TaskInfo = TaskInfo.Mapper.fromRecord(taskRecord)

    private val fileTasks = ArrayList<AnimStartCallback>()

    private val mutex = Mutex()

    companion object {
        @JvmStatic
        fun resolveFileInfo(dz: DownloadTask) {
            val entry = dz.taskRecord
            if (entry.totalBytes != -1L) {
                return
            }
            val taskId = entry.id
            val payload = entry.request
            val sourceMainDownload =
                HttpDownloadSource(taskId, payload.url.orEmpty(), 0L, -1L, payload.headers)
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

                    TaskRecordStore.saveRecord(DownloadPayload(attachment.url), infoAttachment)

                    size = if (size == -1L || infoAttachment.contentLength == -1L) -1L else size + infoAttachment.contentLength
                    val header = infoAttachment.headers
                    val fileName = if (header != null) {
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

                    attachment.filename = FileUtils.generateUniqueFileName(entry.directory, name)

                }
            }

            entry.totalBytes = size

            val jf1 = dz.taskInfo
            jf1.request.attachments = payload.attachments
            entry.paused = taskInfoResult.acceptRanges
            jf1.totalSize = size

            var name: String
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
            name = FileUtils.generateUniqueFileName(entry.directory, name)
            entry.fileName = name
            jf1.filePath = name

            val mimeType = taskInfoResult.contentType
            entry.etag = if (mimeType == "application/octet-stream") {
                FileUtils.guessMimeType(name)
            } else {
                mimeType
            }
            dz.saveTask(entry)
            TaskRecordStore.saveRecord(payload, taskInfoResult)
            dz.listener.onTaskChanged(jf1)
            Log.info(StringDecoder.decode("dI:d fnioaonnwoIlt") + entry)
        }

        @JvmStatic
        fun buildSegments(dz: DownloadTask) {
            if (!dz.getFileTasks().isEmpty()) {
                return
            }
            val mu1 = dz.taskRecord
            if (!(mu1.fileName.isNotEmpty() && mu1.directory.isNotEmpty())) {
                throw IllegalStateException(StringDecoder.decode("f eiamabe nec!pt' yemtnl"))
            }
            val h11 = mu1.id
            val mu2 = FileTaskRegistry.obtainEntry(h11)
            val file = FileUtils.resolveSubtitleFile(mu1.directory, mu1.fileName)
            val database = dz.database
            val fileTasksList = database.fileDao().queryTasks(h11)
            val s = mu1.cookie
            val s1 = mu1.userAgent
            val cv = mu1.request
            // Restore segments that were already stored for this task
            if (fileTasksList != null) {
                for (fa in fileTasksList) {
                    val lg1: DownloadPayload
                    val i: Int
                    if (fa.tempPath.isNotEmpty()) {
                        lg1 = DownloadPayload(fa.tempPath)
                        i = 0
                    } else {
                        i = 1
                        lg1 = cv
                    }
                    val p1 = fa.etag
                    val file1: File = if (p1.isNotEmpty()) {
                        FileUtils.resolveSubtitleFile(mu1.directory, p1)
                    } else {
                        file
                    }
                    val list = dz.getFileTasks()
                    val mu3 = if (i != 0) mu2 else null
                    val p3 = dz.progressListener
                    val z = mu1.allowMetered
                    val l = mu1.expectedBytes
                    val s2 = s1 ?: StringDecoder.decode("")
                    val s3 = s ?: StringDecoder.decode("")
                    val fE1 = dz.database
                    list.add(AnimStartCallback(lg1, file1, fa, mu3, p3, z, l, s2, s3, fE1))
                }
            }
            if (dz.getFileTasks().isEmpty()) {
                var cv1 = TaskRecordStore.getTaskLength(cv)
                if (mu1.paused && cv1 != -1L) {
                    if (DownloadConfig.cacheSize == -1L) {
                        DownloadConfig.cacheSize = StringDecoder.preferences(
                            StringDecoder.decode("baes"),
                            StringDecoder.decode("d_onwldkdaos")
                        ).getLong(StringDecoder.decode("mr_ldghetnaun__ieihtmtl"), 2097152L)
                        Log.debug(StringDecoder.decode("ce_mtildggin m_=u_fr thhni  neotaeglt") + DownloadConfig.cacheSize)
                    }
                    val vz = DownloadConfig.cacheSize
                    val oN = mu1.segmentCount
                    // Split into several segments only when the file is larger than the threshold
                    val i: Int
                    if (cv1 > vz) {
                        i = oN
                    } else {
                        i = 1
                    }
                    val l: Long
                    if (i == 1) {
                        l = cv1
                    } else if (i > 1 && mu1.allowMetered) {
                        val l1 = mu1.expectedBytes
                        if (l1 != -1L) {
                            l = cv1
                            cv1 = Math.ceil(cv1.toDouble() / oN / l1).toLong() * l1
                        } else {
                            l = cv1
                            cv1 = l / i + 1L
                        }
                    } else {
                        l = cv1
                        cv1 = l / i + 1L
                    }
                    var l1 = 0L
                    for (i1 in 0 until i) {
                        if (l1 >= l) {
                            break
                        }
                        val l2 = if (l1 + cv1 > l) l - l1 else cv1
                        val fa = DownloadChunk(h11, l1, l2)
                        Log.info(StringDecoder.decode("ilaeweyottrnhi nKaTddkoDsa=") + h11 + "," + fa)
                        database.fileDao().insertTasks(fa)
                        val list = dz.getFileTasks()
                        val cv2 = mu1.request
                        val p3 = dz.progressListener
                        val z = mu1.allowMetered
                        val l3 = mu1.expectedBytes
                        val s2 = s1 ?: StringDecoder.decode("")
                        val s3 = s ?: StringDecoder.decode("")
                        val fE1 = dz.database
                        list.add(AnimStartCallback(cv2, file, fa, mu2, p3, z, l3, s2, s3, fE1))
                        l1 += l2
                    }
                } else {
                    val fa = DownloadChunk(h11, 0L, cv1)
                    database.fileDao().insertTasks(fa)
                    val list = dz.getFileTasks()
                    val cv2 = mu1.request
                    val p3 = dz.progressListener
                    val z = mu1.allowMetered
                    val l = mu1.expectedBytes
                    val s2 = s1 ?: StringDecoder.decode("")
                    val s3 = s ?: StringDecoder.decode("")
                    val fE1 = dz.database
                    list.add(AnimStartCallback(cv2, file, fa, mu2, p3, z, l, s2, s3, fE1))
                    Log.info(StringDecoder.decode("ilaeweyottrnhi nKaTddkoDsa=") + h11 + "," + fa)
                }
                val list = cv.attachments
                if (list != null) {
                    for (l in list) {
                        val s2 = l.filename
                        if (s2 != null) {
                            val cv2 = TaskRecordStore.getTaskLength(DownloadPayload(l.url))
                            val s4 = l.url
                            val fa = DownloadChunk(h11, 0L, cv2, tempPath = s4.orEmpty(), etag = s2)
                            Log.info(StringDecoder.decode("ilaeweyottrnhi nKaTddkoDsa=") + h11 + "," + fa)
                            database.fileDao().insertTasks(fa)
                            val file1 = FileUtils.resolveSubtitleFile(mu1.directory, s2)
                            val list1 = dz.getFileTasks()
                            val lg1 = DownloadPayload(l.url)
                            val p3 = dz.progressListener
                            val z = mu1.allowMetered
                            val l1 = mu1.expectedBytes
                            val s6 = s1 ?: StringDecoder.decode("")
                            val s7 = s ?: StringDecoder.decode("")
                            val fE1 = dz.database
                            list1.add(AnimStartCallback(lg1, file1, fa, null, p3, z, l1, s6, s7, fE1))
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun verifyDownloadedFile(dz: DownloadTask) {
            if (dz.getDownloadedSize() <= 0) {
                return
            }
            val mu1 = dz.taskRecord
            if (!FileUtils.resolveSubtitleFile(mu1.directory, mu1.fileName).exists() && !File(
                    mu1.directory,
                    mu1.fileName
                ).exists()
            ) {
                throw DownloadFileException(
                    File(mu1.directory, mu1.fileName),
                    StringDecoder.decode("Fdios aedediel  lotenni wld")
                )
            }
        }

        @JvmStatic
        fun moveToFinal(dz: DownloadTask) {
            val mu1 = dz.taskRecord
            val list = mu1.request.attachments
            val h1 = mu1.id
            if (list != null) {
                for (l in list) {
                    val s = l.filename
                    if (s.isNullOrEmpty()) {
                        continue
                    }
                    val file = FileUtils.resolveSubtitleFile(mu1.directory, l.filename)
                    val file1 = File(mu1.directory, l.filename)
                    if (file.exists()) {
                        TransferHelper.transferFile(
                            AppServiceLocator.getContext(),
                            file,
                            file1
                        )
                        Log.info(
                            StringDecoder.decode("poicieatfsFm{la oec elleohns trwtaDnd")
                                    + file.path + StringDecoder.decode("} n  o{eemrta")
                                    + file1.path + StringDecoder.decode("}ea,=  tKk ys") + h1
                        )
                    }
                }
            }
            val file = FileUtils.resolveSubtitleFile(mu1.directory, mu1.fileName)
            val file1 = File(mu1.directory, mu1.fileName)
            if (file.exists() && file1.exists()) {
                TransferHelper.deleteFile(AppServiceLocator.getContext(), file1)
                Log.info(
                    (StringDecoder.decode("poit{wefedecFiDeo rds an esoellll")).toString()
                            + file1.path + StringDecoder.decode("}ea,=  tKk ys") + h1
                )
            }
            if (file.exists()) {
                TransferHelper.transferFile(AppServiceLocator.getContext(), file, file1)
                Log.info(
                    StringDecoder.decode("poi Dlrlis sfn{Foecwdelaoe") + file.path
                            + StringDecoder.decode("} n  o{eemrta") + file1.path
                            + StringDecoder.decode("}ea,=  tKk ys") + h1
                )
            }
            try {
                dz.verifyChecksum(file1)
            } catch (exc: DownloadFileException) {
                Log.info(StringDecoder.decode("poirtolic ngpeFerdxs naiooec nwDle= ose") + exc)
            }
        }
    }

    @Throws(DownloadFileException::class)
    fun verifyChecksum(file: File) {
        val str: String?
        this.lastError = null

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

        if (!file.exists()) {
            str = null
        } else {
            val fileInputStream = FileInputStream(file)
            val channel = fileInputStream.channel
            str = try {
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
        if (str != expectedChecksum) {
            val s1 = StringDecoder.decode(
                "m ceoaueh(tqneottddr s m 5,s"
            ) + expectedChecksum + StringDecoder.decode(")(,fnu do") + str + StringDecoder.decode(") ,") +
                    StringDecoder.decode("ur(l") + taskRecord.request + StringDecoder.decode(") ,") + StringDecoder.decode(
                "rlene=g tehuqts("
            ) + taskRecord.totalBytes + StringDecoder.decode(") ,") + StringDecoder.decode("flhfti(ldogn=n eue ") + file.length() + ')'
            Log.error(StringDecoder.decode("HlIc5oose ,olern dtairTltp diasm FcwDkkrehpM") + s1, null)
            lastError = DownloadFileException(file, s1)
            val params = EventTracker.create(StringDecoder.decode("d_5wlrdeariodeolfmro_n_")) as StatsParams
            val s4 = this.taskRecord.request.url
            params.withParam(StringDecoder.decode("itmrsec_"), s4)
            params.withParam(StringDecoder.decode("ietmanem_"), expectedChecksum)
            params.withParam(StringDecoder.decode("itmmfet_"), str ?: StringDecoder.decode(""))
            params.withParam(StringDecoder.decode("ex0t"), s1)
            params.flush()
            throw lastError!!
        }
        Log.info(StringDecoder.decode("HlIc5rose colern dtaieTltp diasmtFcwDkkochpM"))
    }

    @JvmField val progressListener = SpeedMeter()

    inner class CleanupRunnable : Runnable {
        override fun run() {
            taskRecord.let { record ->
                database.segmentDao().deleteRecord(record.id)
                database.fileDao().deleteTask(record.id)
            }
        }
    }

    private val digest =
        MessageDigest.getInstance(StringDecoder.decode("M5D"))

    private var lastError: DownloadFileException? = null

    fun getDownloadedSize(): Long {
        val list = getFileTasks()
        var l = 0L
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            var h1 = iterator.next().downloaded
            if (h1 == -1L) {
                h1 = 0L
            }
            l += h1
        }
        return l
    }

    @JvmField var retryCount = 0
    @JvmField var retryJob: Job? = null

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

    private fun releaseSafely(e: Throwable) {
        val v4 = DownloadConfig.wifiOnly
        val v2 = if (v4) {
            if (e is DownloadWifiOnlyException) {
                true
            } else if (e !is DownloadHttpException) {
                false
            } else !NetworkState.isConnected
        } else {
            false
        }
        if (v2) {
            updateState(StringDecoder.decode("WWNTI_TKREAO"), e)
            val s4 = taskRecord.id
            val s = taskRecord.request.url
            val s2 = taskRecord.userAgent ?: StringDecoder.decode("")
            val fE = if (NetworkState.context != null) {
                NetworkState.networkType
            } else {
                throw IllegalStateException(StringDecoder.decode("pa fe h!lt!i eeamsdltitiosc rnl"))
            }
            val params = Analytics.event(
                StringDecoder.decode("watenit_"),
                s4,
                s,
                s2,
                taskRecord.cookie ?: StringDecoder.decode(""),
                StringDecoder.decode("htpt")
            ) as StatsParams
            params.withParam(StringDecoder.decode("ittsasmeu_t"), fE)
            params.flush()
            return
        }
        if (NetworkState.isConnected && e is DownloadHttpException && !e.isFatal()) {
            val tine = DownloadConfig.lastErrorCode
            if (tine < 0 || retryCount < tine) {
                updateState(StringDecoder.decode("RRTYE"), e)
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
        val s = taskRecord.request.url
        val t1 = taskRecord.id
        if (!isReportingDisabled()) {
            val params = errorEvent(StringDecoder.decode("taks"), e) as StatsParams
            params.withParam(StringDecoder.decode("item_id"), t1)
            params.withParam(StringDecoder.decode("itmrsec_"), s)
            params.send(5)
        }
    }

    override fun getTaskName(): String = taskRecord.status

    override fun getTaskInfo(): TaskInfo = taskInfo

    override suspend fun refresh(wP1: Boolean) {
        Log.info(StringDecoder.decode("HlIektd t adsDk,ts olyaKTeppeeonmt= lwa") + taskRecord.id)
        cancelRetry(true)
        if (downloadJob != null) {
            val dz = downloadJob
            if (dz != null) {
                dz.cancelAndJoin()
            }
        }
        downloadJob = null
        FileTaskRegistry.awaitAndDelete(taskRecord.id)
        database.runInTransaction(CleanupRunnable())
        val s8 = StringDecoder.decode("se_pyret")
        val s9 = StringDecoder.decode("dlteee")
        if (wP1) {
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
        val s = taskRecord.request.url
        val mq = taskRecord.status
        val s3 = taskRecord.userAgent ?: StringDecoder.decode("")
        val s5 = taskRecord.cookie ?: StringDecoder.decode("")
        val s6 = StringDecoder.decode("htpt")
        val params = Analytics.event(s9, id, s, s3, s5, s6) as StatsParams
        params.withParam(s8, wP1.toString())
        params.withParam(StringDecoder.decode("ittsasmeu_t"), mq)
        params.flush()
    }

    @Synchronized
    override fun pause() {
        if (taskRecord.status == "PAUSE") {
            return
        }
        Log.info(StringDecoder.decode("HlIsKpTpstauynlkw  d oeD,aepst omatk=a") + taskRecord.id)
        cancelRetry(true)
        downloadJob?.cancel()
        downloadJob = null
        updateState(StringDecoder.decode("PSUEA"), null)
        val taskId = taskRecord.id
        val s = taskRecord.request.url
        val s3 = taskRecord.userAgent ?: StringDecoder.decode("")
        (((Analytics.event(
            StringDecoder.decode("psuea"),
            taskId,
            s,
            s3,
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
        val s = taskRecord.request.url
        val s1 = taskRecord.userAgent ?: StringDecoder.decode("")
        (((Analytics.event(
            StringDecoder.decode("pending"),
            taskId,
            s,
            s1,
            taskRecord.cookie ?: StringDecoder.decode(""),
            StringDecoder.decode("htpt")
        ) as StatsParams).flush()))
    }

    fun updateState(mq: String, errorMessage: Throwable?) {
        var str: String
        val cv = mq == "START"
        val jf1 = taskInfo
        val mu1 = taskRecord
        if (cv || mq == "SUCCESS") {
            jf1.finishedAt = System.currentTimeMillis()
            mu1.lastStartedAt = jf1.finishedAt
        }
        mu1.status = mq
        jf1.status = mq
        if (mq == "ERROR") {
            val errorInfo: ErrorInfo = errorMessage.toErrorInfo()
            val i = errorInfo.code
            mu1.errorCode = i
            mu1.errorMessage = errorInfo.message
            jf1.error = errorInfo
            str = StringDecoder.decode("ittsasmeu_t")
            val str2 = i.toString()
            val s = mu1.errorMessage
            val params = Analytics.event(
                StringDecoder.decode("eorrr"),
                mu1.id,
                taskRecord.request.url,
                mu1.userAgent ?: StringDecoder.decode(""),
                mu1.cookie ?: StringDecoder.decode(""),
                StringDecoder.decode("htpt")
            ) as StatsParams
            params.withParam(str, str2)
            params.withParam(StringDecoder.decode("ietmanem_"), s ?: StringDecoder.decode(""))
            params.withParam(StringDecoder.decode("meieytmp_"), mu1.etag)
            params.flush()
        } else {
            val tcVar = this.lastError
            if (mq == "SUCCESS" && tcVar != null) {
                val errorInfo: ErrorInfo = tcVar.toErrorInfo()
                mu1.errorCode = errorInfo.code
                mu1.errorMessage = errorInfo.message
                jf1.error = errorInfo
            } else {
                mu1.errorCode = 0
                mu1.errorMessage = null
                jf1.error = null
            }
        }
        saveTask(mu1)
        val builder = StringBuilder()
        str = StringDecoder.decode("HlIS optDstpkunstlt waaa= oTtedsm")
        builder.append(str)
        builder.append(mq)
        builder.append(StringDecoder.decode(",ykatse =K  "))
        builder.append(mu1.id)
        Log.info(builder.toString())
        listener.onTaskChanged(jf1)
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
                    val deferredResults = list.map { segment ->
                        async {
                            segment.fetch()
                        }
                    }
                    val progressJob = launch(Dispatchers.IO) {
                        (SpeedUpdateJob(this@DownloadTask, null) as suspend CoroutineScope.() -> Unit)(this)
                    }

                    var element = true
                    val results = deferredResults.awaitAll()
                    for (result in results) {
                        if (!result) {
                            element = false
                        }
                    }
                    progressJob.cancel()
                    taskInfo.downloadedBytes = getDownloadedSize()

                    if (element) {
                        accumulateTime(taskRecord, true)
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
                    if (downloadJob === coroutineContext[Job]) {
                        downloadJob = null
                    }
                }
                mutex.unlock()
            }
        }
    }

    fun getFileTasks(): ArrayList<AnimStartCallback> = fileTasks
}
