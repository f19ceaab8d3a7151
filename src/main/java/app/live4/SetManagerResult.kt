package app.live4

/** The user card's set-manager request answered; the card shows nothing more for it. */
object SetManagerResult : (Any) -> Unit {
    override fun invoke(result: Any) {
    }
}
