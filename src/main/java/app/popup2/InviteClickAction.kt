/*
 * Handles a tap on an invite option by logging an analytics event and comparing the user's coin
 * balance with the price read from the current ItemKey. If the balance is enough, it stages a
 * GiftItem built from that key's source into the shared pendingInvite state; otherwise it shows a
 * toast or opens the pay flow. The class is itself a no-argument function, so it fits anywhere a
 * () -> Unit click handler is expected.
 */
package app.popup2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.binding.BaseLiveRoomPresenter as InviteViewModel
import app.dispatch2.AppUtils
import app.core4.ToastHelper
import app.message2.AnalyticsTracker
import live.audit.LiveRoomActions
import app.service.ServiceLocator
import app.state4.ItemKey
import StringDecoder.StringDecoder
import app.user3.UserManager
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene

class InviteClickAction(
    private val viewModel: InviteViewModel,
    private val context: Context,
    private val uiState: State<ItemKey>,
    private val pendingInvite: MutableState<GiftItem?>,
) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.sendTripleTwentyTwo(StringDecoder.decode("ccikl"), StringDecoder.decode("ivtnei"), viewModel.sourceId ?: StringDecoder.decode(""))
        // A name that does not parse as an integer counts as a price of 0, so any non-negative
        // balance passes the check below.
        val buy = uiState.value.name.toIntOrNull() ?: 0

        // Equal is enough: with a price of 50, a balance of 50 stages the invite and 49 goes to
        // the else branch.
        if (UserManager.coinBalance.current() >= buy) {
            // A null title or subtitle ends the tap silently, leaving pendingInvite unchanged and
            // starting no payment.
            val primaryId = uiState.value.source.title ?: return
            val secondaryId = uiState.value.source.subtitle ?: return
            val referenceId = uiState.value.source.description
            val mode = uiState.value.mode
            val msgFromResource = GiftItem(primaryId, secondaryId, referenceId, mode)
            pendingInvite.value = msgFromResource
        } else { // 不满足余额直接充值
            // Interviewee users only get a toast; everyone else enters the pay flow with the
            // relationship-invite scene and the view model's targetId.
            if (AppUtils.isCurrentUserInterviewee()) {
                ToastHelper.show(R.string.qqp)
            } else {
                LiveRoomActions.LiveRoomActionDefaults.startPay(ServiceLocator.get(LiveRoomActions::class.java),
                    context, EventScene.RelationshipInvitePop, viewModel.targetId ?: StringDecoder.decode(""))
            }
        }
    }
}
