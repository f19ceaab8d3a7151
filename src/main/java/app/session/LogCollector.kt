package app.session

import app.debug.LogUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Answers the server's log request (the log-obtain notice): uploads the latest log file in the
 * background through the tree's log uploader. The notice's content names nothing the upload needs.
 */
object LogCollector {
    @JvmStatic
    fun obtain(content: String?) {
        GlobalScope.launch(Dispatchers.IO) {
            LogUploader().uploadLatestLog()
        }
    }
}
