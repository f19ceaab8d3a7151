package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.banner3.GiftSendViewModel
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo

/**
 * The gift send presenter's view binder: built once the presenter's view is bound, with that view,
 * its owner, the send view model and readers of the presenter's current target uid, mic user and
 * sub-source (read each time, so later bindArgs calls are seen). It keeps what it is handed; which
 * views under [view] it would drive is not in the tree (the presenter never reads it back).
 */
class GiftSendViewBinder(
    @JvmField val view: View,
    @JvmField val owner: LifecycleOwner,
    @JvmField val viewModel: GiftSendViewModel,
    @JvmField val targetUid: () -> String,
    @JvmField val micUser: () -> MicGiftUserInfo?,
    @JvmField val subSourceType: () -> String,
)
