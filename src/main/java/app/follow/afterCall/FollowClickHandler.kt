package app.follow.afterCall

import android.view.View
import androidx.lifecycle.coroutineScope
import app.core.CoroutineLauncher
import app.core.AppDispatchers as IoDispatchers

class FollowClickHandler(
    private val fragment: AfterCallFollowFragment
) : (View) -> Unit by {
    /**
     * The flag is set before the launch, so a failed request is still not retried from this
     * dialog.
     */
    if (fragment.followData != null && !fragment.followRequested) {
        fragment.followRequested = true

        CoroutineLauncher.launch(
            fragment.lifecycle.coroutineScope,
            IoDispatchers.io
        ) {
            append(fragment.followData,
                AnalyticsReasons.AFTER_CALL_PAGE)
        }
    }
}
