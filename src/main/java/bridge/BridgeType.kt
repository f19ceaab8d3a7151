package bridge

import app.bridge6.AvatarTag

/**
 * The bridge events the app pushes to a web page. GameRewardBullet carries a game round's reward
 * bullets (GameRewardBulletToWeb); its event name is the one the pushed message
 * (app.gamechat.RewardBulletChatNotify) carries as its JSON name.
 */
enum class BridgeType(override val payload: String) : AvatarTag {
    GameRewardBullet("gameRewardBulletChat"),
}
