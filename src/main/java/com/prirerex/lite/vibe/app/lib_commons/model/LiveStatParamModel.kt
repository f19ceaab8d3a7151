package com.prirerex.lite.vibe.app.lib_commons.model

import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import java.io.Serializable

/**
 * The room a statistics event happened in, filled from the open room's parameters. The defaults
 * stand when no room is open.
 */
class LiveStatParamModel : Serializable {
    var roomType: Int = -1
    var modeType: Int = 0
    var liveId: String = ""
    var anchorUid: String = ""

    /** Same test as [LiveChannelInfo.isPartyRoom]. */
    fun isPartyRoom(): Boolean = roomType == LiveChannelInfo.ROOM_TYPE_PARTY
}
