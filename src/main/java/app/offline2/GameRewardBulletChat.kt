package app.offline2

import app.callback5.DownloadCallback

/**
 * Callback action that tells each listener it is done, without an error: what a silent sync
 * hands its listeners when the request fails or brings no data.
 */
object GameRewardBulletChat : (DownloadCallback) -> Unit {
    override fun invoke(callback: DownloadCallback) {
        callback.onDone()
    }
}
