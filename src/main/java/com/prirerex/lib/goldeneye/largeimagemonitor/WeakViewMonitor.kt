/*
 * Keeps a process-wide map from weakly held views to their ImageRef records and lets callers find
 * the record for a given ImageView. The single instance is built on first use by InstanceFactory
 * with double-checked locking. Building it also starts a daemon thread that blocks on the
 * reference queue and purges map entries whose view has been collected. The map is concurrent, so
 * lookups and this purge can run at the same time.
 */
package com.prirerex.lib.goldeneye.largeimagemonitor

import StringDecoder.StringDecoder
import app.work.ImageRef
import android.view.View
import android.widget.ImageView
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Keys are weak references, so two references to the same view count as separate entries.
 */
internal class WeakViewMonitor(
    private val viewEntries: ConcurrentHashMap<WeakReference<View>, ImageRef>,
    private val referenceQueue: ReferenceQueue<View>
) {
    companion object {
        private val TAG = "GE#" + StringDecoder.decode("IwagoreecaMeegamidrVnR")

        /**
         * Volatile so that the unlocked first read in getInstance sees a fully published instance.
         */
        @Volatile
        private var instance: WeakViewMonitor? = null


        @JvmField
        internal val factory = InstanceFactory()
    }

    internal class InstanceFactory {
        internal fun getInstance(): WeakViewMonitor {
            var i = instance
            if (i == null) {
                // The second read under the lock keeps two racing callers from each building an
                // instance and starting its own cleanup thread.
                synchronized(this) {
                    i = instance
                    if (i == null) {
                        i = WeakViewMonitor(ConcurrentHashMap(), ReferenceQueue<View>()).apply {
                            instance = this

                            // Each reference taken off the queue triggers a full sweep rather than
                            // removing that one key, so entries cleared without being enqueued go
                            // as well. The thread never exits, and as a daemon it does not keep
                            // the process alive.
                            Thread({
                                // drop entries whose views have been collected
                                while (true) {
                                    referenceQueue.remove()
                                    viewEntries.entries.removeAll { it.key.get() == null }
                                }
                            }, StringDecoder.decode("IwlgoreecaCeenamidrVeR")).also {
                                it.isDaemon = true
                                it.start()
                            }
                        }
                    }
                }
            }
            return i!!
        }
    }

    /**
     * Linear scan comparing each live referent with the view through equals. Returns the first
     * matching record in the map's unspecified iteration order, or null when nothing matches or
     * the view's reference was already cleared.
     */
    internal fun findByView(view: ImageView): ImageRef? {
        val li = mutableListOf<MutableMap.MutableEntry<WeakReference<View>, ImageRef>>().apply {
            viewEntries.entries.forEach {
                if (it.key.get() == view) {
                    add(it)
                }
            }
        }
        val li2 = mutableListOf<ImageRef>().apply {
            li.forEach {
                add(it.value)
            }
        }
        return li2.getOrNull(0)
    }
}
