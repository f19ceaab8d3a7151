package app.live.rtc

import app.config15.ConfigReader
import app.context5.AppContextHolder
import app.core4.AppInfo
import app.core4.ConfigBuilder
import app.service.ServiceLocator

/**
 * Member moved unchanged out of [FeatureFlags]: a lazy value that nothing in the tree
 * reads, built with types and members declared nowhere (app.core4.ConfigBuilder.build, app.core4.AppInfo.of,
 * ConfigReader.getConfigString), so neither its result type nor its behaviour can be worked out from a caller.
 * This file stays out of the build.
 */
object FeatureFlagsInternals {
    /**
     * Built once on first access from the config string and application info; later config changes
     * are not seen.
     */
    val clientId by lazy {
        val cfg = ServiceLocator.get(ConfigReader::class.java).getConfigString()
        ConfigBuilder.build(cfg, AppInfo.of(AppContextHolder.application))
    }
}
