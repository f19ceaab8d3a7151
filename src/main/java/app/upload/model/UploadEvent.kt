package app.upload.model

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig

/**
 * A bus event with two shapes. The chat input posts it as ([action], [data]) — action 32771 asks
 * the screen to hide its gift panel. The live room's game picker posts it with the chosen game
 * ([gameInfo], [gameConfig], [showType], [flag]), through the constructor that takes a defaults
 * mask as Kotlin's default arguments are spelled from Java: bit 4 set leaves [showType] unset.
 */
class UploadEvent(val action: Int, val data: Any?) {

    var gameInfo: GameInfo? = null
        private set
    var gameConfig: LiveGameConfig? = null
        private set
    var showType: String? = null
        private set
    var flag: Boolean = false
        private set

    constructor(
        gameInfo: GameInfo,
        gameConfig: LiveGameConfig?,
        showType: String?,
        flag: Boolean,
        defaultsMask: Int,
    ) : this(0, gameInfo) {
        this.gameInfo = gameInfo
        this.gameConfig = gameConfig
        this.showType = if (defaultsMask and 4 != 0) null else showType
        this.flag = flag
    }
}
