package com.prirerex.lite.vibe.app.live.view

import anchor.proto.AnchorStatusMap
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * Applies a batch anchor-status reply to these users: each user the reply names takes its status as userStatus (which
 * userOnlineStatus reads); users it leaves out keep the status they had.
 */
internal fun List<UserInfo>.userStatusSync(statuses: AnchorStatusMap) {
    val statusByUid = statuses.anchor_status_map
    for (user in this) {
        statusByUid[user.uid]?.let { user.userStatus = it }
    }
}
