package app.session

import app.core4.Logger

/**
 * Records how a server-started call went (the hover video download failing, …): the report's
 * kind, the call's channel, its status, the peer and the notice's event go to the app log.
 */
object CallReporter {
    private const val TAG = "CallReporter"

    @JvmStatic
    fun report(kind: Int, channelId: String, status: String, uid: String, event: String) {
        Logger.log(TAG, "$kind $channelId $status $uid $event")
    }
}
