package app.live.model2

/**
 * Where the room's member list (ItemGridFragment) was opened from; [key] is the source id it reports.
 * The tree gives no values: each is the constant's own name in the style of the tree's other list
 * types (in the order the callers first name them).
 */
enum class LiveEntranceTypes(@JvmField val key: String) {
    ClickMemberEntrance("click_member_entrance"),
    Other("other");

    /** [key] under the name the lock-room check passes it by. */
    fun code(): String = key
}
