package app.download.model

/** A download's failure as its task info carries it: result code and message. */
typealias ErrorInfo = app.download2.DownloadResult
