// Stand-in for KOOM's monitor manager (com.kwai.koom, not served by any registry): the members the app calls.
package com.kwai.koom.base

/** Holds the common config and the configs of the monitors added after it. */
object MonitorManager {
    @Volatile
    var commonConfig: CommonConfig? = null
        private set

    private val monitorConfigs = mutableListOf<Any>()

    @Volatile
    var applicationCreated = false
        private set

    @JvmStatic
    fun initCommonConfig(config: CommonConfig): MonitorManager {
        commonConfig = config
        return this
    }

    @JvmStatic
    fun onApplicationCreate() {
        applicationCreated = true
    }

    /** Registers a monitor's config; it needs [initCommonConfig] first. */
    @JvmStatic
    fun addMonitorConfig(config: Any): MonitorManager {
        checkNotNull(commonConfig) { "initCommonConfig first" }
        synchronized(monitorConfigs) { monitorConfigs.add(config) }
        return this
    }

    @JvmStatic
    fun <T> getMonitorConfig(type: Class<T>): T? = synchronized(monitorConfigs) {
        monitorConfigs.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
    }
}
