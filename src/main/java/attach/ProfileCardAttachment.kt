package attach

import com.google.gson.Gson
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData

/**
 * The peer's profile card that the chat screen builds (ChatFragment3.buildProfileCard) and shows in
 * the message list of a chat that has no real message yet. It is shown locally and never parsed
 * back, so its text is simply its own fields.
 */
data class ProfileCardAttachment(
    val uid: String,
    val name: String,
    val level: String?,
    val address: String?,
    val age: Int,
    val gender: Gender,
    val intro: String,
    val items: List<ContentData>,
) : MsgAttachment {

    enum class Gender {
        Female,
        Male,
        Unknown,
    }

    override fun toJson(send: Boolean): String = Gson().toJson(this)
}
