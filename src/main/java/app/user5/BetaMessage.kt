package app.user5

/**
 * The event that refreshes the anchor's specie count in the room (RoomAnchorFragment.onRefreshAnchorSpecie shows
 * [value] as a compact count). Nothing in the tree posts it yet.
 */
class BetaMessage(@JvmField val value: Int)
