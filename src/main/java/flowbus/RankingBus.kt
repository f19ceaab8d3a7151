package flowbus

import app.events6.EventRelay

/**
 * The live room's ranking notices: LiveRoomChatFragment adds a ranking message when this room is
 * among a notice's [RankingEvent.rankings]. Nothing in the tree publishes one yet (a relay for the
 * push that would).
 */
class RankingBus : EventRelay<RankingEvent, RankingEvent, RankingEvent>(0, { it }, { it }) {
    companion object {
        @JvmField
        val instance = RankingBus()
    }
}

/** A ranking notice: its ranking [code] (app.rank.HourlyRankingCode's values) and the rooms it names. */
class RankingEvent(val code: Int, private val entries: List<RankingEntry>) {
    fun rankings(): List<RankingEntry> = entries
}

/** One room of a ranking notice; [value] is the room's id as the room params give it (roomId()). */
class RankingEntry(val value: String?)
