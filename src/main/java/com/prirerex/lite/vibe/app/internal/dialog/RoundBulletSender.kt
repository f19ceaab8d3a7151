package com.prirerex.lite.vibe.app.internal.dialog

import app.bridge6.BridgeRequestHandler
import app.game.model.RoundBulletChats
import com.prirerex.lite.vibe.app.lib_commons.web.notification.model.GameRewardBulletToWeb

/**
 * Sends one game round's reward bullets to the web page through [bridge] (WebViewDialogFragment);
 * nothing is sent while the page has no bridge.
 */
internal suspend fun sendRoundBullet(bridge: BridgeRequestHandler<GameRewardBulletToWeb, Any>?, round: RoundBulletChats) {
    if (bridge == null) return
    bridge.call(GameRewardBulletToWeb(round))
}
