/*
 * Shows a list of traders as rows and turns row taps into contact actions or live-room entry.
 * bindItem fills each row from the traders list and stores the row's position in the root layout's
 * tag. The click listeners that initViews sets once per view read that tag back to find the
 * trader. The two contact buttons go through checkPurchaseStatus, which asks the server whether
 * contact is allowed. It then either shows a toast, asks for confirmation in showPurchaseDialog,
 * or calls contactTrader directly.
 */
package app.contacts.list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import api.gson.ServiceFactory
import app.anchor.LiveRoomLauncher
import app.api3.UserApi
import app.calltask.ListType
import app.calltask.SessionManager
import app.view.hide
import app.dialog.internal.makeInvisible
import app.dialog.internal.setMargins
import app.view.show
import app.image5.ImageLoader
import app.lifecycle6.bind
import app.media5.wrapFlowWithBuffer
import app.message2.AnalyticsTracker
import app.serialize.AppHelper
import app.settings4.UserStatus2
import app.ui.dialog.AlertDialogs
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import app.ui14.ItemAdapter
import app.user3.UserManager
import app.util7.ShareHelper
import app.util7.UiHelper
import StringDecoder.StringDecoder
import com.prirerex.lib.images.DrawableLoader
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.TraderInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties
import app.core4.AppResources
import app.core4.Dialogs as DialogFactory
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.setDebouncedClick as debouncedClick
import entry.ChatEntry as LaunchSource
import lifecycle.LifecycleHelper
import live.audit.LiveRoomService
import app.service.ServiceLocator

/**
 * The owner fills traders, and the adapter only reads it. currentUser is read once when the
 * adapter is built, so every row uses the same trader/non-trader decision for the adapter's whole
 * life.
 */
class TraderAdapter(val context: Context, val onEvent: (String) -> Unit) : ItemAdapter(context) {
    val traders = ArrayList<TraderInfo>()
    val currentUser: UserInfo? = UserManager.getCurrentUser()

    /**
     * When isWhatsApp is true, this builds an intent whose URI carries the trader's number and
     * share message, each passed through Uri.encode. It starts that intent through ShareHelper
     * with the application context and records an analytics event. Otherwise it records a
     * different event and opens the trader's room through LiveRoomLauncher, passing the Reseller
     * source and list type.
     */
    private fun contactTrader(trader: TraderInfo, isWhatsApp: Boolean) {
        if (isWhatsApp) {
            val intent = Intent(
                StringDecoder.decode("aicE.tne.dointWanorn.IVtdi"),
                Uri.parse(
                    StringDecoder.decode("has/o:amn/pdptnsph.epsipateoc?thw=./") + Uri.encode(trader.whatsappNumber) +
                        StringDecoder.decode("&&text=") + Uri.encode(trader.shareMsg)
                )
            )
            ShareHelper.startShareActivity(
                DatingApplication.appContext.applicationContext,
                intent,
                StringDecoder.decode("csh.mwtppaoa")
            )
            AnalyticsTracker.sendQuadSeventeen(
                StringDecoder.decode("ccikl"),
                StringDecoder.decode("whtpaaps"),
                trader.uid,
                StringDecoder.decode("success")
            )
        } else {
            AnalyticsTracker.sendSingle(StringDecoder.decode("ccikl"))
            LiveRoomLauncher.launchRoom(
                context,
                trader.uid,
                LaunchSource.Reseller,
                ListType.Reseller,
                null, trader.shareMsg, 0x10
            )
        }
    }

    /**
     * Shows a confirm dialog. Only the confirm callback does work: it reports the event to the
     * owner, opens the live room for a UserInfo built from the trader's uid and liveId, and
     * records analytics.
     */
    private fun showGoLiveDialog(how: UserStatus2, trader: TraderInfo) {
        val title = AppResources.getString(R.string.ja3)
        val btnRight = UiHelper.getColor(R.color.fmb)

        AlertDialogs.createAlertDialog(
            context,
            title,
            null,
            {
                onEvent(StringDecoder.decode("go_live"))
                // The only caller here passes UserStatus2.Party, so this currently always yields
                // 2; the value 0 would be used only for Live.
                val isLive = when (how) {
                    UserStatus2.Live -> 0
                    else -> 2
                }
                ServiceLocator.get(LiveRoomService::class.java).openLiveRoom(
                    context,
                    UserInfo().apply {
                        uid = trader.uid
                        liveId = trader.liveId
                    },
                    StringDecoder.decode("fdrtarmoe_r"),
                    isLive
                )
                AnalyticsTracker.sendTripleWithOptions(
                    StringDecoder.decode("cnklrimcocif_"),
                    StringDecoder.decode("liev"),
                    trader.uid
                )
            },
            btnRight,
        )
    }

