package app.splash2

import app.ui12.ActivityHelper as ActivityChecks
import analytics.Analytics
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.context3.AppContext
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.images.Inflaters
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity
import com.prirerex.lite.vibe.app.internal.fragment.game.GameTabsFragment
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.lib_commons.model.web.getAnchorTaskUrl
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.netease.nim.base.common.util.NetworkUtil
import com.netease.nimlib.biz.stream.MessageDeleteHandler
import com.netease.nimlib.util.CollectionUtils
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption
import common.GuideFlags
import common.Logs
import common.Popups
import app.core4.AppResources as Res
import app.core4.ToastHelper as Toasts
import app.core4.ClickUtils as Views
import app.core.AppDispatchers as Dispatchers
import app.launch2.Launcher
import StringDecoder.StringDecoder
import dialogs.LinkDialog
import dialogs.MemberCallClick
import dialogs.MemberDialog
import app.live.ui.LiveSidebarDialog as NewUserTaskDialog
import dialogs.OwnerCallClick
import dialogs.RankDialog
import entrance.ProfileEntrance
import app.event2.EventBus
import app.call.preview.PreviewActivity
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData
import feature.live.room.screen.primary.PrimaryRoomActivity
import feature.live.room.screen.secondary.SecondaryRoomActivity
import app.liveroom.model.NotificationCmdSuccess as GiftPanelEvent
import guide.GuideShower
import helpers.AppUtils
import app.live.ctrl.ValueBox as InputEvent
import json.JsonParser
import app.adapter.ContentAdapterBase as QuickAdapter
import moremenu.ControlPageCallback
import app.live.room3.LiveMenuPanel as MoreMenuPanel
import moremenu.NetworkActionTask
import moremenu.VideoActionTask
import liveevent.LiveEventPoster as SignalPoster
import popupviews.PopupViews
import prefs.Prefs
import app.profile.ProfileLauncher
import app.live.model2.MicGiftSendParams as GiftPanelArgs
import roomevents.MoreMenuItem
import app.live.model2.ParamBinding as RoomActionEvent
import app.lifecycle.LifecycleScopes as Scopes
import service.Services
import signals.SignalSender
import app.tabs2.TabViews as TabStyler
import taskcenter.TaskRouter
import app.model5.Item as NewUserTask
import app.live2.NewUserPartyTask.NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM
import app.live2.NewUserPartyTask.NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT
import app.live2.NewUserPartyTask.NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC
import tracking.MenuStats
import urlprovider.UrlProvider
import video.VideoControlFragment
import app.dialog.internal.ViewUtils as Visibility
import web.WebRouter

/**
 * Shared callback object for several listener interfaces; [kind] tells which role [target] plays.
 */
