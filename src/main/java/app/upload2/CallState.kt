package app.upload2

/**
 * Where the monitors' feedback goes ([FeedbackUploader]): the server's root address, and the paths
 * under it for uploaded files and for logs. The start-up code must be given one.
 */
class CallState(
    @JvmField val rootPath: String,
    @JvmField val uploadPath: String,
    @JvmField val logPath: String,
)
