package app.notice

import app.live.notice.GiftInfo2

/** Posted when a game win is shared as a gift notice ([cmd]). */
class GameWinShareEvent(@JvmField val cmd: GiftInfo2)
