// Stand-in for KOOM's OOM monitor (com.kwai.koom, not served by any registry). The real monitor
// forks the process to dump and analyse the heap natively; this stand-in keeps the loop's state
// only and never dumps.
package com.kwai.koom.javaoom.monitor

import com.kwai.koom.base.MonitorManager

object OOMMonitor {
    @Volatile
    var isLoopRunning = false
        private set

    /** Starts the check loop; it needs an [OOMMonitorConfig] added to [MonitorManager] first. */
    @JvmStatic
    fun startLoop(clearQueue: Boolean, postAtFront: Boolean, delayMillis: Long) {
        checkNotNull(MonitorManager.getMonitorConfig(OOMMonitorConfig::class.java)) { "OOMMonitorConfig not added" }
        isLoopRunning = true
    }
}
