package com.prirerex.lite.vibe.app.lib_commons.model.live

import app.settings4.GameType
import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A game a room plays or offers: where to load it, how to show it (displayMode 1 shows a web view
 * at [safeRatio]), and the room theme that goes with it. [type] is the game kind's number, as in
 * the game proto's GameType; [gameType] is the same kind for the code that launches games.
 */
@Parcelize
data class GameInfo(
    @SerializedName("game_id")
    val gameId: String = "",

    @SerializedName("name")
    val gameName: String = "",

    @SerializedName("url")
    val gameUrl: String = "",

    @SerializedName("type")
    val type: Int = 0,

    @SerializedName("display_mode")
    val displayMode: Int = 0,

    @SerializedName("display_ratio")
    val safeRatio: String = "",

    @SerializedName("show_minify_icon")
    val showMinifyIcon: Boolean = false,

    @SerializedName("icon")
    val icon: String? = null,

    @SerializedName("game_cover_url")
    val gameCoverUrl: String? = null,

    @SerializedName("theme_bg_url")
    val themeBgUrl: String? = null,

    @SerializedName("is_normal_theme")
    val isNormalTheme: Boolean = true,

    /** In a room's theme list: the theme the room has on now. */
    @SerializedName("selected")
    val selected: Boolean = false,
) : Serializable, Parcelable {
    /** Built from a game invite, which names the kind by its number. */
    constructor(
        gameId: String,
        name: String,
        url: String,
        gameType: Int,
        displayMode: Int,
        safeRatio: String,
    ) : this(gameId = gameId, gameName = name, gameUrl = url, type = gameType, displayMode = displayMode, safeRatio = safeRatio, showMinifyIcon = false)

    val gameType: GameType
        get() = GameType.fromInt(type)
}
