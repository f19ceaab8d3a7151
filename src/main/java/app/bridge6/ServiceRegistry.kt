package app.bridge6

import app.config15.ConfigReader
import app.service.ServiceLocator
import app.ui14.BaseActivity

abstract class ServiceRegistry : BaseActivity() {

    companion object {
        /**
         * Resolved from ServiceLocator on first access, then shared by every subclass.
         */
        val configReader: ConfigReader by lazy { ServiceLocator.get(ConfigReader::class.java) }
    }
}