    /**
     * The dialog is built with cancelable = false, so it closes only through the two buttons.
     * Confirm closes the dialog before contactTrader runs.
     */
    private fun showPurchaseDialog(trader: TraderInfo, isWhatsApp: Boolean) {
        val view = LayoutInflaterProvider.from(context).inflate(R.layout.m9i, null)
        val dialog = DialogFactory.showCenterDialog(context, view, cancelable = false)

        val btnConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        val btnCancel = view.findViewById<TextView>(R.id.tvCancel)

        btnCancel?.debouncedClick {
            dialog.dismiss()
        }

        btnConfirm?.debouncedClick {
            dialog.dismiss()
            contactTrader(trader, isWhatsApp)
        }

        // Showing a dialog window on a finishing or destroyed activity throws, so in that case the
        // dialog is built but never shown.
        if (!ActivityHelper.isFinishingOrDestroyed(context))
            dialog.show()
    }

    /**
     * Sends canContactTrader for the trader, observes only success events, and ties the
     * observation to the hosting activity's lifecycle.
     */
    private fun checkPurchaseStatus(trader: TraderInfo, isWhatsApp: Boolean) {
        val sendState0 = ServiceFactory.getService(UserApi::class.java, true, true).canContactTrader(trader.uid)
        val viewModel0 = sendState0.wrapFlowWithBuffer()
        viewModel0.successEvents.observeSuccess(null) {
            try {
                // The response is read as a key/value object. If the flag is missing, contact is
                // allowed; only a present false value blocks it.
                val canContact = it?.get(StringDecoder.decode("canott_ncca"))
                if (canContact != null && !canContact.asBoolean) {
                    if (isWhatsApp) {
                        AnalyticsTracker.sendQuadSeventeen(
                            StringDecoder.decode("ccikl"),
                            StringDecoder.decode("whtpaaps"),
                            trader.uid,
                            StringDecoder.decode("eorrr")
                        )
                    }
                    ToastHelper.show(context.getString(R.string.jhn))
                    return@observeSuccess
                }

                // Unlike the currentUser field, this reads the user fresh, so a purchase made
                // after the adapter was created is taken into account.
                val currentUser = UserManager.getCurrentUser()
                if (currentUser?.neverPurchase() == true) {
                    showPurchaseDialog(trader, isWhatsApp)
                } else {
                    contactTrader(trader, isWhatsApp)
                }
            } catch (e: Exception) {
                Logger.ErrorLogger.e(StringDecoder.decode("xhs-log"), e.message.toString())
            }
        }
        // The context must be a FragmentActivity; any other Context makes this cast throw.
        viewModel0.bind(LifecycleHelper.ownerOf(context as FragmentActivity))
    }

    override fun getItemCount() = traders.size

    /**
     * Runs once per created view, not once per bind. The listeners therefore find their trader
     * through llItem.tag, which bindItem sets to the current position.
     */
    override fun initViews(itemView: View) {
        val llItem = itemView.findViewById<ConstraintLayout>(R.id.dgj)
        val ivAvatar = itemView.findViewById<ImageView>(R.id.ivAvatar)
        val btnContactList = itemView.findViewById<TextView>(R.id.hqs)
        val btnChat = itemView.findViewById<TextView>(R.id.hhq)

        ivAvatar.debouncedClick {
            val position = llItem.tag as Int
            // This bounds check keeps a tap on a stale row from throwing if the list has shrunk
            // since that row was bound.
            if (traders.size > position) {
                val userInfo = traders[position]
                val userStatus = UserProperties.getUserStatus(userInfo.userStatus)

                // Avatar taps do nothing when the viewer is a trader or when SessionManager
                // reports an active session.
                if (currentUser?.isTrader != true && !SessionManager.instance.isAnyActive()) {
                    // A Party trader with a non-empty liveId gets the go-live dialog; every other
                    // status opens the trader task with ListType.Trader.
                    if (userStatus == UserStatus2.Party && !userInfo.liveId.isNullOrEmpty()) {
                        AnalyticsTracker.sendTripleWithOptions(
                            StringDecoder.decode("ccikl"),
                            StringDecoder.decode("ptrya"),
                            userInfo.uid
                        )
                        showGoLiveDialog(userStatus, userInfo)
                    } else {
                        val listType1 = ListType.Trader

                        AppHelper.launchTask(context, userInfo.uid, listType1)
                        AnalyticsTracker.sendTripleWithOptions(
                            StringDecoder.decode("ccikl"),
                            StringDecoder.decode("pesanrlo"),
                            userInfo.uid
                        )
                    }
                }
            }
        }

        btnContactList.debouncedClick {
            val position = llItem.tag as Int
            if (traders.size > position) {
                checkPurchaseStatus(traders[position], isWhatsApp = true)
            }
        }

        btnChat.debouncedClick {
            val position = llItem.tag as Int
            if (traders.size > position) {
                checkPurchaseStatus(traders[position], isWhatsApp = false)
            }
        }
    }

