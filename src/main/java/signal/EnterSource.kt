package signal

/**
 * Where a room panel is opened from (the room chat's user-panel click hands [Other]). The tree gives no
 * codes: they are numbered in the order the callers first name the constants.
 */
enum class EnterSource {
    Other;

    fun code(): Int = ordinal
}
