/*
 * Models one follow list row as a row type plus an optional user whose room type shows what kind
 * of live it is.
 */
package com.prirerex.lite.vibe.app.lib_commons.model.followtab

import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

class FollowItemInfo(var type: Int = TYPE_NORMAL, var userInfo: UserInfo? = null) {

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_MAY_LIKE_TITLE = 1
        const val TYPE_MAY_LIKE = 2

        const val TYPE_EMPTY = 4
        const val TYPE_LOADING = 5
    }

    /**
     * All three live flags are false when userInfo is null.
     */
    val isGameLive: Boolean
        get() = userInfo?.roomType == 1

    val isPartyLive: Boolean
        get() = userInfo?.roomType == 2

    val isShowLive: Boolean
        get() = userInfo?.roomType == 0

    /**
     * Title, loading and empty rows refuse clicks, and every other type, unknown ones included,
     * accepts them.
     */
    fun canClick(): Boolean {
        return type != TYPE_MAY_LIKE_TITLE && type != TYPE_LOADING && type != TYPE_EMPTY
    }
}
