package app.selnorel

import app.analytics3.PaymentLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * [GiftBarPresenter]'s send job: once the page has gone [GiftBarPresenter.threshold] seconds without a touch (a
 * touch cancels the job and a later one starts it again), it opens the pay panel for the presenter's scene on the
 * page, through the tree's usual scene launch (PaymentLauncher.launchPaymentDefault, as app.util7's scene launcher
 * does). [completion] is unused (the job is started with null).
 */
class EventSceneLauncher(
    private val presenter: GiftBarPresenter,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(GiftBarPresenter.threshold.value * 1000L)
        PaymentLauncher.launchPaymentDefault(presenter.view.context, presenter.scene, null)
    }
}
