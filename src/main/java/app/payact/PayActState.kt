package app.payact

/**
 * Whether the pay activity's state is loaded: the pay-activity notice clears [loaded] and sets
 * [needsRefresh] so the next read loads it again. Nothing in the tree reads them yet.
 */
object PayActState {
    @JvmField
    var needsRefresh: Boolean = false

    @JvmField
    var loaded: Boolean = false
}
