package exposure

import com.prirerex.lite.vibe.app.lib_commons.model.OperationTag

/**
 * One room row of a wall as its exposure is reported: whose room, its cover, theme, room type, the
 * list request that returned it, the live id, the room mode and its operation tag. Two items are the
 * same row when all of these match (the wall keeps the rows already reported in a set);
 * [loadState] (how long the cover took to load, in ms) does not count.
 */
class ExposureItem(
    val userId: String,
    val userPic: String,
    val themeId: Any?,
    roomType: Int?,
    val reqId: Long,
    val liveId: String?,
    val roomModeType: Any?,
    val operationTag: OperationTag?,
) {
    /** The room type as the exposure report carries it. */
    val roomType: String? = roomType?.toString()

    var loadState: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExposureItem) return false
        return userId == other.userId && userPic == other.userPic && themeId == other.themeId &&
            roomType == other.roomType && reqId == other.reqId && liveId == other.liveId &&
            roomModeType == other.roomModeType && operationTag == other.operationTag
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + userPic.hashCode()
        result = 31 * result + (themeId?.hashCode() ?: 0)
        result = 31 * result + (roomType?.hashCode() ?: 0)
        result = 31 * result + reqId.hashCode()
        result = 31 * result + (liveId?.hashCode() ?: 0)
        result = 31 * result + (roomModeType?.hashCode() ?: 0)
        result = 31 * result + (operationTag?.hashCode() ?: 0)
        return result
    }
}
