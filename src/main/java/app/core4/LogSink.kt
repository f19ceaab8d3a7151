package app.core4

/**
 * The app's log sink as the DI module hands it out (`single<LogSink>` gives the shared Logger):
 * the same object as [Logger] under this name.
 */
typealias LogSink = Logger
