package session

import StringDecoder.StringDecoder

/** The channel of the call now on screen: set when its channel is registered, cleared when the call screen goes. */
object CallSessionState {
    @JvmField
    var currentChannel: String = StringDecoder.decode("")
}
