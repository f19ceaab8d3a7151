package followevent

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/** Posted when the anchor of a live room is followed or unfollowed from inside the room. */
class LiveFollowEvent(
    @JvmField val liveId: String?,
    @JvmField val isFollow: Boolean,
    @JvmField val user: UserInfo? = null,
)
