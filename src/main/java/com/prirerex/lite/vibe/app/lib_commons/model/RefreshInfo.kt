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
) {
    /**
     * The constructor Java callers use with a defaults mask, as Kotlin's default arguments are
     * spelled from Java: each set bit (1 list, 2 hasMore, 4 isRefreshing, 8 isSuccess, 16
     * errorMsg) keeps that parameter's default.
     */
    constructor(
        list: List<T>?,
        hasMore: Boolean,
        isRefreshing: Boolean,
        isSuccess: Boolean,
        errorMsg: String?,
        defaultsMask: Int,
        unused: Any?,
    ) : this(
        if (defaultsMask and 1 != 0) null else list,
        if (defaultsMask and 2 != 0) false else hasMore,
        if (defaultsMask and 4 != 0) false else isRefreshing,
        if (defaultsMask and 8 != 0) true else isSuccess,
        if (defaultsMask and 16 != 0) null else errorMsg,
    )
}
