package command

/** An intimacy update between the current user and a target user (score and level) for the chat list. */
class IntimacyCommand {
    var uid: Any? = null
    var targetUid: Any? = null
    var score: String? = null
    var level: Any? = null

    fun setIntimacy(uid: Any?, targetUid: Any?, score: String?, level: Any?) {
        this.uid = uid
        this.targetUid = targetUid
        this.score = score
        this.level = level
    }
}
