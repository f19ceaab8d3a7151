package app.latency

import KoV.aoG
import app.analytics.Logger
import app.service.ServiceLocator

internal object TaggedLogger {
    private val logger: Lazy<Logger> = lazy { ServiceLocator.get(Logger::class.java) }

    fun log(tag: String?, message: String?) {
        // A null tag contributes an empty suffix rather than failing.
        logger.value.d(aoG.WF("[coE]h") + (tag ?: aoG.WF("")), message)
    }
}
