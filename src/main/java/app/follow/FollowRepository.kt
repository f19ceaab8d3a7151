package app.follow

import follow.FollowManager

/**
 * Follows a user from a live room (the user card's follow animation). The follow goes through the
 * tree's follow call (follow.FollowManager: the account API's follow with the [scene]); the request
 * has no slot for the card's [source], the room [liveId] or its [liveType], which only the card's own
 * reports carry.
 */
object FollowRepository {
    @JvmStatic
    fun follow(uid: String, source: String, liveId: String?, liveType: String, scene: String) {
        FollowManager.instance.follow(uid, scene)
    }
}
