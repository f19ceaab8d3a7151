/*
 * Engine-ready callback that posts the presenter's task 8 to its container, but only when the flag
 * is true and the presenter's isResumed is false.
 */
package app.live.room3

import app.dispatch2.DispatchTask

class PreviewStartAction(private val presenter: LocalPreviewPresenter) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (!flag || presenter.isResumed) {
            return
        }
        val target = presenter
        target.container.post(DispatchTask(target, 8))
    }
}
