/*
 * Stand-in for KOOM's com.kwai.koom.javaoom.monitor.OOMMonitor (not served by the registry). The
 * heap sampling loop of the real monitor needs KOOM's native parts, which are not here: starting
 * the loop only records that it was asked for.
 */
package com.kwai.koom.javaoom.monitor

object OOMMonitor {
    @Volatile
    var loopStarted: Boolean = false
        private set

    @JvmStatic
    fun startLoop(clearQueue: Boolean, postAtFront: Boolean, delayMillis: Long) {
        loopStarted = true
    }
}
