/*
 * Immutable snapshot of one call's user, agent, room and matching details, with a hand-written
 * toString for logs. @JvmField exposes each property to Java callers as a public field instead of
 * a getter. As a data class, it keeps the generated equals, hashCode, copy and component
 * functions.
 */
package app.chat.attachment

import StringDecoder.StringDecoder as StringDecoder2

/**
 * Only timestamp and callType are non-null; every other property may be null and then prints as
 * null.
 */
data class CallSnapshot(
    @JvmField val userId: String?,
    @JvmField val userNickname: String?,
    @JvmField val timestamp: Long,
    @JvmField val userAvatar: String?,
    @JvmField val agentId: String?,
    @JvmField val agentName: String?,
    @JvmField val agentAvatar: String?,
    @JvmField val callType: Int,
    @JvmField val callerId: String?,
    @JvmField val anchorId: String?,
    @JvmField val reason: String?,
    @JvmField val roomChannelId: String?,
    @JvmField val callScene: String?,
    @JvmField val callExt: String?,
    @JvmField val matchMode: String?,
    @JvmField val callMatchId: String?
) {

    /**
     * Replaces the generated data-class toString. It joins decoded labels with all sixteen
     * properties in declaration order and closes the text with a literal ')'.
     */
    override fun toString(): String {
        return StringDecoder2.decode("SeaaermnnaADUvmdieio(Lteaorhth=Rcestdt") + userId +
                StringDecoder2.decode(",ireU=wodn ") + userNickname +
                StringDecoder2.decode(",m snptiTemesad=") + timestamp +
                StringDecoder2.decode(",i kneNNrcmwoae=") + userAvatar +
                StringDecoder2.decode(",= iIeldv") + agentId +
                StringDecoder2.decode(",rreU=oclv ") + agentName +
                StringDecoder2.decode(", ielt=t") + agentAvatar +
                StringDecoder2.decode(",pTmy=oreo ") + callType +
                StringDecoder2.decode(",galoLeorg Um=") + callerId +
                StringDecoder2.decode(",rbalg=t otSCro") + anchorId +
                StringDecoder2.decode(",rC dn=golbEo") + reason +
                StringDecoder2.decode(",otC=otargBltb Snr") + roomChannelId +
                StringDecoder2.decode(",o ondrCglntbEB=") + callScene +
                StringDecoder2.decode(",tblet=r ToCnox") + callExt +
                StringDecoder2.decode(", cens=e") + matchMode +
                StringDecoder2.decode(",mo dI=oaGrem") + callMatchId +
                ')'
    }
}
