/*
 * Loads the caller's user record off the main thread and, when one is found, binds a transformed
 * avatar into the fragment's cover image. The fetch runs on Dispatchers.IO through a small fetcher
 * keyed by the fragment result's callerId, and the bind passes a callback that answers with the
 * session's current audioActive flag.
 */
package app.call.ui5

import android.graphics.drawable.Drawable
import app.calltask.SessionManager
import app.call.ui.UserViewBinder
import app.user3.UserRepository2
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserAvatarLoader(private val fragment: CallPanelFragment) {

    suspend fun load() {
        val fetcher = UserInfoFetcher(fragment)
        val user = withContext(Dispatchers.IO) { fetcher.fetch() }
        if (user != null) {
            // If coverImage is null by the time the fetch returns, load returns without binding
            // anything.
            UserViewBinder.loadTransformedAvatar(
                fragment.coverImage ?: return,
                user,
                AvatarPlaceholderProvider
            )
        }
    }

    private class UserInfoFetcher(private val fragment: CallPanelFragment) {

        suspend fun fetch(): UserInfo? {
            return UserRepository2.fetchUser(fragment.result?.callerId)
        }
    }

    private object AvatarPlaceholderProvider : Function1<Drawable, Boolean> {
        override fun invoke(defaultDrawable: Drawable): Boolean {
            val audioActive = SessionManager.getInstance().audioActive
            return audioActive.get()
        }
    }
}
