/*
 * Streams one byte range of a download, stitching it together from cached segment files and
 * network requests. fetchInfo must run first. It calls openAtPosition, which looks up the cache
 * entry at the current absolute offset. That opens either a RandomAccessDownloadFile over a cached
 * segment or a network source for the gap, each capped at segmentLimit. read then serves bytes
 * from that active stream. It reopens when the segment is used up or, after each 5 MB from the
 * network, when a cached file now covers the offset. Read pacing and a one-time report of
 * zero-filled data are shared by all instances through the companion object.
 */
package app.download3

import android.os.SystemClock
import app.analytics.ConfigBuilder
import app.compose.AppUtils
import app.download.settings.DownloadConfig
import app.download.settings.TaskRecordStore
import app.download2.DownloadPayload
import app.downloader.cache.DownloadCache
import app.downloader.cache.Segment
import app.core4.Logger as DebugLog
import app.platform.Registry2
import app.util8.ComposeUtils
import com.prirerex.lib.downloader.exception.DownloadFileException
import com.prirerex.lib.downloader.exception.DownloadHttpException
import StringDecoder.StringDecoder as StringDecoder2
import StringDecoder.StringDecoder

/**
 * start and end go to DownloadSource; position and length used below come from it, with length -1
 * meaning the total is unknown.
 */
