package app.splash2

import com.netease.nimlib.biz.stream.MessageDeleteHandler
import com.netease.nimlib.util.CollectionUtils
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption
import albumquery.OnQueryAllAlbumResultListener
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.util.ListenerSet
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMediaFolder
import executors.TaskExecutor
import mediatasks.LoadAllMediaTask
import medialoader.LoadPageTask
import medialoader.MediaPageLoader
import pagecallback.MediaPageCallback
import pager.PagerFragment
import app.ui14.BaseDialogFragment
import rewards.RewardDialog
import search.SearchPanel
import textutil.TextNormalizer
import urlresolve.UrlResolver
import urltemplate.TemplateLog
import urltemplate.UrlTemplate
import sdkconfig.SdkConfig
import android.view.View
import com.prirerex.lite.vibe.app.R
import app.core4.ClickUtils as Views
import StringDecoder.StringDecoder
import helpers.AppUtils
import app.adapter.ContentAdapterBase as QuickAdapter
import app.tabs2.TabViews as TabStyler
import com.google.android.material.tabs.TabLayout
import app.ui12.ActivityHelper as ActivityChecks
import analytics.Analytics
import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.context3.AppContext
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.images.Inflaters
import com.prirerex.lite.vibe.app.lib_commons.model.web.getAnchorTaskUrl
import com.netease.nim.base.common.util.NetworkUtil
import common.GuideFlags
import common.Logs
import common.Popups
import app.core4.AppResources as Res
import app.core4.ToastHelper as Toasts
import app.core.AppDispatchers as Dispatchers
import app.launch2.Launcher
import dialogs.LinkDialog
import dialogs.MemberCallClick
import dialogs.MemberDialog
import dialogs.OwnerCallClick
import dialogs.RankDialog
import feature.live.room.screen.primary.PrimaryRoomActivity
import feature.live.room.screen.secondary.SecondaryRoomActivity
import guide.GuideShower
import app.live.ctrl.ValueBox as InputEvent
import json.JsonParser
import moremenu.ControlPageCallback
import app.live.room3.LiveMenuPanel as MoreMenuPanel
import moremenu.NetworkActionTask
import moremenu.VideoActionTask
import liveevent.LiveEventPoster as SignalPoster
import popupviews.PopupViews
import prefs.Prefs
import roomevents.MoreMenuItem
import app.live.model2.ParamBinding as RoomActionEvent
import app.lifecycle.LifecycleScopes as Scopes
import service.Services
import taskcenter.TaskRouter
import tracking.MenuStats
import urlprovider.UrlProvider
import video.VideoControlFragment
import app.dialog.internal.ViewUtils as Visibility
import web.WebRouter
import app.event2.EventBus
import signals.SignalSender

/**
 * MultiListener's roles that nothing in the tree registers it for and that cannot compile against
 * the libraries' public API or name classes declared nowhere: the Gson object
 * constructor, the picture selector's album query result, the URL template resolver, the ExoPlayer
 * analytics event and download-requirements listener, the item-child click (reward dialog, search
 * panel), and onConfigureTab's branch for the kinds other than 2 (PagerFragment; only kind 2 is
 * constructed for tabs). Moved here unchanged, out of the build.
 */
