/*
 * Stateless callback action that calls onDone on the DownloadCallback it receives.
 */
package app.offline2

import app.callback5.DownloadCallback

object ListenerStarter : (DownloadCallback) -> Unit {
    override fun invoke(callback: DownloadCallback) {
        callback.onDone()
    }
}
