/*
 * Routes each incoming segment to the SegmentCache for its stream in DownloadCache.entries. On the
 * first segment of a stream it builds that cache from the shared config and database and attaches
 * the shared listener. It then logs the segment and adds it to the cache.
 */
package app.downloader.cache

import StringDecoder.StringDecoder
import app.util8.AppUtils

internal object CacheLookup : Function1<Segment, Unit> {
        /**
         * 按分片的流名称取得或创建对应的分片缓存，再把分片加入其中。
         */
        override fun invoke(segment: Segment) {
            val entries = DownloadCache.entries
            // The map lock lets two segments of a new stream share one cache. addSegment runs
            // after the lock is released and relies on the cache's own synchronization.
            val cache = synchronized(entries) {
                entries.getOrPut(segment.streamName) {
                    SegmentCache(
                        segment.streamName,
                        DownloadCache.config.directory,
                        DownloadCache.config.maxSize,
                        DownloadCache.database
                    ).apply { addListener(DownloadCache.listener) }
                }
            }

            AppUtils.logInfo("${StringDecoder.decode("Cai acrle=eipencaihMak>n- ihazgntcyeeaS")}${segment.streamName}  type=${segment.kind}")

            cache.addSegment(segment)
        }
    }
