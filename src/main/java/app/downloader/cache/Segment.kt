/*
 * Describes a byte range of a stream and builds such ranges from cache files, download progress
 * records, gaps and merges. Kind 1 segments come from cache file names parsed by
 * SegmentFactory.fromFile, whose names buildFileName produces and copyWithNewTimestamp re-creates.
 * Kind 2 segments come from ProgressSnapshot records and can be merged with each other. Kind 0
 * segments have no file and mark a gap or an open range. Segments sort by start position then
 * length, and contains and intersects treat a length of -1 as a single byte at start.
 */
package app.downloader.cache

import app.download.dao.ProgressSnapshot
import app.service3.AppServiceLocator
import StringDecoder.StringDecoder
import pay.net.MediaUtils
import java.io.File
import java.util.regex.Pattern

/**
 * @property streamName       任务名
 * @property kind             分片类型：0 没有文件，1 来自缓存文件，2 来自下载记录
 */
class Segment(
    val streamName: String,
    @JvmField
    val kind: Int,
    /** 分片可访问对应的文件。 */
    @JvmField
    val file: File?,
    /** 分片在原文件中的开始位置。 */
    val offset: Long,
    /** 分片在内存中的开始位置。 */
    val start: Long,
    /** 分片的长度。 */
    @JvmField
    val length: Long,
    /** 分片文件的生成时间。 */
    @JvmField
    val lastModified: Long,
    /** 分片是否有序（不需要进行排序的直接写入）。 */
    val finished: Boolean
) : Comparable<Segment> {

    /**
     * Set only by fromSource, which keeps the ProgressSnapshot the segment was built from; it is
     * null for segments built any other way.
     */
    internal var source: ProgressSnapshot? = null

    /**
     * Orders by start then length only, so two segments with different files or kinds but equal
     * start and length compare as 0.
     */
    override operator fun compareTo(other: Segment): Int {
        if (start != other.start) return start.compareTo(other.start)
        else if (length != other.length) return length.compareTo(other.length)
        else return 0
    }

    /**
     * A segment whose own length is -1 contains nothing. For example, start 100 and length 50
     * contain start 120 with length 30, because 120 + 30 <= 100 + 50.
     */
    operator fun contains(other: Segment): Boolean {
        if (length == -1L) return false
        else {
            val otherLength = if (other.length == -1L) 1L else other.length
            return other.start >= start && other.start + otherLength <= start + length
        }
    }

    /**
     * When this segment's file is null, the file is left out of the comparison; otherwise absolute
     * paths must match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Segment) {
            streamName == other.streamName &&
                    kind == other.kind &&
                    start == other.start &&
                    offset == other.offset &&
                    length == other.length &&
                    (file == null || file.absoluteFile == other.file?.absoluteFile)
        } else super.equals(other)
    }

    fun intersects(other: Segment): Boolean {
        val len = if (length == -1L) 1L else length
        val otherLen = if (other.length == -1L) 1L else other.length

        // 长度为 -1 时按 1 个字节计算；首尾相接也算相交。
        val otherStartsWithin = start <= other.start && other.start <= start + len
        val startsWithinOther = other.start <= start && start <= other.start + otherLen

        // Example: start 0 and length 10 against start 10 gives 10 <= 0 + 10, so the two segments
        // count as intersecting.
        return otherStartsWithin || startsWithinOther
    }

    /**
     * Zero means not yet computed, so a hash that really sums to 0 is recomputed on each call.
     */
    private var cachedHash: Int = 0

    override fun hashCode(): Int {
        if (cachedHash == 0) {
            cachedHash = streamName.hashCode() + kind + file?.absolutePath.hashCode() +
                    start.hashCode() + offset.hashCode() + length.hashCode()
        }

        return cachedHash
    }

    companion object {
        /**
         * Shared factory instance; SegmentFactory holds no state.
         */
        internal val FACTORY = SegmentFactory()
        val NAME_PATTERN = Pattern.compile(StringDecoder.decode("(d++\\d\\\\(.).d..\\+\\ta())"), Pattern.DOTALL)
    }

    internal class SegmentFactory {
        /**
         * Needs a non-empty regular file whose name contains the marker and fully matches
         * NAME_PATTERN with three groups. Group 1 gives the stream name, group 2 the start and
         * group 3 lastModified; the file's length becomes the segment length. A non-numeric group
         * throws NumberFormatException.
         */
        fun fromFile(file: File): Segment? {
            val name = file.name

            if (name.contains(StringDecoder.decode("dta"), false) && file.isFile && file.length() > 0) {
                val matcher = NAME_PATTERN.matcher(name)

                if (matcher.matches() && matcher.groupCount() == 3) {
                    return Segment(
                        matcher.group(1),
                        1,
                        file,
                        0,
                        matcher.group(2).toLong(),
                        file.length(),
                        matcher.group(3).toLong(),
                        true
                    )
                }
            }

            return null
        }

        /**
         * Returns null for an empty path, a missing file, or a range whose offset (totalBytes)
         * plus length (timestamp) runs past the file's current length.
         */
        fun fromSource(progress: ProgressSnapshot): Segment? {
            val path = progress.fileName

            if (path.isEmpty()) return null

            val file = File(path)

            if (!file.exists() || progress.totalBytes + progress.timestamp > file.length()) return null

            return Segment(
                progress.taskId,
                2,
                file,
                progress.totalBytes,
                progress.downloadedBytes,
                progress.timestamp,
                progress.elapsedMillis,
                true
            ).apply { source = progress }
        }

        /**
         * For example startByte 100, createTime 5000 and streamName "s" give "s.100.5000.dta".
         */
        fun buildFileName(startByte: Long, createTime: Long, streamName: String): String =
            StringBuilder()
                    .append(streamName).append('.')
                    .append(startByte).append('.').append(createTime)
                    .append(".dta").toString()

        /**
         * Builds an unfinished kind 0 segment with no file, offset -1 and length -1, so contains
         * rejects everything against it. A negative byteStart throws IllegalArgumentException.
         */
        fun createIncomplete(byteStart: Long, streamName: String): Segment {
            require(byteStart >= 0) { StringDecoder.decode("sieao=s o>ipenp tn0  nd") }
            return Segment(
                streamName,
                0,
                null,
                -1,
                byteStart,
                -1,
                System.currentTimeMillis(),
                false
            )
        }

        /**
         * Both segments must be kind 2, share an equal file and intersect, or
         * IllegalStateException is thrown.
         */
        fun merge(seg1: Segment, seg2: Segment): Segment {
            check(seg1.kind == 2) { StringDecoder.decode("Jnpce  nmdynda ed tsger saoo eulapwbt") }
            check(seg2.kind == 2) { StringDecoder.decode("Jnpce  nmdynda ed tsger saoo eulapwbt") }
            check(seg1.file == seg2.file) { StringDecoder.decode("Debd  f'eagnfel reii tfmc") }
            check(seg1.intersects(seg2)) { StringDecoder.decode("Nratgtp deaeecrco  ontnsmbs n niete") }

            val startByte: Long
            val startMergedPosition: Long
            val segEndByte = seg1.offset + seg1.length
            val seg2EndByte = seg2.offset + seg2.length

            // 取偏移较小的分片作为合并后的起点
            if (seg1.offset <= seg2.offset) {
                startByte = seg1.offset
                startMergedPosition = seg1.start
            } else {
                startByte = seg2.offset
                startMergedPosition = seg2.start
            }

            // Offset and start come from whichever segment has the smaller offset, and the length
            // reaches the farther end. Example: offsets 0 and 50, each with length 100, give
            // offset 0 and length 150.
            return Segment(
                seg1.streamName,
                2,
                seg1.file,
                startByte,
                startMergedPosition,
                Math.max(segEndByte, seg2EndByte) - startByte,
                System.currentTimeMillis(),
                true
            )
        }

        /**
         * 创建并返回间隙。
         */
        fun createGapBefore(streamName: String, gapStart: Long, next: Segment?): Segment {
            // Requires next to begin after gapStart, so a bounded gap always has a positive
            // length.
            check(next == null || next.start > gapStart) { StringDecoder.decode("Cikhde.cafel ") }

            val file = null
            val gapByteStart = 0L
            val gapStartPosition = gapStart
            // With no next segment the gap is open-ended (-1); otherwise, for example, gapStart
            // 100 and next.start 250 give 150.
            val gapLength = if (next != null) next.start - gapStart else -1L
            val gapCreateTime = System.currentTimeMillis()

            return Segment(
                streamName,
                0,
                file,
                gapByteStart,
                gapStartPosition,
                gapLength,
                gapCreateTime,
                false
            )
        }

        // 使用重命名来修改时间戳
        fun copyWithNewTimestamp(segment: Segment): Segment? {
            // Only an existing kind 1 cache file can be re-stamped; anything else throws
            // IllegalStateException through error.
            var mappedFile = segment.file
            if (mappedFile == null || !mappedFile.exists()) {
                error(StringDecoder.decode("rarasrie p nsF!  elnlxnsltee ileruminFanet  riopSoos"))
            }
            if (segment.kind != 1) {
                error(StringDecoder.decode("oNAse E=pSCanY aPnyEcC HlpTPytn_= A._"))
            }

            val lastModified = System.currentTimeMillis()
            // The new name comes from the same start and stream name with the current time, in the
            // same directory, so fromFile can parse it again.
            val movedTo = File(mappedFile.parentFile, buildFileName(segment.start, lastModified, segment.streamName))

            // If the transfer reports failure, null is returned and the caller keeps the old
            // segment; on success every field except file and lastModified is carried over.
            return if (MediaUtils.transferFile(AppServiceLocator.getContext(), mappedFile, movedTo)) {
                Segment(
                    segment.streamName,
                    segment.kind,
                    movedTo,
                    segment.offset,
                    segment.start,
                    segment.length,
                    lastModified,
                    segment.finished
                )
            } else null
        }
    }
}
