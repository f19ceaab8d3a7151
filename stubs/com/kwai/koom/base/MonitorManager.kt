/*
 * Stand-in for KOOM's com.kwai.koom.base.MonitorManager (not served by the registry). It keeps the
 * common config and the monitor configs it is given; the native heap monitoring itself is not
 * here, so no monitor ever fires.
 */
package com.kwai.koom.base

object MonitorManager {
    @Volatile
    var commonConfig: CommonConfig? = null
        private set

    val monitorConfigs = java.util.concurrent.CopyOnWriteArrayList<Any>()

    @JvmStatic
    fun initCommonConfig(commonConfig: CommonConfig): MonitorManager {
        this.commonConfig = commonConfig
        return this
    }

    @JvmStatic
    fun onApplicationCreate() {
        check(commonConfig != null) { "initCommonConfig must come first" }
    }

    @JvmStatic
    fun addMonitorConfig(config: Any): MonitorManager {
        monitorConfigs.add(config)
        return this
    }
}
