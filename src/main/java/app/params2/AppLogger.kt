package app.params2

import app.analytics.Logger
import com.prirerex.lib.appjoint.AppJoint
import StringDecoder.StringDecoder

/**
 * 全局Logger代理类
 * 首次使用时才初始化，实现真正懒加载
 */
object AppLogger : Logger {

    /** This object, as the Java callers reach it (`AppLogger.instance`). */
    @JvmField val instance: AppLogger = this

    // 使用 lazy 进行延迟初始化
    private val loggerHolder: Lazy<Logger> = lazy { LoggerLoader().invoke() }

    // 通过 getter 访问 logger，触发 lazy 初始化
    private val logger: Logger
        get() = loggerHolder.value

    /**
     * Logger 加载器
     */
    private class LoggerLoader() : () -> Logger {
        /**
         * Kotlin's lazy runs this at most once on success. If it throws, the holder stays
         * uninitialised and the next log call repeats the whole lookup.
         */
        override fun invoke(): Logger {
            val key = StringDecoder.decode("_iujaot_p_felptnad_")

            // Any Throwable here, including a failed newInstance, is printed and then ends in the
            // IllegalStateException below, so callers only ever see that one type.
            try {
                // 获取 AppJoint 实例
                val appJoint = AppJoint.get()

                // 首先尝试从缓存获取
                var impl = appJoint.serviceCache()?.get(Logger::class.java, key) as? Logger

                if (impl == null) {
                    // 尝试从注册表获取
                    val registryClass = appJoint.serviceRoutes().get(Logger::class.java, key) as Class<*>?
                    if (registryClass != null) {
                        // Needs a no-argument constructor. An instance that is not a Logger
                        // becomes null and is not cached.
                        impl = registryClass.newInstance() as? Logger
                        if (impl != null) {
                            appJoint.serviceCache()?.put(Logger::class.java, key, impl)
                        }
                    }
                }

                if (impl != null) {
                    return impl
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // 如果都没有，抛出异常
            throw IllegalStateException("Nlp ei emd" + Logger::class.java + " caenreift")
        }
    }

    /**
     * The first call on any of these methods triggers the lookup and throws if no implementation
     * is found.
     */
    override fun d(tag: String, msg: String) {
        logger.d(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        logger.e(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        logger.i(tag, msg)
    }

    override fun v(tag: String, msg: String) {
        logger.v(tag, msg)
    }

    override fun w(tag: String, msg: String) {
        logger.w(tag, msg)
    }

    override fun e(tag: String, msg: String, throwable: Throwable) {
        logger.e(tag, msg, throwable)
    }

    /** The same as [i]. */
    fun info(tag: String, msg: String) = i(tag, msg)

    /** The same as [w]. */
    fun warn(tag: String, msg: String) = w(tag, msg)

    /** Writes at debug level, the same as [d] (LogResponseInterceptor's response bodies). */
    fun log(tag: String, msg: String) = d(tag, msg)
}
