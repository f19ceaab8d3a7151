package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A page of the party wall: the room hosts, recommended hosts for the first page, and whether more follow. */
data class RefreshPartyInfo(
    @SerializedName("list")
    val list: List<UserInfo>? = null,

    @SerializedName("reco_list")
    val recoList: List<UserInfo>? = null,

    @SerializedName("has_more")
    val hasMore: Boolean = false,
) : Serializable
