package followevent

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/** Posted when the user follows or unfollows a room's anchor: the room [liveId], the new state and the user. */
class FollowEvent(
    @JvmField val liveId: String?,
    @JvmField val isFollow: Boolean,
    @JvmField val user: UserInfo? = null,
)
