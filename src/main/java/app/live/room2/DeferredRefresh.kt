/*
 * Finish callback that reopens the game dialog only when the panel's animation started from the
 * start; the showGuide argument is not read.
 */
package app.live.room2

internal class DeferredRefresh(
    private val presenter: GameBoxFragment
) : anim.FinishCallback {
    override fun invoke(showGuide: Boolean) {
        if (presenter.isAnimFromStart) {
            presenter.showGameDialog(true)
        }
    }
}
