package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The anchor's album: how many items it holds now (StartupDialogFlow reads it; 0 when absent). */
data class AlbumConfig(
    @SerializedName("cur_album_count")
    val curAlbumCount: Int = 0,
) : Serializable
