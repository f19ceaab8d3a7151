package app.settings4

import app.compat.AppBootstrap
import app.config15.ConfigReader
import app.service.ServiceLocator
import unnamed.ReflectionUtils

/**
 * Members moved unchanged out of [ServerEndpoints]: nothing in the tree reads
 * `base`, and its value is settled only by a hidden string and by members (`AppBootstrap.resolve`,
 * `ReflectionUtils.toText`, `ConfigReader.value`) declared nowhere. This file stays out of the build.
 */
object ServerEndpointsInternals {

    /**
     * Resolved once, on first access. The config value read at that moment is kept for as long as
     * the object lives.
     */
    val base by lazy {
        AppBootstrap.resolve(
            "/tt99-cl/v99ssug99ssra9x=d/.rha9oe/?erg//pnpaji-9ye99ota/s9s",
            ReflectionUtils.toText((ServiceLocator.get(ConfigReader::class.java) as ConfigReader).value())
        )
    }
}
