package app.notice

import app.live.notice.LuckyGiftCmd

/** Posted to float the lucky-gift win notice [cmd] over the current screen. */
class LuckyGiftFloatEvent(@JvmField val cmd: LuckyGiftCmd)