    /**
     * Rows are recycled, so every visibility, margin and background set here must be set again on
     * each bind to clear values left from a previous trader.
     */
    override fun bindItem(holder: ItemAdapter.ViewHolder, position: Int) {
        val view = holder.itemView
        val llItem = ItemAdapter.Views.find(R.id.dgj, view) as ConstraintLayout
        val ivAvatar = ItemAdapter.Views.find(R.id.ivAvatar, view) as ImageView
        val tvIdNum = ItemAdapter.Views.find(R.id.hj7, view) as TextView
        val tvName = ItemAdapter.Views.find(R.id.tvName, view) as TextView
        val btnContactList = ItemAdapter.Views.find(R.id.hqs, view) as TextView
        val tvBuyContent = ItemAdapter.Views.find(R.id.h6e, view) as TextView
        val tvBuyCoinNum = ItemAdapter.Views.find(R.id.h6j, view) as TextView
        val tvSellingContent = ItemAdapter.Views.find(R.id.hmn, view) as TextView
        val tvSellingCoinNum = ItemAdapter.Views.find(R.id.hmg, view) as TextView
        val btnChat = ItemAdapter.Views.find(R.id.hhq, view) as TextView
        val mask: View = ItemAdapter.Views.find(R.id.m2h, view)
        val mSellingStatus = ItemAdapter.Views.find(R.id.oph, view) as ImageView

        // Must be set before any click, because all three listeners from initViews index into
        // traders through this tag.
        llItem.tag = position
        val trader = traders[position]
        ImageLoader.loadWithPlaceholder(
            context,
            ivAvatar,
            trader.avatarUrl,
            placeholderRes = R.mipmap.lf8
        )
        tvIdNum.text = StringDecoder.decode("ID :") + trader.uid
        tvName.text = trader.nickname
        btnChat.visibility = if (trader.showIm) View.VISIBLE else View.GONE

        // The per-trader flags decide button visibility first; the trader-viewer branch below runs
        // later and hides both buttons anyway.
        if (!trader.showWhatsapp) btnContactList.hide() else btnContactList.show()

        // A trader viewing the list gets no contact buttons and no buy/sell details. The name is
        // pushed down 12dp to fill the space those views left.
        if (currentUser?.isTrader == true) {
            btnContactList.hide()
            btnChat.hide()
            tvBuyContent.hide()
            tvBuyCoinNum.hide()
            tvSellingContent.hide()
            tvSellingCoinNum.hide()

            tvName.setMargins(null, ViewAndNetUtil.dpToPxFloat(12).toInt(), null, null)
        }

        val params = ivAvatar.layoutParams as ConstraintLayout.LayoutParams
        // Only the first row gets a 16dp top gap. Resetting to 0 for other rows stops a recycled
        // first-row view from carrying that gap down the list.
        if (position == 0) {
            params.topMargin = ViewAndNetUtil.dpToPxFloat(16).toInt()
        } else {
            params.topMargin = 0
        }
        ivAvatar.layoutParams = params

        tvBuyCoinNum.text = trader.tradeCoins
        tvSellingCoinNum.text = trader.salesCoins

        // Live, Offline and Busy share one mask drawable and Online uses another. Party hides the
        // mask while keeping its layout space and shows the selling icon instead.
        when (UserProperties.getUserStatus(trader.userStatus)) {
            UserStatus2.Live,
            UserStatus2.Offline,
            UserStatus2.Busy -> {
                mask.show()
                mSellingStatus.hide()
                context.resources
                mask.background = DrawableLoader.load(R.drawable.kln, null)
            }

            UserStatus2.Online -> {
                mask.show()
                mSellingStatus.hide()
                context.resources
                mask.background = DrawableLoader.load(R.drawable.klp, null)
            }

            UserStatus2.Party -> {
                mask.makeInvisible()
                mSellingStatus.show()
                // This analytics event fires on every bind of a Party row, so scrolling the same
                // row back into view sends it again.
                AnalyticsTracker.sendTripleWithOptions(
                    StringDecoder.decode("iwtmhseo_"),
                    StringDecoder.decode("ptrya"),
                    trader.uid
                )
            }

            else -> {}
        }
    }

    /**
     * Every row inflates this single layout, and the ids looked up in initViews and bindItem must
     * exist in it.
     */
    override fun getLayoutId(): Int {
        return R.layout.sho
    }
}
