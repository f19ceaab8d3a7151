package command

/** A greeting shown in a live room's chat list: who greets, the text, and the user it greets. */
class GreetCommand {
    var avatar: String? = null
    var nickname: String? = null
    var text: String? = null
    var chatUser: Any? = null

    fun setGreeting(avatar: String?, nickname: String?, text: String?, chatUser: Any?) {
        this.avatar = avatar
        this.nickname = nickname
        this.text = text
        this.chatUser = chatUser
    }
}
