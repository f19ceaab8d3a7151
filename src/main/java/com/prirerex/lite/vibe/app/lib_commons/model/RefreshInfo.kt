package com.prirerex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a list as the server sends it (list, has_more), and as a screen receives it: whether
 * it replaces the shown items (isRefreshing) or follows them, and whether loading worked. A failed
 * load may keep the items already shown in [list] and say why in [errorMsg].
 */
data class RefreshInfo<T>(
    @SerializedName("list")
    val list: List<T>? = null,

    @SerializedName("has_more")
    val hasMore: Boolean = false,

    @Transient
    var isRefreshing: Boolean = false,

    @Transient
    val isSuccess: Boolean = true,

    @Transient
    val errorMsg: String? = null,
)
