package app.notice

import app.live.notice.LiveRoomInfo2

/** Posted to float the fruit-party notice [cmd] over the current screen. */
class FruitPartyFloatEvent(@JvmField val cmd: LiveRoomInfo2)
