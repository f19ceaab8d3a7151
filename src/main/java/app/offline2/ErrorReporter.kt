/*
 * Callback action that hands the stored IllegalStateException to the onError of any
 * DownloadCallback it is applied to.
 */
package app.offline2

import app.callback5.DownloadCallback

internal class ErrorReporter(
    private val e: IllegalStateException
) : (DownloadCallback) -> Unit {
    override fun invoke(callback: DownloadCallback) {
        callback.onError(e)
    }
}
