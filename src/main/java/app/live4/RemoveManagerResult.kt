package app.live4

/** The user card's remove-manager request answered; the card shows nothing more for it. */
object RemoveManagerResult : (Any) -> Unit {
    override fun invoke(result: Any) {
    }
}
