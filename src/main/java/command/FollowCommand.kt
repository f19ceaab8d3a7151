package command

/** The follow notice a live room's chat list sends when the viewer follows the anchor (who followed whom). */
class FollowCommand {
    var fromUid: String? = null
    var fromNickname: String? = null
    var fromAvatar: String? = null
    var toUid: String? = null
    var toNickname: String? = null
    var toAvatar: String? = null

    fun setFollow(fromUid: String?, fromNickname: String?, fromAvatar: String?, toUid: String?, toNickname: String?, toAvatar: String?) {
        this.fromUid = fromUid
        this.fromNickname = fromNickname
        this.fromAvatar = fromAvatar
        this.toUid = toUid
        this.toNickname = toNickname
        this.toAvatar = toAvatar
    }
}
