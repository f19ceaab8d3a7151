package app.event

/** Posted when the anchor's level changes (the level-update notice): [level] is the level after the change. */
class LevelUpdateEvent(@JvmField val level: Int)
