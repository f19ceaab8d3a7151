/*
 * Logging interface for error and debug messages; LoggerFactory resolves the implementation
 * through LoggerHolder's registry and falls back to VoidLogger when that chain yields null.
 */
package log.api

import app.device.LoggerHolder

interface Logger {

    fun e(tag: String, message: String)

    fun e(tag: String, message: String, throwable: Throwable)

    object LoggerFactory {
        fun getLogger(): Logger {
            return LoggerHolder.instance?.let {
                it.registry.factory.resolve(Logger::class)
            } ?: VoidLogger()
        }
    }

    fun d(tag: String, message: String)

    companion object {
        const val defaultLevel = 0
    }
}
