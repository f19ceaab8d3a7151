package common

import app.core4.LevelIcons

/** The user levels as the chat page's profile card shows them. */
object LevelConfigs {
    /**
     * The level badge of [level] (the icon address the level configs give it; LevelIcons'), from
     * the anchor level list when [anchor] is true; null/default when no config has the level.
     */
    @JvmStatic
    fun levelName(level: Int, anchor: Boolean): String? = LevelIcons.getLevelIconUrl(level, anchor)
}
