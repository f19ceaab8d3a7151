package log.api

/**
 * The logger LoggerFactory hands out when no logger is installed: it discards every line.
 */
class VoidLogger : Logger {
    override fun e(tag: String, message: String) {}

    override fun e(tag: String, message: String, throwable: Throwable) {}

    override fun d(tag: String, message: String) {}
}
