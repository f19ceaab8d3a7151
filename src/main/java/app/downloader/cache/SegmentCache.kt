/*
 * Keeps the segments of one stream in a TreeSet ordered by start and length, and reports each
 * addition and removal to listeners. The constructor registers a SizeLimitedTracker for the given
 * maximum size as the first listener. addSegment drops stored segments that the new one fully
 * covers before inserting it. removeSegment also deletes the files of kind-1 segments. Both
 * methods lock the cache, and listeners are called while that lock is held.
 */
package app.downloader.cache

import app.service3.AppServiceLocator
import com.prirerex.lib.downloader.db.DownloadDatabase
import pay.net.MediaUtils
import java.io.File
import java.util.ArrayList
import java.util.TreeSet
import StringDecoder.StringDecoder

class SegmentCache(
    /**
     * 一个缓存对应一个任务（请求）。
     */
    @JvmField
    val name: String,
    /**
     * 此缓存项保存缓存数据的文件夹。
     */
    @JvmField
    val directory: File?,
    /**
     * 限制此缓存的大小。
     */
    maxSize: Long,
    /**
     * 此缓存使用的数据库。
     */
    @JvmField
    internal val database: DownloadDatabase
) {
    /**
     * The list is created lazily on first access; the init block's addListener call triggers that.
     */
    private val listeners = lazy { ArrayList<CacheListener>(4) }
    @JvmField val sizeLimiter: SizeLimitedTracker
    internal val segments = TreeSet<Segment>()

    init {
        sizeLimiter = SizeLimitedTracker(this, maxSize)
        addListener(sizeLimiter)
    }

    @Synchronized
    fun addSegment(segment: Segment) {
        // 没有文件、无法访问或长度非法的分片不能加入
        if (segment.kind == 0) {
            throw IllegalArgumentException(StringDecoder.decode("isepl lepylanagt "))
        } else if (segment.file == null) {
            throw IllegalArgumentException(StringDecoder.decode("sebaaul incp nf  tll'ne"))
        } else if (segment.length <= 0) {
            throw IllegalArgumentException(StringDecoder.decode("stbnet ena gLs pndeeeh"))
        }

        // 相同的分片已存在则直接返回
        if (segments.contains(segment)) return

        // 移除被新分片完全包含的前后分片
        var segBeforeIt = segments.floor(segment)
        // floor gives the nearest segment at or before the new one. It is re-read after each
        // removal because the set has changed. For example, new 0+100 removes stored 0+40.
        while (segBeforeIt != null && segment.contains(segBeforeIt)) {
            removeSegment(segBeforeIt)
            segBeforeIt = segments.floor(segment)
        }
        segBeforeIt = segments.ceiling(segment)
        // ceiling gives the nearest segment at or after the new one, so new 0+100 removes stored
        // 20+30. Both loops stop at the first neighbour that is not covered.
        while (segBeforeIt != null && segment.contains(segBeforeIt)) {
            removeSegment(segBeforeIt)
            segBeforeIt = segments.ceiling(segment)
        }

        segments.add(segment)
        notifyAdded(segment)
    }

    /**
     * 查找包含此分片的已缓存分片。
     */
    internal fun findOverlap(segment: Segment): Segment? {
        // Only the nearest neighbours below and above are checked; a covering segment further away
        // is not found.
        val result = segments.floor(segment)
        if (result != null && result.contains(segment)) return result

        val result2 = segments.ceiling(segment)
        if (result2 != null && result2.contains(segment)) return result2

        return null
    }

    /**
     * 添加监听者。
     */
    fun addListener(listener: CacheListener) {
        // Duplicates are detected by equals and skipped.
        if (listeners.value.contains(listener)) return // Return if already exist

        synchronized(listeners.value) {
            listeners.value.add(listener)
        }
    }

    /**
     * 通知所有监听者此分片已被移除。
     */
    private fun notifyRemoved(segment: Segment) {
        synchronized(listeners.value) {
            val iterator = listeners.value.iterator()
            while (iterator.hasNext()) iterator.next().onRemoved(segment)
        }
    }

    /**
     * 同步删除此分片。
     */
    @Synchronized
    fun removeSegment(segment: Segment) {
        segments.remove(segment)

        // Only kind-1 files are deleted here. Kind-2 files belong to download records and are left
        // on disk.
        if (segment.kind == 1) {
            segment.file?.run {
                MediaUtils.deleteFile(AppServiceLocator.getContext(), this)
            }
        }

        // Listeners, including the size tracker, are told after the segment is gone from the set.
        notifyRemoved(segment)
    }

    /**
     * 通知所有监听者此分片已被添加。
     */
    private fun notifyAdded(segment: Segment) {
        synchronized(listeners.value) {
            val iterator = listeners.value.iterator()
            while (iterator.hasNext()) iterator.next().onAdded(segment)
        }
    }
}
