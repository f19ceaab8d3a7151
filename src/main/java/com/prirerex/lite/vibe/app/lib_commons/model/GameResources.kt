package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Pictures a room game brings along, by game: the icon shown while the game is minimised. */
data class GameResources(
    @SerializedName("game_id")
    val gameId: String? = null,

    @SerializedName("game_minimize_icon")
    val gameMinimizeIcon: String? = null,
) : Serializable
