package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import app.game.web.GameWebActivity2

/**
 * The game guide's confirm: opens the game page with the game's fetched values, as the intent handler's game launch
 * does (app.intent.GameLauncher; its source value copied as it stands).
 */
class GameEntryAction(
    private val activity: Activity,
    private val gameUrl: String,
    private val type: Int,
    private val gameName: String,
    private val gameId: String,
    private val showMinifyIcon: Boolean,
) : () -> Unit {
    override fun invoke() {
        GameWebActivity2.start(
            activity, gameUrl, type, gameName, gameId, StringDecoder.StringDecoder.decode("healaglm_"), showMinifyIcon
        )
    }
}
