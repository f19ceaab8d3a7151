package zentaria

import app.melrara.MelraRaState

/**
 * Copies the in-progress flag of the reported state into the panel.
 */
class StateSetterLambda(
    val panel: GiftPanel
) : (MelraRaState, Boolean) -> Unit {
    /**
     * Only the progress flag is copied. The scrolling argument is ignored.
     */
    override fun invoke(e: MelraRaState, isScrolling: Boolean) {
        panel.inProgress.value = e.isInProgress()
    }
}
