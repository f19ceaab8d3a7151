package model.pair

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo

/** Event: a page asks to open this game (the game web page shows it). */
class CacheManager(@JvmField val gameInfo: GameInfo)
