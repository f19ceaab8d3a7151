package app.settings4

/**
 * Kind of a room game, as the code that launches games (JsBridge.Factory, the game screens) picks
 * its bridge. [type] is the kind's number, the same as the game proto's GameType (GameTypeAdapter:
 * 0 none, 1 BS, 2 JG, 3 middle, 4 social, 5 YOMI, 6 LingXian, 7 LingXian casual).
 */
enum class GameType(val type: Int) {
    NONE(0),
    BaiShun(1),
    JoyGame(2),
    Crash(3),
    Social(4),
    LingXian(6),
    YOMI(5),
    LingXianCasual(7);

    /**
     * Whether the game's page config is requested before the game opens (GameWebActivity2 requests
     * it first for these two kinds; the others open their url directly).
     */
    fun requiresConfig(): Boolean = this == BaiShun || this == LingXianCasual

    companion object {
        /** The kind with this number; an unknown number is NONE, so a game always has a kind. */
        @JvmStatic
        fun fromInt(type: Int): GameType = entries.firstOrNull { it.type == type } ?: NONE
    }
}