class MultiListener(val target: Any, val kind: Int) : QuickAdapter.OnItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy, QuickAdapter.OnItemChildClickListener,
    CollectionUtils.Transformer<Any?, Any?> {

    /**
     * Dispatches on kind: 0 treats target as VideoGridFragment, 1 as UserTopIdolRankActivity, 4 as
     * NewUserTaskDialog, and every other kind as MoreMenuPanel. A target of a different type fails
     * the cast.
     */
    override fun onItemClick(
        adapter: QuickAdapter,
        view: View,
        position: Int
    ) {
        when (this.kind) {
            0 -> {
                val fragment = target as VideoGridFragment
                val item = adapter.getItem(position)
                if (item is ContentData) {
                    // The footer item (the grid's add tile) starts a new pick and opens no preview.
                    if (item.isFooter()) {
                        fragment.begin(null)
                    } else {
                        var index = position
                        val previewList = ArrayList<PreviewMediaData>()
                        // Every adapter item is cast to ContentData, including the footer, so the
                        // preview list mirrors the adapter one-to-one and position stays a valid
                        // index before the shift.
                        for (data in fragment.adapter.items) {
                            previewList.add((data as ContentData).toPreviewMediaData())
                        }

                        // Short lists drop their first entry; the index is shifted to match.
                        if (previewList.size < 8) {
                            previewList.removeAt(0)
                            // Worked example: with 5 items and position 3 tapped, the list shrinks
                            // to 4 and the index becomes 2, which still points at the tapped item.
                            index -= 1
                        }
                        PreviewActivity.PreviewLauncher.start(
                            fragment.activity,
                            index,
                            previewList
                        )
                    }
                }
            }

            1 -> {
                val activity = target as UserTopIdolRankActivity
                // A null uid still opens the profile, with the gift-rank entrance.
                val uid = (adapter.data[position] as RankItemInfo).uid
                ProfileLauncher.open(
                    activity,
                    uid ?: StringDecoder.decode(""),
                    ProfileEntrance.GiftRank
                )
            }

            4 -> {
                val dialog = target as NewUserTaskDialog
                // An out-of-range position or a non-NewUserTask item is ignored. So is a task with
                // status 1, and then the dialog stays open.
                val task = adapter.data.getOrNull(position) as? NewUserTask
                if (task != null && task.level != 1) {
                    // Codes with no case here still get reported and dismiss the dialog below.
                    when (task.kind) {
                        NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC -> SignalSender.send(4199, null)
                        NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM -> SignalSender.send(4201, null)
                        NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT -> {
                            EventBus.post(
                                GiftPanelEvent(
                                    8216,
                                    GiftPanelArgs(
                                        autoShowGiftBag = true, fromType = SendGiftFromType.NewUserTask.type
                                    )
                                )
                            )
                        }
                        else -> {}
                    }
                    // Reporting and dismissal run after the code-specific signal or event is sent,
                    // for every task that passed the check above.
                    dialog.trackEvent(StringDecoder.decode("go"), task.footer)
                    dialog.dismissAllowingStateLoss()
                }
            }

            else -> {
                val panel = target as MoreMenuPanel
                // Entries are matched by comparing the item's title with the current resource
                // strings, so menu titles must come from these same resources. When a branch is
                // reached the title matched, so menuItem is non-null there and the later !! holds.
                val menuItem = adapter.data[position] as? MoreMenuItem
                val actionName = menuItem?.title()
                when (actionName) {
                    Res.string(R.string.j_0) -> {
                        MenuStats.toggleEvent.track()
                        Toasts.showRes(
                            if (panel.toggleState) {
                                R.string.j_y
                            } else {
                                R.string.j_z
                            }
                        )
                        panel.refreshMenu()
                    }

                    Res.string(R.string.jkz) -> {
                        // Share is tracked only for a highlighted item opened by the room owner
                        // who is also an anchor. The event itself is always emitted.
                        if (menuItem!!.isHighlighted() && panel.isRoomOwner() && AppUtils.isAnchor()) {
                            MenuStats.shareEvent.track()
                        }
                        EventBus.emit(
                            RoomActionEvent(
                                81921,
                                null
                            )
                        )
                    }

                    Res.string(R.string.jqi) -> {
                        EventBus.emit(
                            RoomActionEvent(
                                81922,
                                view
                            )
                        )
                    }

                    Res.string(R.string.jx1) -> {
                        // A locked room shows a toast instead of emitting 81923.
                        if (panel.roomModel.isLocked) {
                            Toasts.show(
                                Res.string(R.string.jht)
                            )
                        } else {
                            EventBus.emit(
                                RoomActionEvent(
                                    81923,
                                    view
                                )
                            )
                        }
                    }

                    Res.string(R.string.jxo) -> {
                        // The icon is looked up inside the clicked row and is both sent with 81924
                        // and read at the selection step below, so that row layout must contain
                        // R.id.o6j.
                        val ivControlPage =
                            view.findViewById<ImageView>(R.id.o6j)

                        EventBus.emit(
                            RoomActionEvent(
                                81924,
                                ivControlPage
                            )
                        )

                        androidx.compose.runtime.fI.p1(
                            StringBuilder().append(StringDecoder.decode("c makgEceboMiIlstnnc=e acihl ")),
                            panel.controlPageSelected,
                            Logs,
                            "wN"
                        )

                        val activity = panel.activity
                        // Inside PrimaryRoomActivity or SecondaryRoomActivity, controlPageSelected
                        // is left untouched here. Elsewhere it is set to the inverse of the icon's
                        // current selected state, and the menu entry is rebuilt with that value.
                        if (activity !is PrimaryRoomActivity && activity !is SecondaryRoomActivity) {
                            panel.controlPageSelected = !ivControlPage.isSelected
                            panel.updateMenuItem(
                                Res.string(R.string.jxo),
                                ControlPageCallback(panel)
                            )
                        }
                    }

                    // 4144 is posted before 4143, and this order is kept.
                    Res.string(R.string.jxv) -> {
                        EventBus.post(
                            InputEvent(
                                4144,
                                null
                            )
                        )
                        EventBus.post(
                            InputEvent(
                                4143,
                                null
                            )
                        )
                    }

                    Res.string(R.string.jp2) -> {
                        EventBus.emit(
                            RoomActionEvent(
                                81929,
                                null
                            )
                        )
                    }

                    Res.string(R.string.jxb) -> {
                        EventBus.emit(
                            RoomActionEvent(
                                81930,
                                null
                            )
                        )
                    }

                    // 81935 is emitted first, then input event 4143.
                    Res.string(R.string.j7m) -> {
                        EventBus.emit(
                            RoomActionEvent(
                                81935,
                                null
                            )
                        )

                        EventBus.emit(
                            InputEvent(
                                4143,
                                null
                            )
                        )
                    }

                    Res.string(R.string.j14) -> {
                        EventBus.emit(
                            RoomActionEvent(
                                81936,
                                null
                            )
                        )
                    }

                    Res.string(R.string.j90) -> {
                        EventBus.emit(
                            RoomActionEvent(
                                81937,
                                null
                            )
                        )
                    }

                    Res.string(R.string.q4m) -> {
                        EventBus.emit(
                            RoomActionEvent(
                                81938,
                                null
                            )
                        )
                    }

                    Res.string(R.string.jqd) -> {
                        // The lifecycle owner is captured before routing, so the guide's scope is
                        // tied to the panel's owner.
                        val owner = panel.lifecycleOwner
                        // Anchors open the anchor task page, and everyone else opens the task
                        // center. Each path tracks its own event only for highlighted items, then
                        // sends 4143.
                        if (AppUtils.isAnchor()) {
                            val router: WebRouter = Services.get(WebRouter::class.java)
                            // A null room id is sent as -1.
                            val roomId = panel.roomModel.roomId.jf() as Int?
                            router.open(
                                panel.activity,
                                getAnchorTaskUrl(
                                    roomId ?: -1,
                                    panel.roomModel.ownerUid()
                                )
                            )
                            if (menuItem!!.isHighlighted()) {
                                MenuStats.anchorTaskEvent.track()
                            }
                            EventBus.emit(
                                InputEvent(
                                    4143,
                                    null
                                )
                            )

                            // The guide is shown at most once. The same key is used to read its
                            // content from prefs and to mark it shown, so both strings must stay
                            // identical.
                            if (GuideFlags.shouldShow()) {
                                GuideShower.show(
                                    JsonParser.parse(
                                        Prefs.read(StringDecoder.decode("mras_hcoa_etnk"))
                                    ),
                                    Scopes.of(owner)
                                )
                                GuideFlags.markShown(StringDecoder.decode("mras_hcoa_etnk"))
                            }
                        } else {
                            val router: TaskRouter = Services.get(TaskRouter::class.java)
                            router.open(
                                panel.activity,
                                panel.roomModel.roomName(),
                                panel.roomModel.liveId()
                            )
                            if (menuItem!!.isHighlighted()) {
                                MenuStats.taskEvent.track()
                            }
                            SignalPoster.post(
                                4143,
                                null
                            )
                        }
                    }

                    Res.string(R.string.jdq) -> {
                        Analytics.logEvent(
                            StringDecoder.decode("ucikic_tll")
                        )
                        LinkDialog.show(
                            panel.activity,
                            StringDecoder.decode("utli")
                        )
                        SignalSender.send(
                            4143,
                            null
                        )
                    }

                    Res.string(R.string.jm1) -> {
                        val provider: UrlProvider? = AppJoint.getService(UrlProvider::class.java)
                        // A missing provider or a null URL for key 1 leaves the click with no
                        // effect.
                        if (provider != null) {
                            val url = provider.urlFor(1)
                            if (url != null) {
                                val router: WebRouter = Services.get(WebRouter::class.java)
                                router.open(
                                    panel.activity,
                                    url
                                )
                            }
                        }
                    }

                    Res.string(R.string.ja6) -> {
                        MenuStats.refreshEvent.track()

                        // The refresh task starts only when a network is available. When offline,
                        // a toast is shown and nothing is launched.
                        if (!NetworkUtil.isNetAvailable(AppContext.context)) {
                            Toasts.showRes(R.string.qxy)
                        } else {
                            Launcher.launch(
                                Scopes.of(panel.lifecycleOwner),
                                Dispatchers.background,
                                null,
                                NetworkActionTask(panel, null),
                                2
                            )
                        }
                    }

                    Res.string(R.string.q9q) -> {
                        // A null room id is passed to the dialog as -1. The analytics call logs
                        // the raw value's toString() instead.
                        val roomId = panel.roomModel.roomId.jf() as Int?
                        RankDialog.show(
                            panel.activity.supportFragmentManager,
                            roomId ?: -1,
                            StringDecoder.decode("fermilov_")
                        )
                        Analytics.logValue(
                            StringDecoder.decode("ccikl"),
                            panel.roomModel.roomId.jf()
                                .toString()
                        )
                    }

                    Res.string(R.string.jb0) -> {
                        // Tracked before any check, so offline clicks count too.
                        MenuStats.videoEvent.track()
                        // When video is not active this starts VideoActionTask, but only with a
                        // network connection. Otherwise a toast is shown.
                        if (panel.videoActive) {
                            val activity = panel.activity
                            val liveId = panel.roomModel.liveId()
                            val roomId = panel.roomModel.roomId.jf() as Int?
                            val mode = panel.roomModel.roomMode().toString()
                            if (!ActivityChecks.isInvalid(activity)
                                && activity != null
                            ) {
                                val manager = activity.supportFragmentManager
                                if (manager != null) {
                                    // An existing fragment under the tag takes the Dz path.
                                    // Otherwise a new VideoControlFragment is built with liveId,
                                    // the room id (0 when null) and the mode, and is added under
                                    // that same tag. The tags used at lookup and add must stay
                                    // identical.
                                    val transaction = androidx.fragment.app.L(manager)
                                    val fragment =
                                        manager.aa4(StringDecoder.decode("EedakPgonciDilM"))
                                    if (fragment != null) {
                                        transaction.Dz(fragment)
                                    } else {
                                        val videoControlFragment: Fragment =
                                            VideoControlFragment()
                                        val bundle = Bundle()
                                        bundle.putString(
                                            StringDecoder.decode("k_vied_yile"),
                                            liveId
                                        )
                                        bundle.putInt(
                                            StringDecoder.decode("reomytop_"),
                                            roomId ?: 0
                                        )
                                        bundle.putString(
                                            StringDecoder.decode("meoeytdp_"),
                                            mode
                                        )
                                        videoControlFragment.arguments =
                                            bundle
                                        transaction.oN(
                                            0,
                                            videoControlFragment,
                                            StringDecoder.decode("EedakPgonciDilM"),
                                            1
                                        )
                                    }
                                    transaction.p3(
                                        true,
                                        true
                                    )
                                }
                            }
                        } else {
                            if (!NetworkUtil.isNetAvailable(AppContext.context)) {
                                Toasts.showRes(R.string.qxy)
                            } else {
                                Launcher.launch(
                                    Scopes.of(panel.lifecycleOwner),
                                    Dispatchers.background,
                                    null,
                                    VideoActionTask(panel, null),
                                    2
                                )
                            }
                        }

                        // Logged on every click of this entry, whichever branch ran and even when
                        // no fragment transaction happened.
                        Analytics.logDetails(
                            StringDecoder.decode("plekcmckc_ii"),
                            panel.roomModel.roomId.jf()
                                .toString(),
                            panel.roomModel.liveId(),
                            panel.roomModel.roomMode()
                                .toString()
                        )
                    }

                    Res.string(R.string.jk4) -> {
                        EventBus.post(
                            RoomActionEvent(
                                81941,
                                null
                            )
                        )
                    }

                    Res.string(R.string.jrk) -> {
                        Launcher.launch(
                            Scopes.of(panel.lifecycleOwner),
                            Dispatchers.background,
                            null,
                            MoreMenuPanel.MenuActionTask(panel, null),
                            2
                        )
                    }

                    Res.string(R.string.q3y) -> {
                        // The member dialog opens only when the activity is valid, room info
                        // exists and its live key is non-null. Otherwise the click does nothing.
                        if (!ActivityChecks.isInvalid(panel.activity)) {
                            val info = panel.roomModel.roomInfo.jf()
                            if (info != null) {
                                val liveKey = info.liveKey()
                                if (liveKey != null) {
                                    val fragmentManager = panel.activity.supportFragmentManager
                                    // Primary role is checked before secondary; any other role
                                    // gets the third label.
                                    val pageFrom = if (panel.roomModel.isPrimaryRole()) {
                                        StringDecoder.decode("oenrw")
                                    } else if (panel.roomModel.isSecondaryRole()) {
                                        StringDecoder.decode("manager")
                                    } else {
                                        StringDecoder.decode("auicndee")
                                    }
                                    // Stays -1 when room info is absent on this second read.
                                    var pageSource = -1
                                    val currentInfo = panel.roomModel.roomInfo.jf()
                                    if (currentInfo != null) {
                                        pageSource = currentInfo.pageSource()
                                    }
                                    MemberDialog.show(
                                        fragmentManager,
                                        liveKey,
                                        pageFrom,
                                        pageSource,
                                        panel.roomModel.roomMode()
                                    )
                                }
                            }
                        }
                    }

                    Res.string(R.string.qi5) -> {
                        // The popup is rebuilt only when callTitle is non-null. If it is null, any
                        // popup stored earlier in callPopup is still shown below.
                        val callTitle = panel.callTitle
                        if (callTitle != null) {
                            val context = panel.context
                            val params = panel.roomParams
                            val fromCameo = params != null && params.isCameo()
                            val callOwner = MoreMenuPanel.OwnerCallListener(panel)
                            val callMember = MoreMenuPanel.MemberCallListener(panel)

                            val contentView = Inflaters.from(context)
                                .inflate(
                                    R.layout.m9w,
                                    null
                                )
                            val popupWindow = Popups.create(
                                context,
                                contentView
                            )
                            val title = PopupViews.setup(
                                popupWindow,
                                true,
                                true,
                                contentView,
                                R.id.hby
                            ) as TextView

                            val tvCallMember =
                                contentView.findViewById<TextView>(R.id.heo)
                            val tvCallOwner = contentView.findViewById<TextView>(R.id.h93)

                            title.text = callTitle
                            // Outside cameo rooms the owner option is hidden and the member option
                            // takes the restyled look.
                            if (!fromCameo) {
                                Visibility.hide(tvCallOwner)
                                tvCallMember.setBackgroundResource(R.drawable.bov)
                                tvCallMember.setTextColor(
                                    Res.color(
                                        R.color.fmb
                                    )
                                )
                            }
                            Views.onClick(tvCallMember, MemberCallClick(popupWindow, callMember))
                            Views.onClick(tvCallOwner, OwnerCallClick(popupWindow, callOwner))
                            panel.callPopup = popupWindow
                        }

                        val host: Activity = panel.activity
                        // Showing and reporting are skipped when the activity is destroyed or
                        // finishing. When they run, reporting happens even if callPopup is null.
                        if (!host.isDestroyed) {
                            if (!panel.activity.isFinishing) {
                                panel.callPopup?.show()
                                panel.reportPopup(StringDecoder.decode("shwo"))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Kind 2 configures GameTabsFragment tabs (the other kinds' PagerFragment branch is in
        // MultiListenerInternals: nothing constructs this class for them).
        when (this.kind) {
            2 -> {
                val fragment = target as GameTabsFragment
                val resId =
                    GameTabsFragment.TAB_TITLES.getOrNull(position)
                // A position with no title resource leaves the tab unconfigured.
                if (resId != null) {
                    TabStyler.inflateTabView(
                        fragment,
                        tab,
                        resId,
                        TabStyler.tabTextColor(false)
                    )
                }
            }
        }

    }

    override fun transform(param: Any?): Any? {
        // This role requires target to be a MessageDeleteHandler and the parameter to be a
        // MsgDeleteSelfOption. Any other value fails the cast.
        return MessageDeleteHandler.buildMessageFor(target as MessageDeleteHandler, param as MsgDeleteSelfOption)
    }
}
