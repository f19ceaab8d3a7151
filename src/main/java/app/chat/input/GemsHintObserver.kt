/*
 * Rewrites the input field's hint on every count emitted from the owner's UI state, for as long as
 * the calling coroutine keeps collecting. A null input field leaves the hint untouched.
 */
package app.chat.input

import app.core4.AppResources
import app.core4.UserConfigProvider
import app.dispatch2.AppUtils
import app.user3.UserManager
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.flow.map

internal class GemsHintObserver(private val owner: InputPanel) {
    suspend fun observe() {
        owner.uiState.map { it?.count ?: 0 }.collect { count ->
            val inputEdit = owner.inputEdit
            // Zero or negative counts (and no state yet, read as 0) skip straight to the fallback hint.
            if (count > 0) {
                val curr = UserManager.getCurrentUser()
                // Example: a count of 3, with a user who is neither a repurchase user nor an
                // interviewee and the feature on, gives the formatted hint with 3; any failed
                // check falls through to the fallback.
                if (curr != null && !curr.isRepurchase &&
                    !AppUtils.isCurrentUserInterviewee() && UserConfigProvider.isFeatureEnabled()
                ) {
                    inputEdit?.hint = AppResources.getFormattedString(R.string.j3w, count)
                    return@collect
                }
            }
            if (owner.sendAllowed) {
                inputEdit?.hint = AppResources.getString(R.string.j1q)
            } else {
                inputEdit?.hint = AppResources.getString(R.string.qx6)
            }
        }
    }
}
