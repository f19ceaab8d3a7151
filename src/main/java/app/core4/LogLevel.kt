package app.core4

/** The level a log line is written at, from the most to the least detailed. */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
