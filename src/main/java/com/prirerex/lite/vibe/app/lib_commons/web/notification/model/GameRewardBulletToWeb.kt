package com.prirerex.lite.vibe.app.lib_commons.web.notification.model

import app.game.model.RoundBulletChats
import com.google.gson.annotations.SerializedName

/**
 * A game round's reward bullets as the web page gets them (WebViewDialogFragment forwards each
 * round through the GameRewardBullet bridge), under the round message's own JSON names. BulletChat
 * declares no fields in the tree, so only the round's ids and time go.
 */
data class GameRewardBulletToWeb(
    @SerializedName("roundTs")
    val roundTs: Long = 0L,

    @SerializedName("gameId")
    val gameId: String = "",

    @SerializedName("roundId")
    val roundId: String = "",
) {
    constructor(round: RoundBulletChats) : this(round.roundTs, round.gameId, round.roundId)
}
