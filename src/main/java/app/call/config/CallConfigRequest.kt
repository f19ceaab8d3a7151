package app.call.config

/**
 * The video settings of one call (the peer and the channel): the start and maximum bitrate the
 * call's engine starts with and whether its optional feature (the network probe) is on. The
 * values are the engine's defaults (500000 for both bitrates, feature off) until they are
 * changed; [send] hands the request with the values in force to its callback.
 */
class CallConfigRequest(val peerUid: String?, val channelId: String?) {

    fun send(callback: (CallConfigRequest) -> Unit) {
        callback(this)
    }

    companion object {
        @JvmStatic
        var startBitrate: Int = 500000

        @JvmStatic
        var maxBitrate: Int = 500000

        @JvmStatic
        var featureEnabled: Boolean = false
    }
}