class MultiListenerInternals(val target: Any, val kind: Int) : ListenerSet.Event<AnalyticsListener>,
    RequirementsWatcher.Listener, ObjectConstructor<Any?>, OnQueryAllAlbumResultListener,
    QuickAdapter.OnItemChildClickListener {

    /**
     * kind is not consulted here, and this role requires target to be a String.
     */
    override fun construct(): Any? {
        return ConstructorConstructor.jf(target as String)
    }

    /**
     * Target must be a PictureSelectorActivity. Nothing happens once it is finishing. A non-null
     * list loads the first page of the first folder, while null shows the empty state.
     */
    override fun onResult(list: List<*>?, isEmpty: Boolean) {
        val activity = target as PictureSelectorActivity
        if (!activity.isFinishing) {
            activity.GK = true
            if (list != null) {
                activity.asf.h1(list)
                // The value stored here is read back as the page passed to LoadPageTask, so this
                // first request always asks for page 1.
                activity.Kl = 1
                // The first folder can be absent. The tag then falls back to 0 and the bucket id
                // to -1.
                val folder: LocalMediaFolder? = activity.asf.cv(0)
                activity.Ui.setTag(R.id.m55, folder?.jh() ?: 0)
                activity.Ui.setTag(R.id.m58, 0)
                val bucketId: Long = folder?.h1() ?: -1L
                activity.aoC.setEnabledLoadMore(true)
                val loader = MediaPageLoader.getInstance(activity)
                val page = activity.Kl
                val callback = MediaPageCallback(activity)
                val pageSize = loader.config.pageSize
                TaskExecutor.execute(LoadPageTask(loader, bucketId, pageSize, page, pageSize, callback))
            } else {
                activity.bdD(R.drawable.k63, activity.getString(R.string.q0p))
                activity.avo()
            }
            // This runs whether or not a list arrived, as long as the activity is not finishing.
            if (activity.p3.chooseMode == 0) {
                TaskExecutor.execute(LoadAllMediaTask(activity))
            }
        }
    }

    /**
     * Returns null when the template fails validation against the settings. Otherwise it returns
     * the built URL as a string.
     */
    fun resolveUrl(url: String): String? {
        val resolver = target as UrlResolver
        val template = UrlTemplate.of(TextNormalizer.normalize(url, true))
        val config = resolver.source as SdkConfig
        val settings = config.settings
        // Binding comes before isValid, since validation reads the same settings the template was
        // bound with.
        template.bind(config.environment.context, settings)
        val result = if (!template.isValid(settings)) {
            TemplateLog.logger.warn(StringDecoder.decode("R   eegtoaoos vdlwynolomtlhlae airgdpi nna"))
            null
        } else {
            template
        }
        return result?.build()?.toString()
    }

    /**
     * This role requires target to be an AnalyticsListener.EventTime. Each listener is handed over
     * together with it.
     */
    override fun invoke(listener: AnalyticsListener) {
        DefaultAnalyticsCollector.bdD(target as AnalyticsListener.EventTime, listener)
    }

    override fun onRequirementsStateChanged(
        requirementsWatcher: RequirementsWatcher,
        stateChanges: Int
    ) {
        // This role requires target to be the DownloadManager. Every state change is forwarded
        // with the watcher that reported it.
        DownloadManager.h1(
            target as DownloadManager,
            requirementsWatcher,
            stateChanges
        )
    }

    override fun onItemChildClick(
        adapter: QuickAdapter,
        view: View,
        position: Int
    ) {
        // Kind 5 treats target as RewardDialog, and every other kind as SearchPanel.
        when (this.kind) {
            5 -> {
                val dialog: BaseDialogFragment = target as RewardDialog
                AppUtils.open(dialog.hostActivity)
            }
            else -> {
                val panel = target as SearchPanel
                // Debounced before searching. The clicked item must be a String, or the cast
                // fails.
                Views.disableClickBriefly(view)
                panel.search(adapter.getItem(position) as String, false)
            }
        }

    }

    /** onConfigureTab for the kinds other than 2. */
    fun configurePagerTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as PagerFragment
        val titles = fragment.titleResIds
        // Null titles, or a position past their end, leave the tab as created.
        if (titles != null) {
            val resId = titles.getOrNull(position)
            if (resId != null) {
                val style = TabStyler.tabTextColor(false)
                TabStyler.bindTabView(
                    fragment.layoutInflater,
                    tab,
                    resId,
                    false,
                    style,
                    0
                )
            }
        }
    }

    /**
     * onItemClick for the kinds other than 0, 1 and 4: the live-room more-menu (target MoreMenuPanel,
     * LiveMenuPanel). Nothing sets LiveMenuPanel.eventHandler or constructs MultiListener for it.
     */
    fun onMoreMenuItemClick(
        adapter: QuickAdapter,
        view: View,
        position: Int
    ) {
        when (this.kind) {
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

                        androidx.compose.runtime.fI.appendFlagAndLog(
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
}

/**
 * MultiListener's kind-13 role (CollectionUtils.Transformer) moved unchanged here: its only constructor call is in
 * nim's MessageDeleteHandler.collectDeleted, and nothing in the tree constructs MessageDeleteHandler.
 */
class MultiListenerTransformer(val target: Any, val kind: Int) : CollectionUtils.Transformer<Any?, Any?> {
    override fun transform(param: Any?): Any? {
        // This role requires target to be a MessageDeleteHandler and the parameter to be a
        // MsgDeleteSelfOption. Any other value fails the cast.
        return MessageDeleteHandler.buildMessageFor(target as MessageDeleteHandler, param as MsgDeleteSelfOption)
    }
}
