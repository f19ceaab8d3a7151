package app.game

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo

/** Posted (sticky) by the web bridge's openWebGame: the web game [gameInfo] is to be opened. */
class OpenWebGameEvent(val gameInfo: GameInfo)
