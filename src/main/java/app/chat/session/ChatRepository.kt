package app.chat.session

import com.netease.nimlib.sdk.msg.model.IMMessage

/** The group chat screen's message store: drafts and the team name an outgoing message carries. */
class ChatRepository {

    /** Puts [teamName] in [message]'s local extension under [TEAM_NAME_KEY]; a null message or name is ignored. */
    fun putTeamName(message: IMMessage?, teamName: String?) {
        if (message == null || teamName == null) return
        val ext: MutableMap<String, Any> = message.localExtension?.let { HashMap(it) } ?: HashMap()
        ext[TEAM_NAME_KEY] = teamName
        message.localExtension = ext
    }

    /** Saves [message] locally as the session's draft (MessageUtils.saveDraftMessage); null is ignored. */
    fun saveDraft(message: IMMessage?) {
        MessageUtils.saveDraftMessage(message)
    }

    companion object {
        const val TEAM_NAME_KEY: String = "teamName"
    }
}
