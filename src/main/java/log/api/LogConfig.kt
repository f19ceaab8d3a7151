package log.api

/** The log level the log.api callers read before they log; starts at [Logger.defaultLevel]. */
object LogConfig {
    @JvmField
    var level: Int = Logger.defaultLevel
}
