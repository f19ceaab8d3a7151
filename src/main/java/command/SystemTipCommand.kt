package command

/** A system tip in a live room's chat list about one user (avatar, nickname, uid) with its text. */
class SystemTipCommand {
    var avatarUrl: String? = null
    var nickname: String? = null
    var uid: Any? = null
    var tip: String? = null

    fun setTip(avatarUrl: String?, nickname: String?, uid: Any?, tip: String?) {
        this.avatarUrl = avatarUrl
        this.nickname = nickname
        this.uid = uid
        this.tip = tip
    }
}
