package app.selnorel

import app.flow.AppScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A member moved unchanged out of [GiftBarPresenter]'s companion: `sharedScope`, which
 * nothing in the tree reads, launching SharedScopeTask, which no class declares and whose work the tree does not
 * settle. This file stays out of the build.
 */
object GiftBarPresenterInternals {

        @JvmField
        val sharedScope: Lazy<Job> = lazy {
            // This is launched once, in the app scope, when the value is first read.
            AppScope.appScope.launch(block = SharedScopeTask(2))
        }
}
