package app.live4

/**
 * The user card's "more" menu choice (app.usercard.menu.UserActionMenu): the menu offers no entry in
 * the tree, so no choice arrives and there is nothing to do.
 */
class MoreActionCallback(private val dialog: UserCardDialog) : (Int) -> Unit {
    override fun invoke(index: Int) {
    }
}
