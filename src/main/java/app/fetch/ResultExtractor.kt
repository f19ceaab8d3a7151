package app.fetch

/**
 * Function object mapping a LogSink to its tag, usable wherever a lambda is expected.
 */
internal object ResultExtractor : (LogSink) -> Any {
    override fun invoke(buffer: LogSink): Any {
        return buffer.tag
    }
}
