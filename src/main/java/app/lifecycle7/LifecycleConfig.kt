package app.lifecycle7

import app.supervisor.SupervisorConfig

/**
 * What the start-up code ([app.bootstrap.ModuleHub]) installs. [disabled] turns parts off by bit:
 * 1 the main-thread handler hook, 2 the window-list hook, 4 the lifecycle loggers (0: all on).
 * [ResourceJsonConfig] is the process supervisor's setting (none: the supervisor stays off).
 */
class LifecycleConfig(@JvmField val disabled: Int = 0) {

    @JvmField
    var runtimeOptions = RuntimeOptions()

    @JvmField
    var isFacilityEnabled = disabled and 1 == 0

    @JvmField
    var enableHookService = disabled and 2 == 0

    @JvmField
    var enableLifecycleLoggers = disabled and 4 == 0

    @JvmField
    var ResourceJsonConfig: SupervisorConfig? = null
}
