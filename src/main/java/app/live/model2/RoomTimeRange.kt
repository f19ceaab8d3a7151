package app.live.model2

/**
 * 时间范围信息
 */
data class RoomTimeRange(
    /**
     * 时间范围名称
     */
    val name: String?,
    /**
     * 开始时间
     */
    val startTime: Long,
    /**
     * 结束时间
     */
    val endTime: Long
)
