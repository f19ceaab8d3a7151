package app.ids

import com.prirerex.lite.vibe.app.data.model.user.UserInfo
import StringDecoder.StringDecoder

/**
 * userInfo may be null; string concatenation in toString then prints "null" for it.
 */
data class Member(
    val userId: Long, val role: MemberRole, val online: Boolean, val userInfo: UserInfo?, val callback: Callback2,
    /** Whether the group settings list has this member checked (GroupSettingToggle); nothing else sets it. */
    val checked: Boolean = false,
) {
    override fun toString(): String =
        StringDecoder.decode("GbuMop(m=neuoeIdirrf") + userId + ", role=" + role + StringDecoder.decode(",= stuieM") +
            online + ",fIrn=suoe " + userInfo + StringDecoder.decode(",= tutssa") + callback + ")"
}
