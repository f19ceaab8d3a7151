package com.prirerex.lite.vibe.app.internal.dialog

import api.gson.Result2
import app.outcome.Outcome

// The fields GameGuideController reads off its queued events (app.outcome.Outcome, as the game center and
// live reco intent handlers queue them) and off a failed load.

/** The game to open: the game id extra GameCenterHandler puts last. */
val Outcome.Detailed.gameId: String
    get() = text

/** The dialog text of the game guide: the event extra GameCenterHandler passes as [Outcome.Detailed.longer]. */
val Outcome.Detailed.title: String
    get() = longer

/** The anchor whose recommended room the newbie guide shows (LiveRecoHandler's anchor extra). */
val Outcome.Message2.guideId: String
    get() = name

/** The cause of a failed load, as the guide logs print it. */
val Result2.Failure.error: Throwable
    get() = exception
