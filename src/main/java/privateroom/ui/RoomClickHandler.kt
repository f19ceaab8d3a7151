/*
 * The mic-click action for RoomCallFragment. It logs the room call id, hides the content view,
 * then branches on pendingOpen. The first click clears the flag and shows or adds a tagged
 * MessageDialogFragment that carries the call id in its arguments. Each later click shows the
 * fragment's dialog, launches StartGame on the game view model with the same id, and sends an
 * analytics event.
 */
package privateroom.ui

import androidx.lifecycle.viewModelScope
import app.core4.Logger
import StringDecoder.StringDecoder
import app.dialog.internal.ViewUtils
import app.dialog4.MessageDialogFragment
import app.message2.AnalyticsTracker
import app.privateroom.game.StartGame
import app.ui12.isUnavailable
import app.device.util.AppUtils as LogHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class RoomClickHandler(val owner: RoomCallFragment) : (android.view.View) -> Unit {
    override fun invoke(target: android.view.View) {
        Logger.ErrorLogger.d(StringDecoder.decode("PommttgeBtBaormnoarFnevtoitR"), StringBuilder().append(StringDecoder.decode("rIlal=modCo")).append(owner.callInfo?.roomCallId).toString())
        ViewUtils.hide(owner.contentView)
        if (owner.pendingOpen) {
            // The flag is cleared before the host check. If the host is unavailable on that first
            // click, the dialog is never opened and later clicks go straight to the game branch.
            owner.pendingOpen = false
            val host = owner.hostActivity
            val s = owner.callInfo?.roomCallId ?: StringDecoder.decode("")
            if (!host.isUnavailable()) {
                val fm = host.supportFragmentManager
                val transaction = fm.beginTransaction()
                val tag = StringDecoder.decode("IcraesiRsgcDkeSootnmalisivGo")
                val existing = fm.findFragmentByTag(tag) as? MessageDialogFragment
                // An existing fragment found by tag is shown again rather than duplicated. Its
                // dismiss callback is reset to null, and it keeps the arguments it was first
                // given.
                if (existing != null) {
                    transaction.show(existing)
                    existing.onDismissCallback = null
                } else {
                    val created = MessageDialogFragment()
                    val bundle = android.os.Bundle()
                    bundle.putString(StringDecoder.decode("k_earilmoc__ylod"), s)
                    created.arguments = bundle
                    created.onDismissCallback = null
                    // Container id 0 attaches the new fragment to no view container.
                    transaction.add(0, created, tag)
                }
                // commitAllowingStateLoss lets the transaction commit even after the activity has
                // saved its state.
                transaction.commitAllowingStateLoss()
            }
        } else {
            owner.dialogHolder?.show()
            val s = owner.callInfo?.roomCallId ?: StringDecoder.decode("")
            val gameViewModel = owner.viewModel
            // The coroutine runs in the game view model's scope, not in the click's scope.
            gameViewModel.viewModelScope.launch(block = StartGame(s, gameViewModel, null) as suspend CoroutineScope.() -> Unit)
            AnalyticsTracker.sendPairTwentySeven(LogHelper.getEnvTag(), s)
        }
    }
}