class CacheDownloadStream(
    private val task: DownloadPayload,
    start: Long,
    end: Long,
    private val alignToBlocks: Boolean,
    private val blockSize: Long
) : DownloadSource(AppUtils.instance.generateKey(task), task.url.orEmpty(), start, end) {
    /**
     * Source currently being read; replaced by each openAtPosition call and null until fetchInfo
     * has run.
     */
    private var activeStream: DownloadSource? = null
    
    /**
     * Counts only bytes from all-zero reads, feeding the 16 KB report threshold.
     */
    private var totalBytesRead = 0L
    /**
     * True when activeStream reads a cached segment file; such reads skip pacing and the 5 MB
     * recheck, and are reported as non-network progress.
     */
    private var fromLocalFile = false

    /**
     * Cache entry for this URL; every lookup and removal on it below runs while holding its lock.
     */
    private val cacheIndex = DownloadCache.obtainEntry(url)

    /**
     * Bytes the active stream may deliver, with -1 meaning no cap; when segmentBytesRead reaches
     * it, read reopens at the next offset.
     */
    private var segmentLimit = -1L
    private var segmentBytesRead = 0L
    /**
     * Offset reached relative to position, so position + readPosition is the absolute offset in
     * the file.
     */
    private var readPosition = 0L

    /**
     * Closes only the active stream and keeps the reference to it.
     */
    override fun close() {
        activeStream?.close()
    }

    /**
     * Network bytes since the last cache recheck; reset to 0 each time it reaches flushThreshold.
     */
    private var bytesSinceCheck = 0L
    private val flushThreshold = 5 * 1024 * 1024L // 5MB
    /**
     * Receives each non-negative count and whether it came from the network.
     */
    @JvmField var progressListener: DownloadProgressListener? = null

    override fun read(bs: ByteArray, requestLength: Int): Int {
        // A known length fully read means end of stream; with length -1 this never matches, since
        // readPosition is never negative.
        if (length == readPosition) return -1

        var len = requestLength

        try {
            // After 5 MB from the network, check whether a cached file now covers the current
            // offset; index entries whose file is gone are dropped during the check.
            if (!fromLocalFile && bytesSinceCheck >= flushThreshold) {
                bytesSinceCheck = 0
                val currentPos = position + readPosition
                val hasFile = synchronized(cacheIndex) {
                if (currentPos >= 0) {
                    val lookup = Segment.FACTORY.createIncomplete(currentPos, cacheIndex.name)
                    var s = cacheIndex.findOverlap(lookup)
                    while (s != null) {
                        val file = s.file
                        if (file != null && file.exists()) break
                        cacheIndex.removeSegment(s)
                        s = cacheIndex.findOverlap(lookup)
                    }
                    s != null
                } else false
            }
                // Switch to the cached copy by reopening at the same absolute offset.
                if (hasFile) {
                    activeStream?.close()
                    activeStream = null
                    openAtPosition()
                }
            }
            // Segment exhausted, e.g. limit 300 with 300 read: reopen at the next offset, which
            // may be cached data or a new gap.
            if (segmentLimit == segmentBytesRead) {
                activeStream?.close()
                activeStream = null
                openAtPosition()
            }
        }
        catch (e: DownloadHttpException) {
            // With an unknown length, an HTTP 416 at open means the offset lies past the end, so
            // it is treated as end of stream.
            if (length == -1L && e.stage() == "http_open" && e.statusCode() == 416) {
                return -1
            }
            throw e
        }
        // Null here means fetchInfo was never called.
        val strm = activeStream ?: throw IllegalStateException(StringDecoder.decode("pa fspdaeictemle  oltse ohlrn").toString())
        // Example: length 1000, readPosition 900, request 256 gives len 100; the segment cap below
        // can shrink it further.
        if (length != -1L) len = minOf(length - readPosition, len.toLong()).toInt()
        if (segmentLimit != -1L) len = minOf(segmentLimit - segmentBytesRead, len.toLong()).toInt()

        val count: Int
        // The setting is read from preferences only once and defaults to 1; values above 0 turn on
        // pacing for network reads.
        if (DownloadConfig.configVersion == -1) {
            DownloadConfig.configVersion = StringDecoder2.getPrefs(StringDecoder.decode("baes"), StringDecoder.decode("d_onwldkdaos"))
                .getInt(StringDecoder.decode("peraaptyoils_m_rr"), 1)
            DebugLog.d(StringDecoder.decode("cesrnpa=te lpgrfti_  i_ymrg oao") + DownloadConfig.configVersion)
        }

        count = if (DownloadConfig.configVersion > 0 && !fromLocalFile) {
            if (!isThrottled) {
                // Global throttle: while a throttled read runs wait 500 ms,
                // otherwise wait until 500 ms have passed since the last one
                while (lastThrottleMillis != -1L) {
                    val inProgress = readInProgress
                    var waitTime = 500L
                    // Example: no read in progress, last throttled read 200 ms ago: waitTime
                    // becomes 501 - 200 = 301 ms, after which the next pass breaks.
                    if (!inProgress && SystemClock.uptimeMillis() - lastThrottleMillis >= 500L) break
                    if (!readInProgress) waitTime = 501L - (SystemClock.uptimeMillis() - lastThrottleMillis)
                    if (waitTime <= 0) break
                    Thread.sleep(waitTime)
                }
                strm.read(bs, len)
            } else {
                // Mark a read in progress so other streams wait behind it
                readInProgress = true
                // finally clears the flag even if the read throws, so streams waiting in the loop
                // above are released.
                val result = try {
                    strm.read(bs, len)
                } finally {
                    readInProgress = false
                }
                lastThrottleMillis = SystemClock.uptimeMillis()
                result
            }
        } else {
            strm.read(bs, len)
        }

        // An all-zero buffer is logged and, past 16 KB in total, reported once
        if (count > 0 && count <= bs.size) {
            // Only the first count bytes are checked; the rest of bs is ignored.
            val allZero = (0 until count).all { bs[it] == 0.toByte() }
            if (allZero) {
                DebugLog.logError(StringDecoder.decode("W!etae!m,SNaaaI ccrareuRyupotA  NtD:!d Grd") +
                    "${activeStream?.javaClass?.name}," +
                    StringDecoder.decode("length:") + count +
                    StringDecoder.decode(",ul :r") + path, null)
                // The counter grows only on zero-filled reads, and largeReadReported is shared by
                // all instances, so the report is sent once for them together.
                totalBytesRead += count
                if (totalBytesRead > 16384 && !largeReadReported) {
                    val analytics = Registry2.getService(StringDecoder.decode("d_aaddaplo_ytnmewto")) as ConfigBuilder
                    analytics.withParam(StringDecoder.decode("itmrsec_"), path)
                    analytics.withParam(StringDecoder.decode("ietmanem_"), activeStream?.getType() ?: StringDecoder.decode("null"))
                    analytics.setLogLevel(1)
                    largeReadReported = true
                }
            }
        }

        // End of the underlying stream; offsets and counters stay unchanged.
        if (count == -1) return -1
        readPosition += count
        segmentBytesRead += count
        // Only network bytes count toward the 5 MB cache recheck.
        if (!fromLocalFile) {
            bytesSinceCheck += count

        }
        progressListener?.onProgress(count, !fromLocalFile)
        return count
    }

    /**
     * Opens at the current offset, then reports the size. Example: length unknown, stored total
     * 10000, position 4000 gives contentLength 6000; with no stored total it stays -1.
     */
    override fun fetchInfo(): DownloadSource.ResponseInfo2 {
        val info = openAtPosition()
        var contentLength = length
        if (length == -1L) {
            val knownTotal = TaskRecordStore.getTaskLength(task)
            if (knownTotal != -1L) {
                // Remaining = knownTotal - this source's start offset
                contentLength = knownTotal - position
            }
        }
        val acceptRanges = info.acceptRanges
        // Checked after openAtPosition, so the source is already open when this throws.
        if (TaskRecordStore.database == null) {
            throw IllegalStateException(StringDecoder.decode("pa fsndaiictemle  iltse ohlrt").toString())
        }
        val meta = TaskRecordStore.findRecord(task)
        return DownloadSource.ResponseInfo2(contentLength, acceptRanges, path, meta?.type ?: StringDecoder.decode(""), null)
    }

    override fun getType(): String = StringDecoder.decode("MDceetCuahcaoxiSar")

    /**
     * Picks what covers position + readPosition and makes it the active stream; resets
     * segmentBytesRead and sets segmentLimit and fromLocalFile for read.
     */
    private fun openAtPosition(): DownloadSource.ResponseInfo2 {
        val position = this.position + readPosition
        // Under the entry lock: drop segments whose file is missing, refresh an old kind-1
        // segment, or build a gap segment when nothing overlaps.
        val segment = synchronized(cacheIndex) {
            if (position < 0) {
                throw IllegalArgumentException(StringDecoder.decode("p 0lssoi <oiset n").toString())
            }

            val lookup = Segment.FACTORY.createIncomplete(position, cacheIndex.name)
            var segment = cacheIndex.findOverlap(lookup)
            while (segment != null) {
                val file = segment.file
                if (file != null && file.exists()) break
                cacheIndex.removeSegment(segment)
                segment = cacheIndex.findOverlap(lookup)
            }

            // A kind-1 segment older than 5 s is replaced by a freshly stamped copy
            if (segment != null &&
                segment.kind == 1 &&
                System.currentTimeMillis() - segment.lastModified > 5000
            ) {
                val regenerated = Segment.FACTORY.copyWithNewTimestamp(segment)
                if (regenerated != null) {
                    cacheIndex.removeSegment(segment)
                    cacheIndex.addSegment(regenerated)
                    return@synchronized regenerated
                }
            }

            // With no overlap, the next higher segment is passed as the gap's bound only if it
            // starts after position; otherwise null is passed.
            val coordinator = if (segment != null) segment else {
                val upper = cacheIndex.segments.higher(lookup)
                if (upper != null && upper.start <= position) {
                    Segment.FACTORY.createGapBefore(cacheIndex.name, position, null)
                } else {
                    Segment.FACTORY.createGapBefore(cacheIndex.name, position, upper)
                }
            }

            coordinator
        }

        val builder = StringBuilder()
        ComposeUtils.appendWithValue("MDcNSgp=a-tcaoe>a sarDetterohn,nuoiouippStaSoiaecCet nxxe", builder, position, " turep=s teyl")
        DebugLog.d(builder.append(segment.kind).toString())
        segmentBytesRead = 0

        // Example: segment start 1000, length 500, position 1200 gives offset 200 and segmentLimit
        // 300, with the file read from segment.offset + 200.
        if (segment.kind != 0) {
            // Cached segment - serve from its file
            val offset = position - segment.start
            segmentLimit = segment.length - offset
            activeStream = RandomAccessDownloadFile(url, segment.file, segment.offset + offset, segmentLimit)
            fromLocalFile = true
            try {
                return activeStream!!.fetchInfo()!!
            } catch (e: DownloadFileException) {
                DebugLog.logError(StringDecoder.decode("o p pa oharef erceh!nteelr s nic") + e, null)
                cacheIndex.removeSegment(segment)
                return openAtPosition()
            }
        } else {
            // Gap - download from network
            if (segment.start != position) {
                throw IllegalStateException(StringDecoder.decode("raikspnonIrostnuola.r tiTrpSese").toString())
            }
            // Example: blockSize 1048576, position 1500000: next boundary 2097152, so at most
            // 597152 bytes are fetched before read reopens.
            val maxLength = if (length != -1L && alignToBlocks && blockSize != -1L) {
                // Align to next blockSize boundary
                val nextBoundary = (position / blockSize + 1) * blockSize
                nextBoundary - position
            } else segment.length
            segmentLimit = maxLength

            // Keeps the cap inside this source's range: position 0, length 1000, reading at 800
            // with maxLength 500 gives segmentLimit 200.
            if (length != -1L) {
                val endPos = this.position + length
                if ((position + maxLength) > endPos) {
                    segmentLimit = endPos - position
                }
            }

            // multiRange selects CacheWriteFile, which is given the cache index; otherwise a plain
            // HttpDownloadSource covers the same range.
            activeStream = if (multiRange) {
                CacheWriteFile(
                    url,
                    cacheIndex,
                    path,
                    position,
                    segmentLimit,
                    task.headers
                )
            } else {
                HttpDownloadSource(
                    url,
                    path,
                    position,
                    segmentLimit,
                    task.headers
                )
            }

            DebugLog.d(StringDecoder.decode("MDcNSpthreu xSeolaeDsiuanepeCo atg>e-nxcctoanr=hata") + segmentLimit)
            fromLocalFile = false
            val info = activeStream!!.fetchInfo()
            // A request from offset 0 with no cap has its response info saved in TaskRecordStore
            // for the task.
            if (activeStream!!.position == 0L && activeStream!!.length == -1L) {
                TaskRecordStore.saveRecord(task, info)
            }
            return info!!
        }
    }

    /**
     * State shared by every instance, so pacing and the zero-data report apply across all
     * concurrent streams.
     */
    companion object {
        /**
         * Set once the zero-data report has been sent.
         */
        private var largeReadReported = false
        /** Uptime of the last throttled read across all instances. */
        @Volatile private var lastThrottleMillis = -1L
        /** True while a throttled read is in progress. */
        @Volatile private var readInProgress = false
    }
    /**
     * Fixed flags that choose the network source type in openAtPosition and the pacing branch in
     * read.
     */
    private val multiRange = false
    private val isThrottled = false
}
