package app.event

/**
 * Posted on the rank-refresh notice: the notice's message type, the rank shown for the visible
 * page, and the daily and weekly rank user lists it carries.
 */
class RankRefreshEvent(
    @JvmField val type: Int,
    @JvmField val rank: Int,
    @JvmField val rankUids: String?,
    @JvmField val weeklyUids: String?,
)
