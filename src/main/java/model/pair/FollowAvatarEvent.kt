package model.pair

/**
 * The avatar shown on the follow tab changed to [url].
 */
class FollowAvatarEvent(val url: String?)
