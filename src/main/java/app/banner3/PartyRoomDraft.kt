package app.banner3

import app.metrics4.CountFlagPair
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo

/**
 * What the party room editor will send (SubmitClickListener reads the fields): the announcement
 * typed, the game picked and the count picked. Empty until the user edits.
 */
data class PartyRoomDraft(
    @JvmField val content: String = "",
    @JvmField val gameInfo: GameInfo? = null,
    @JvmField val countInfo: CountFlagPair? = null,
)
