/*
 * Routes a single click to one of nine actions chosen by the type code given at construction,
 * casting target to the class that action needs. The caller must pair type and target correctly: a
 * mismatched pair fails at the cast with a ClassCastException, and any code above 8 falls into the
 * picture dialog branch. The actions include navigation, dismissing dialogs, analytics calls and a
 * confirmation dialog built from the selected list items.
 */
package app.ui11

import app.account.settings.AboutFragment
import app.account.settings.AccountSettingsFragment
import app.account.settings.ArticleListFragment
import app.call.preview.SearchFragment
import app.ui14.RtlDialog
import app.chat.ChatFragment3
import chat.ChatTipsCallback
import app.core4.Logger
import app.ui.dialog.AlertDialogs
import app.event2.AppEventBus
import app.model.data.AuthError
import app.picture.dialog.PictureDialog
import app.live.ui.PrivateRoomEditSheet
import app.me.ContentPublishCheck as ConfirmSelectedAction
import app.me.ProfileFragment
import app.vip.promotion.SignInCardHolder
import app.util7.AnchorCallTipsHelper
import app.util7.SplashNavigator
import app.util7.UiHelper
import app.recommend.VideoWallFragment

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.SignInEnterView

import StringDecoder.StringDecoder

import app.message2.RequestSender

class ClickRouter(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // The fragment class is assigned directly to a Context, so it must itself be a
                // Context; the intent launches ArticleListFragment as an activity class.
                val context: Context = target as AccountSettingsFragment
                context.startActivity(Intent(context, ArticleListFragment::class.java))
            }
            1 -> {
                (target as AboutFragment).finish()
            }
            2 -> {
                val searchInput = (target as SearchFragment).searchInput
                searchInput!!.setText(StringDecoder.decode(""))
            }
            3 -> {
                val holder = target as SignInCardHolder
                // The deeplink is passed even when cardInfo is null, so the navigator receives
                // null in that case; the event code then comes from the card's action type.
                SplashNavigator.navigate(holder.activity, holder.cardInfo?.deeplink)
                RequestSender.sendPairTwentyOne(
                    StringDecoder.decode("ccikl"),
                    SignInEnterView.StatusCodes.toStatusCode(holder.cardInfo?.action_type)
                )
            }
            4 -> (target as RtlDialog).cancel()
            5 -> {
                val fragment = target as ProfileFragment
                // Selected items with a non-null id go into selectedIds, and those that also have
                // review status "1" go into reviewIds, where a null id becomes a decoded fallback.
                // Example: A is selected with id a and status 1, B is unselected, and C is
                // selected with a null id and status 0. This gives selectedIds [a] and reviewIds
                // [a].
                val selectedIds = ArrayList<String>()
                val reviewIds = ArrayList<String>()
                for (data in fragment.contentAdapter.items) {
                    if (data.isSelect()) {
                        val itemId = data.getItemId()
                        if (itemId != null) {
                            selectedIds.add(itemId)
                        }
                        if (data.getReviewStatus() == "1") {
                            reviewIds.add(data.getItemId() ?: StringDecoder.decode(""))
                        }
                    }
                }
                // No dialog appears when no selected item had an id or the fragment has no
                // context.
                if (selectedIds.isNotEmpty()) {
                    val context = fragment.context
                    if (context != null) {
                        val resources: Resources = context.resources
                        val color = ResourcesCompat.getColor(resources, R.color.fmb, null)
                        AlertDialogs.show(
                            context, UiHelper.getString(R.string.q7t), null,
                            ConfirmSelectedAction(fragment, reviewIds, selectedIds), color, null, null, null, 992
                        )
                    }
                }
            }
            6 -> {
                val fragment = target as VideoWallFragment
                Logger.ErrorLogger.d(StringDecoder.decode("dqved-oi"), StringDecoder.decode("heinGxddiAeedNut"))
                fragment.resetLoadingState()
                AppEventBus.post(AuthError(16388, true))
            }
            7 -> (target as PrivateRoomEditSheet).viewModel.confirm()
            8 -> {
                val chatFragment3 = target as ChatFragment3
                AnchorCallTipsHelper.showExoticAnchorTips(chatFragment3.userInfo, null, StringDecoder.decode("im"), ChatTipsCallback(chatFragment3))
            }
            else -> (target as PictureDialog).dismiss()
        }
    }
}
