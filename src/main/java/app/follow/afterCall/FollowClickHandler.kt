/*
 * A click listener that starts the follow request at most once per fragment. It runs only when the
 * fragment has follow data and followRequested is still false. It then launches
 * AfterCallFollowAction on the IO dispatcher within the fragment's lifecycle scope.
 */
package app.follow.afterCall

import android.view.View
import androidx.lifecycle.coroutineScope
import app.core.CoroutineLauncher
import app.core.AppDispatchers as IoDispatchers
import kotlinx.coroutines.CoroutineScope

class FollowClickHandler(
    private val fragment: AfterCallFollowFragment
) : (View) -> Unit by {
    if (fragment.followData != null && !fragment.followRequested) {
        // The flag is set before the launch, so a second tap during the request is ignored.
        fragment.followRequested = true

        // The follow request for the page's user and its result on the page: AfterCallFollowAction.
        @Suppress("UNCHECKED_CAST")
        CoroutineLauncher.launch(
            fragment.lifecycle.coroutineScope,
            IoDispatchers.io,
            block = AfterCallFollowAction(fragment, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
