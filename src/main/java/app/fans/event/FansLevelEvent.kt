package app.fans.event

/**
 * A viewer's fan-club level changed in a room: the party header updates the room's FansInfo
 * (member level and badge icon) when [liveId] is the room it shows.
 */
class FansLevelEvent(
    val liveId: String?,
    val level: Int,
    val icon: String?,
)
