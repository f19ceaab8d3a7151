package ranking

/**
 * One avatar of the room's coin-rank row (RoomConsumeCoinsRankRowView), as RankPanel builds it
 * from a LiveConsumeCoinsRankUserInfo: [level] whether the user is a special user (the avatar's
 * highlight), [displayLevel] the level badge, [gender] the badge's lower bound that AvatarImageView
 * .setLevel takes second, [uid] who a tap opens, [headUrl] the avatar, [frameUrl]/[frameType] the
 * avatar frame resource.
 */
data class NotifyGamePanelInfoUpdate(
    @JvmField val level: Boolean,
    @JvmField val displayLevel: Int,
    @JvmField val gender: Int,
    @JvmField val uid: String,
    @JvmField val headUrl: String?,
    @JvmField val frameUrl: String?,
    @JvmField val frameType: String?,
)
