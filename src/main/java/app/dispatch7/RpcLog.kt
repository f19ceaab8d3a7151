package app.dispatch7

import app.analytics.Logger
import app.service.ServiceLocator
import StringDecoder.StringDecoder

/**
 * 统一日志封装（懒加载 Logger）
 */
object RpcLog {

    /**
     * 错误日志
     */
    @JvmStatic
    fun logError(service: String?, message: String) {
        logger.e(buildTag(service), message)
    }

    /**
     * 错误日志（带异常）
     */
    @JvmStatic
    fun logErrorWithCause(service: String?, message: String, throwable: Throwable) {
        logger.e(buildTag(service), message, throwable)
    }

    /**
     * 调试日志
     */
    @JvmStatic
    fun logDebug(service: String?, message: String) {
        logger.d(buildTag(service), message)
    }

    /**
     * 信息日志
     */
    @JvmStatic
    fun logInfo(service: String?, message: String) {
        logger.i(buildTag(service), message)
    }

    /**
     * 警告日志
     */
    @JvmStatic
    fun logWarn(service: String?, message: String) {
        logger.w(buildTag(service), message)
    }

    /** The same as [logError], or [logErrorWithCause] when a [cause] is given. */
    @JvmStatic
    @JvmOverloads
    fun error(service: String?, message: String, cause: Throwable? = null) {
        if (cause != null) logErrorWithCause(service, message, cause) else logError(service, message)
    }

    /** The same as [logDebug]. */
    @JvmStatic
    fun debug(service: String?, message: String) = logDebug(service, message)

    /** The same as [logInfo]. */
    @JvmStatic
    fun info(service: String?, message: String) = logInfo(service, message)

    /** The same as [logWarn]. */
    @JvmStatic
    fun warn(service: String?, message: String) = logWarn(service, message)

    /**
     * 构建标签（私有）
     */
    private fun buildTag(service: String?): String {
        // The prefix is chosen on every call, so changing DebugFlags.enabled takes effect on the
        // next log line.
        return if (DebugFlags.enabled) {
            StringDecoder.decode("[Rytea]N") + (service ?: StringDecoder.decode(""))
        } else {
            StringDecoder.decode("[te]N") + (service ?: StringDecoder.decode(""))
        }
    }

    /**
     * 懒加载 Logger 实例
     */
    @JvmField
    val logger: Logger =
        // Looked up once, when RpcLog is first used; Java callers read the field.
        ServiceLocator.get(Logger::class.java)
}
