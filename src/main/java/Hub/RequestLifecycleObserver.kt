package Hub

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.payment.handler.TranRequest

/**
 * Ties a pay request to the lifecycle of the screen it was started on (TranRequest.start registers
 * it): the screen's resume and pause go to the request's onResume (which dispatches it) and
 * onPause; when the screen is destroyed the observer removes itself.
 */
class RequestLifecycleObserver(
    private val request: TranRequest,
    private val owner: LifecycleOwner,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) = request.onResume()

    override fun onPause(owner: LifecycleOwner) = request.onPause()

    override fun onDestroy(owner: LifecycleOwner) = this.owner.lifecycle.removeObserver(this)
}
