package app.live.model

/** A level upgrade (subtype 1019), parsed from the message extension. */
class LevelUpgradeInfo {
    var info: LevelInfo? = null

    fun levelInfo(): LevelInfo? = info

    class LevelInfo {
        var level: Int = 0

        fun level(): Int = level
    }
}
