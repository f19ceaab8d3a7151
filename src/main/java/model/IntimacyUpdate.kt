package model

/**
 * Room event 4198's payload: the current user's intimacy with [targetUid] changed to [score] at
 * [level]; the live room chat forwards it to the room as an intimacy command.
 */
class IntimacyUpdate(
    private val targetUid: String?,
    private val score: Long,
    private val level: Int,
) {
    fun targetUid(): String? = targetUid

    fun score(): Long = score

    fun level(): Int = level
}
