package banner

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * The chat's game-card requests of a non-game room (LiveRoomChatFragment builds it on layout): it
 * keeps whether a game request is under way ([requesting], so further taps wait) and the owners the
 * request and its callbacks are tied to (the chat fragment's view).
 */
class BannerController(val rootView: View, private val fragment: Fragment) {

    /** True from a card tap until its game request answers (GameRequestSuccess / GameRequestFailure). */
    var requesting: Boolean = false

    /** The chat's view lifecycle while it has a view (null after the view is gone). */
    val lifecycleOwner: LifecycleOwner?
        get() = fragment.viewLifecycleOwnerLiveData.value

    /** The owner the request's success callbacks are tied to: the same view lifecycle. */
    val callbackOwner: LifecycleOwner?
        get() = lifecycleOwner

    val activity: FragmentActivity
        get() = fragment.requireActivity()
}
