package app.home

/**
 * 将 alt 标记设为 true
 */
class SetAltFlagAction(val owner: HomeActivity) : () -> Unit {
    override fun invoke() {
        // Only ever sets true; this action never clears the flag.
        owner.alt = true
    }
}
