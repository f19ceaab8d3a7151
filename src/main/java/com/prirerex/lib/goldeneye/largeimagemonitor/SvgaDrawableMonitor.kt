package com.prirerex.lib.goldeneye.largeimagemonitor

import app.svga.SvgaDrawable
import app.work.ImageRef
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * The large-image monitor's records of SVGA drawables, looked up by drawable (WeakViewMonitor's
 * counterpart for views); entries whose drawable was collected do not match.
 */
internal class SvgaDrawableMonitor(
    private val drawableEntries: ConcurrentHashMap<WeakReference<SvgaDrawable>, ImageRef>
) {
    companion object {
        @Volatile
        private var instance: SvgaDrawableMonitor? = null

        @JvmField
        internal val factory = InstanceFactory()
    }

    internal class InstanceFactory {
        internal fun getInstance(): SvgaDrawableMonitor =
            instance ?: synchronized(this) {
                instance ?: SvgaDrawableMonitor(ConcurrentHashMap()).also { instance = it }
            }
    }

    /** The record of [drawable], or null when it has none. */
    internal fun findByDrawable(drawable: SvgaDrawable): ImageRef? =
        drawableEntries.entries.firstOrNull { it.key.get() === drawable }?.value
}
