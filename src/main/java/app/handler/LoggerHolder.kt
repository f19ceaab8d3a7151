/*
 * Resolves the Logger from ServiceLocator on the first logger_getter call and returns that same
 * instance afterwards.
 */
package app.handler

import ComposeTypes.LazyValue
import app.analytics.Logger
import app.service.ServiceLocator

object LoggerHolder {
    private val loggerLazy = LazyValue {
        ServiceLocator.get(Logger::class.java) as Logger
    }

    fun logger_getter(): Logger {
        return loggerLazy.value
    }
}
