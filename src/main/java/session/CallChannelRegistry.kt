package session

/**
 * The channels the calls of this run were given, with the peer and the call tag of each; the
 * last registered one is the current call's channel ([CallSessionState.currentChannel]).
 */
object CallChannelRegistry {

    class Entry(@JvmField val channelId: String, @JvmField val peerUid: String?, @JvmField val callTag: String)

    private val entries = LinkedHashMap<String, Entry>()

    @JvmStatic
    @Synchronized
    fun register(channelId: String?, peerUid: String?, callTag: String) {
        if (channelId == null) return
        entries[channelId] = Entry(channelId, peerUid, callTag)
        CallSessionState.currentChannel = channelId
    }
}
