package app.live.room2

internal class DeferredRefresh(
    private val presenter: GameBoxFragment
) : (Boolean) -> Unit {
    override fun invoke(showGuide: Boolean) {
        // The game dialog opens only when isAnimFromStart is true.
        if (presenter.isAnimFromStart) {
            presenter.showGameDialog(true)
        }
    }
}
