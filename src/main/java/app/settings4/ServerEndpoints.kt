package app.settings4

import app.compat.AppBootstrap
import app.config15.ConfigReader
import app.service.ServiceLocator
import unnamed.ReflectionUtils

object ServerEndpoints {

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
