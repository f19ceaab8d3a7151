package app.upload2

/**
 * Where the monitors' feedback goes ([FeedbackUploader]): the server's root address, and the paths
 * under it for uploaded files and for logs. The start-up code must be given one.
 */
class CallState(
    @JvmField val rootPath: String,
    @JvmField val uploadPath: String,
    @JvmField val logPath: String,
) {
    /** The start-up's form (DiagnosticsManager): one path under the root for both uploads and logs. */
    constructor(rootPath: String, path: String) : this(rootPath, path, path)
}
