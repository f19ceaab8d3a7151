/*
 * Implements LiveRoomActions by handing each call to app-wide singletons such as ActivityStack,
 * GiftRepository, AppRouter, DeviceState, CampaignDialogManager and UserRepository, and keeps no
 * state of its own. Several methods read the foreground activity from ActivityStack and act only
 * when it has the expected type, returning early otherwise. The gift panel work is the most
 * involved path: showGiftListIfNeeded, isOnChatFragmentVisible and onPrivateRoomMic all look up
 * one fragment through the same encoded tag, and onPrivateRoomMic either refills that
 * GiftPanelFragment or adds a new one. The upload entry points report through an aeF_2 callback;
 * perform and dispatch answer at once with a failed UploadStatus when FeatureFlags.isRestricted
 * holds.
 */
package app.bridge5

import account.AccountState
import actions.DialogActions
import actions.GiftUpdateListener
import actions.MatchActions
import analytics.StartupTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.FA
import androidx.lifecycle.GO
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.aeF_2
import live.audit.LiveRoomActions
import api.RouteCallback
import bus.AppEvents
import callstate.CallStatus
import campaign.PendingCampaign
import check.FeatureFlags
import com.prirerex.lib.images.LayoutInflaters
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.call.ShowMissedOutboundCallModel
import com.prirerex.lite.vibe.app.data.model.follow.AfterCallActionFollowData
import com.prirerex.lite.vibe.app.internal.dialog.CampaignDialogManager
import com.prirerex.lite.vibe.app.internal.dialog.CampaignDialogTask
import com.prirerex.lite.vibe.app.internal.dialog.CloseClickListener
import com.prirerex.lite.vibe.app.internal.dialog.CoinDialogEvents
import com.prirerex.lite.vibe.app.internal.dialog.ConfirmClickListener
import app.live.room5.PrinoLiaFragment
import com.prirerex.lite.vibe.app.internal.dialog.GuideDialogKt
import com.prirerex.lite.vibe.app.internal.dialog.TextDialogFactory
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import com.prirerex.lite.vibe.app.lib_commons.model.PayExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.model.web.UploadStatus
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CommonCampaignDialogCmd
import common.ActivityStack
import app.core4.Logger as AppLog
import common.Clipboards
import common.GuideActions
import common.ResHelper
import app.core4.ToastHelper as Toasts
import app.config16.ConfigHolder
import app.core.CoroutineLauncher
import core.IoDispatchers
import StringDecoder.StringDecoder
import data.FloatingPanels
import data.UserRepository
import dial.CallLauncher
import dialog.CommonDialog
import entry.EntryPage
import enums.EntryFrom
import enums.EntrySource
import errors.ExceptionLogHelper
import events.StateEvent
import follow.AfterCallFollowDialog
import gift.GiftMessageRepository
import gift.GiftRepository
import gift.GiftStatusHolder
import gift.TestGroupHolder
import giftevent.GiftPanelParams
import app.chat.GiftPanelFragment
import helper.GiftSelectionHelper
import app.live.MediaUploader
import launch.ActivityLauncher
import liveinfo.RoomInfoStore
import logging.ErrorLogHelper
import app.call.action.MissedCallDialog
import app.analytics3.PaymentLauncher
import app.ui3.CallStateTransferChain
import app.ui3.applyDefaults
import app.ui3.config
import app.ui3.setCamera
import app.settings4.CallScene
import service.AppRouter
import service.DeviceState
import service.FileLoadTask
import service.MatchTips
import service.SocialShare
import share.ShareSheet
import stream.StreamActivity
import stream.StreamState
import app.text.TextChecks
import tools.AppHelpers
import tools.PrefixLogger
import track.Tracker
import ui.call.screens.views.calling.CallingActivity
import ui.call.screens.views.summary.CallSummaryActivity
import ui.feature.main.MainActivity
import ui.feature.main.live.anchor.activities.AnchorActivity
import ui.feature.main.live.room.activities.RoomActivity
import ui.feature.main.live.room.activities.x29YnOkn3247a1s
import ui.feature.main.match.audio.AudioMatchActivity
import ui.feature.main.match.video.VideoMatchActivity
import app.game.web.SplashActivity as LaunchActivity
import ui.feature.main.module.screen.UserGiftActivity
import ui.feature.main.module.screen.WebActivity
import ui.feature.main.module.screen.album.SelectAlbumActivity
import ui.feature.main.module.screen.detail.UserDetailActivity
import viewext.ViewVisibility
import app.upload4.UploadViewModel
import wallet.WalletLauncher
import wallettype.WalletPage

/**
 * 将 [LiveRoomActions] 的调用转发给各业务模块
 */
class NavigatorBridge : LiveRoomActions {

    override fun showFollowAfterCall(activity: FragmentActivity, followData: AfterCallActionFollowData) {
        AfterCallFollowDialog.show(activity, followData)
    }

    override fun showGiftListIfNeeded() {
        val activity = ActivityStack.currentActivity
        // If there is no current activity, or it is not a FragmentActivity, the `?: return` ends
        // the call with no refresh. The tag passed here is the same encoded tag that
        // onPrivateRoomMic uses when it adds GiftPanelFragment.
        GiftRepository.refreshFragment(activity as? FragmentActivity ?: return, StringDecoder.decode("ggitrffa_"))
    }

    override fun ensureRoomLaunched() {
        // The launch activity starts only when no MainActivity is on the stack. It gets -1 and the
        // application instance, so it can start even when no foreground activity is available.
        if (!ActivityStack.hasActivityOfClass(MainActivity::class.java)) {
            AppLog.error(StringDecoder.decode("dhqsal-sp"), StringDecoder.decode("thtsyasvcal i otpi"))
            LaunchActivity.launch(-1, DatingApplication.instance)
        }
    }

    override fun setTrackingEnabled(isEnable: Boolean) {
        // The flag is not stored here; it is posted on AppEvents as a StateEvent with code 4153,
        // and whichever subscriber handles that code acts on it.
        AppEvents.post(StateEvent(4153, isEnable))
    }

    override fun startSplash(activity: Context, seqId: String, from: Boolean) {
        // Opens WebActivity with the given id and flag, whatever the method name says.
        WebActivity.open(activity, seqId, from)
    }

    override suspend fun loadGiftsSuspend(
        roomId: String,
        isFullGift: Boolean,
        listener: aeF_2<*>
    ) {
        // The room's cache entry is set to null before loading, so getGiftInfoList returns null
        // for this key until something writes the entry again.
        GiftRepository.giftCache[roomId] = null
        GiftRepository.loadGifts(giftKey = roomId, isFull = isFullGift, result = listener)
    }

    override fun openSharePanel(activity: FragmentActivity, title: String, link: String) {
        Tracker.trackEvent(StringDecoder.decode("shwo"), StringDecoder.decode(""))
        ShareSheet.showActionSheet(
            activity,
            { type ->
                val shareText = "$title\n$link"
                if (type == "telegram") {
                    SocialShare.shareTextToApps(shareText)
                    Tracker.trackEvent(StringDecoder.decode("ccikl"), StringDecoder.decode("teearlmg"))
                } else if (type == "whatsapp") {
                    SocialShare.shareTextDefault(shareText)
                    Tracker.trackEvent(StringDecoder.decode("ccikl"), StringDecoder.decode("whtpaaps"))
                }
            },
            {
                // The copy action puts only the link on the clipboard, without the title, and then
                // shows a toast and logs a click.
                Clipboards.copy(activity, link)
                Toasts.showToast(ResHelper.getString(R.string.jgw))
                Tracker.trackEvent(StringDecoder.decode("ccikl"), ResHelper.getString(R.string.j_e))
            }
        )
    }

    override fun dismissPendingCampaigns() {
        // The dialog already on screen is dismissed first. The pending queue is then walked with
        // an explicit iterator, so entries can be removed during the loop without a
        // ConcurrentModificationException.
        val h = CampaignDialogManager.currentDialog
        if (h != null) CampaignDialogManager.dismiss(h)
        val iterator = CampaignDialogManager.pendingQueue.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // An entry leaves the queue only when its handler returns true for a false second
            // argument. Entries the handler rejects, and entries of any other type, stay queued.
            if (item is CommonCampaignDialogCmd) {
                if (CampaignDialogManager.handleCommon(item, false)) iterator.remove()
            }
            if (item is PendingCampaign) {
                if (CampaignDialogManager.handlePending(item, false)) iterator.remove()
            }
        }
    }

    override fun isMicOn(): Boolean = DeviceState.isMicOn()

    override fun openLink(activity: Context, url: String) {
        AppRouter.open(activity, url)
    }

    override fun isGiftPanelOpen(): Boolean {
        val activity = ActivityStack.currentActivity
        // The check compares the foreground activity's simple class name with a string literal
        // instead of using an `is` check. A null current activity yields false.
        return if (activity != null) activity.javaClass.simpleName == "x29YnOkn3247a1s" else false
    }

    override fun showGuide(data: GuideData) {
        // Any Exception from showing the guide is logged through ErrorLogHelper instead of
        // reaching the caller.
        try {
            GuideDialogKt.showGuide(data)
        } catch (e: Exception) {
            ErrorLogHelper.logError("selrdohvri uei aeGwLiorDog", StringBuilder(), e, AppLog, StringDecoder.decode("AcSpevrimppIel"))
        }
    }

    override fun startPay(
        activity: Context,
        extraInfo: PayExtraInfo?,
        eventScene: EventScene,
        scene: String
    ) {
        PaymentLauncher.launchPayment(activity, extraInfo, eventScene, scene)
    }

    override fun startCall(
        activity: FragmentActivity,
        targetUserId: String,
        isVideo: EventScene,
        callScene: CallScene,
        isVip: Boolean,
        matchEventName: String,
        timeoutSec: Int
    ) {
        // Forwards to CallLauncher and fills the positions this interface does not expose with
        // null or 0L. The EventScene named isVideo goes in as the fourth argument.
        CallLauncher.startCall(activity, targetUserId, null, isVideo, callScene, null, 0L, null, isVip, matchEventName, null, timeoutSec, null, null)
    }

    override fun perform(activity: FragmentActivity, lifecycleOwner: FA, callback: aeF_2<UploadStatus>) {
        // A restricted activity gets a failed UploadStatus at once, and no picker opens.
        if (FeatureFlags.isRestricted(activity)) {
            callback.tc(UploadStatus(false, StringDecoder.decode("uaoln dcelpca.")))
            return
        }
        // The single-image gallery picker gets applyDefaults first and then the explicit settings.
        // Because the assignments come later, they win over anything applyDefaults set for the
        // same fields.
        val selector = CallStateTransferChain.create(activity).openGallery(1)
        selector.applyDefaults()
        val config = selector.config
        config.selectionMode = 1
        config.isCompress = true
        config.isGif = false
        selector.setCamera(true)
        config.enableCrop = true
        // The pick result reaches callback through PickResultListener, which also holds
        // lifecycleOwner.
        selector.forResult(PickResultListener(lifecycleOwner, callback))
    }

    override fun dismissCoinDialog() {
        // Closing is done by posting Unit on CoinDialogEvents.dismissEvent; whatever observes that
        // event does the actual dismissal.
        CoinDialogEvents.dismissEvent.post(Unit)
    }

    override fun openOutboundCall(activity: Context, url: String) {
        // The url is logged with a prefix and then routed exactly as openLink routes it.
        PrefixLogger.logWithPrefix("serl aPgratut=", url, StringDecoder.decode("AcSpevrimppIel"))
        AppRouter.open(activity, url)
    }

    override fun getCurrentRoomTitle(): String = RoomInfoStore.currentTitle()

    override fun showLiveTipDialog(anchorInfo: Context) {
        // The parameter named anchorInfo is a Context. The layout is inflated without a parent and
        // wrapped in a dialog built by GuideActions.
        val rooInflate = LayoutInflaters.from(anchorInfo).inflate(R.layout.mhk, null)
        val dialog = GuideActions.buildDialog(anchorInfo, rooInflate)

        // The close view comes from CallStatus.findInDialog and is cast straight to ImageView. The
        // confirm view is looked up on the inflated root.
        val closeView = CallStatus.findInDialog(dialog, false, false, rooInflate, R.id.o1c) as ImageView
        closeView.setOnClickListener(CloseClickListener(closeView, dialog))
        val confirmView = rooInflate.findViewById<TextView>(R.id.tvConfirm)
        confirmView.setOnClickListener(ConfirmClickListener(confirmView, dialog))
        // The dialog is always built and wired, but it is tracked and shown only when
        // FeatureFlags.isUnavailable is false for this context.
        if (!FeatureFlags.isUnavailable(anchorInfo)) {
            Tracker.trackShow(StringDecoder.decode("shwo"))
            dialog.show()
        }
    }

    override fun showCampaignDialog(activity: FragmentActivity, source: String) {
        // CampaignDialogTask runs through CoroutineLauncher in a scope built from
        // activity.lifecycle, with the source string and null as its arguments.
        CoroutineLauncher.launch(
            GO.h1(activity.lifecycle),
            block = CampaignDialogTask(activity, source, null)
        )
    }

    override suspend fun isTestGroup(): Boolean = TestGroupHolder.checker.isInTestGroup()

    override fun isNetworkAvailable(): Boolean = DeviceState.isNetworkAvailable()

    override fun openSelectAlbum(activity: CallingActivity?) {
        // Because of the safe call, a null activity starts nothing.
        activity?.startActivity(Intent(activity, SelectAlbumActivity::class.java))
    }

    override suspend fun fetchUserInfo(userId: String): UserInfo? {
        return UserRepository.getUserInfo(userId)
    }

    override fun showTips(
        localUser: UserInfo,
        user: AnchorInfo,
        pageSource: String,
        targetFragment: MatchActions.CallStartAction
    ) {
        MatchTips.showTips(localUser, user, pageSource, targetFragment)
    }

    override fun isMicrophoneGranted(): Boolean = DeviceState.isMicGranted()

    override fun openRoomUrl(activity: Context, url: String, source: RouteCallback) {
        // Empty urls are ignored. Any other url is parsed, and it is dispatched only when its host
        // path equals the LiveRoom route value, so links to other routes are dropped without
        // notice.
        if (url.isEmpty()) return
        val routerInfo = AppRouter.parse(Uri.parse(url))
        if (routerInfo.getHostPath() == AppRouter.Route.LiveRoom.value()) {
            AppRouter.dispatch(routerInfo, activity, false, source)
        }
    }

    override fun isOnChatFragmentVisible(activity: FragmentActivity): Boolean {
        // The safe cast turns a missing fragment, or a fragment of another type under the shared
        // tag, into null. The result is then true only when a GiftPanelFragment exists and its
        // isPanelShowing is true.
        val giftPanelFragment = activity.getSupportFragmentManager()
            .findFragmentByTag(StringDecoder.decode("ggitrffa_")) as? GiftPanelFragment
        return giftPanelFragment != null && giftPanelFragment.isPanelShowing
    }

    override fun setGiftStatus(status: String) {
        GiftStatusHolder.update(status)
    }

    override fun openBrowser(context: FragmentActivity, name: String, tag: String, text: String) {
        // valueOf throws IllegalArgumentException when tag or text is not exactly the name of a
        // WalletPage or EntrySource constant, and nothing here catches it.
        WalletLauncher.openWallet(
            context, name,
            WalletPage.valueOf(tag),
            EntrySource.valueOf(text)
        )
    }

    override fun showMissedCall(activity: FragmentActivity, targetUserId: String, model: ShowMissedOutboundCallModel?) {
        // Nothing happens for an unavailable activity. The VIP test applies only while StreamState
        // is active, where userType "2" counts as VIP; with no active stream, isVip stays false.
        if (FeatureFlags.isUnavailable(activity)) return
        var isVip = false
        if (StreamState.isActive()) {
            isVip = AccountState.userType == "2"
        }
        val isPaymentPage = PaymentLauncher.isPaymentShowing(activity)
        val isEntry = activity is EntryPage
        // Any one of the three flags stops the dialog and logs all three plus the activity. For
        // example, an EntryPage activity with no active stream gives isVip=false,
        // isPaymentPage=false and isEntry=true, so the method returns here.
        if (isVip || isPaymentPage || isEntry) {
            AppLog.error(
                StringDecoder.decode("SillaMgeayiDoCsssdl"),
                StringDecoder.decode("rno oi:rreRymuaPttn") + isVip +
                    StringDecoder.decode(",eed=BsaaarrPi nTg") + isPaymentPage +
                    StringDecoder.decode(",gPba=Wseei") + isEntry + " " + activity
            )
            return
        }
        val supportFragmentManager = activity.getSupportFragmentManager()
        // If a fragment is already attached under the dialog tag, it is shown again instead of a
        // second MissedCallDialog being added.
        var x: androidx.fragment.app.FragmentTransaction? = if (supportFragmentManager != null) supportFragmentManager.beginTransaction() else null
        val fragment = supportFragmentManager?.findFragmentByTag(StringDecoder.decode("SillaMgeayiDoCsssdl"))
        if (fragment != null) {
            x?.show(fragment)
        } else {
            val missedCallDialog = MissedCallDialog()
            missedCallDialog.setArguments(Bundle().apply {
                putString(StringDecoder.decode("cc_ai_dltalhm"), targetUserId)
                // The model may be null; it is put into the arguments as it is, next to the target
                // user id.
                putParcelable(StringDecoder.decode("ma_ddasstei"), model)
            })
            x?.add(missedCallDialog, StringDecoder.decode("SillaMgeayiDoCsssdl"))
        }
        // commitAllowingStateLoss lets the transaction commit even after the activity has saved
        // its state, at the cost that the change may be lost if that state is restored.
        x?.commitAllowingStateLoss()
    }

    override fun dispatch(activity: FragmentActivity, callback: aeF_2<UploadStatus>) {
        // Restricted activities receive the same failed status that perform returns, and no
        // uploader is created.
        if (FeatureFlags.isRestricted(activity)) {
            callback.tc(UploadStatus(false, StringDecoder.decode("uaoln dcelpca.")))
            return
        }
        // ViewModelProvider scopes UploadViewModel to the activity, so repeated calls from the
        // same activity share one instance.
        val viewModel = ViewModelProvider(activity).get(UploadViewModel::class.java)
        val uploader = MediaUploader(activity.findViewById<View>(android.R.id.content), activity, viewModel)
        AppLog.d(StringDecoder.decode("AcSpevrimppIel"), StringDecoder.decode("dpeuoowia blV-qded"))
        val listener = UploadResultListener(callback, uploader)
        // mediaType 3, maxDuration 60 and the biz type are set on the uploader before start, so
        // start runs with these values.
        uploader.mediaType = 3
        uploader.maxDuration = 60
        uploader.bizType = StringDecoder.decode("f_wmo_bbserj")
        uploader.start(listener)
    }

    override fun isSelfInAnchorProfile(): Boolean {
        // UserDetailActivity is checked first. If one is on the stack, its answer is final, and a
        // null userInfo gives false without consulting AnchorActivity.
        val detailActivity = ActivityStack.findActivityOfClass(UserDetailActivity::class.java)
        if (detailActivity != null && detailActivity is UserDetailActivity) {
            return detailActivity.userInfo?.isLivingStatus() ?: false
        }
        val anchorActivity = ActivityStack.findActivityOfClass(AnchorActivity::class.java)
        if (anchorActivity != null && anchorActivity is AnchorActivity) {
            return anchorActivity.anchorUser?.isLivingStatus() ?: false
        }
        return false
    }

    override suspend fun refreshCoins(coinValue: String, pageSource: String, reason: String) {
        ConfigHolder.api().updateCoins(coinValue, pageSource, reason)
    }

    override fun startGiftPanel(activity: FragmentActivity, targetUserId: String, payExtra: Int, pageSource: String, triggerEvent: String, posSource: String, isPraised: Boolean) {
        UserGiftActivity.start(activity, targetUserId, payExtra, pageSource, triggerEvent, posSource, isPraised)
    }

    override suspend fun fetchUser(callback: String): UserInfo? {
        return UserRepository.fetchUser(callback)
    }

    /**
     * Dismissal of the gift panel triggers no action here.
     */
    override fun onGiftPanelDismissed() {}

    override fun createDialog(id: FragmentActivity, immersive: String, start: DialogCallback, dialogIntent: DialogActions.NoopDialogAction): CommonDialog {
        return TextDialogFactory.create(id, immersive, start, dialogIntent)
    }

    override fun openTargetActivity(activity: FragmentActivity) {
        ActivityLauncher.startActivity(activity, MainActivity::class.java, null)
    }

    override fun openUserActivity(activity: Context, userId: String, targetUrl: EntrySource, targetFragment: String, hostPath: String, homePath: EntryFrom?) {
        // When the user's properties report deleted, a toast is shown and nothing opens. Null
        // properties make the comparison false, so navigation goes ahead.
        if (UserRepository.getProperties(userId)?.isDeleted() == true) {
            Toasts.showMessage(ResHelper.getString(R.string.q7q))
            return
        }
        val intent = Intent(activity, UserDetailActivity::class.java).apply {
            putExtra(StringDecoder.decode("eeaxi_drsutr_"), userId)
            putExtra(StringDecoder.decode("etrcre_nntxaae"), targetUrl)
            putExtra(StringDecoder.decode("ecenrorora_hctx_av"), targetFragment)
            putExtra(StringDecoder.decode("ecer_woortvnal_xaoc_rh"), hostPath)
            // homePath is passed by its enum name, and only when it is non-null; the other three
            // values always go into the intent.
            if (homePath != null) putExtra(StringDecoder.decode("ebxrt_taa"), homePath.name)
        }
        // Any failure of startActivity is caught by runCatching and logged, so the caller never
        // sees it.
        kotlin.runCatching { activity.startActivity(intent) }.onFailure { e ->
            ExceptionLogHelper.logFailure("errr:o", StringBuilder(), e, AppLog, StringDecoder.decode("UAfnotrecIs"))
        }
    }

    override fun onPrivateRoomMic(params: GiftPanelParams) {
        val activity = ActivityStack.currentActivity
        if (activity == null) return
        // The panel opens only over a StreamActivity or a PrivateRoomActivity. The cast to
        // FragmentActivity below relies on both being FragmentActivity subclasses.
        if (activity !is StreamActivity && activity !is PrivateRoomActivity) return
        // All floating panels are hidden before the gift panel is shown or created.
        FloatingPanels.hideAll()
        val fragmentActivity = activity as FragmentActivity
        val tag = StringDecoder.decode("ggitrffa_")
        val fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(tag)
        val flMiniComponentFragment = activity.findViewById<ViewGroup>(params.containerId)
        // Reuse path: an existing GiftPanelFragment is refilled from params and revealed, not
        // recreated.
        if (fragment is GiftPanelFragment) {
            ViewVisibility.reveal(flMiniComponentFragment, onShown = GroupVisibleAction(flMiniComponentFragment))
            val giftPanelFragment = fragment
            val orientation = giftPanelFragment.screenOrientation()
            // isPortrait is true whenever the requested orientation differs from the panel's
            // current one. For example, params.orientation 1 against screenOrientation() 2 gives
            // true, which leads to applyOrientation and a reload further down.
            val isPortrait = params.orientation != orientation
            giftPanelFragment.currentRoomId = params.roomId
            giftPanelFragment.currentMicUser = params.micUser
            giftPanelFragment.currentGiftIndex = params.giftIndex
            giftPanelFragment.currentTabTag = params.tabTag
            giftPanelFragment.currentExtraInfo = params.extraInfo
            giftPanelFragment.currentSourceTag = params.sourceTag
            // The requested orientation is also written into the fragment's arguments under an
            // encoded key, but only if the fragment has arguments.
            giftPanelFragment.arguments?.putInt(StringDecoder.decode("siantri_cx__fnte_ceoideofltg"), params.orientation)
            val portraitMask = giftPanelFragment.activity?.findViewById<View>(params.effectContainerId) as ViewGroup?
            giftPanelFragment.effectHelper?.update(portraitMask, giftPanelFragment.hostId, params.roomId, params.micUser, giftPanelFragment.hostName, params.giftIndex)
            // A giftIndex of -1 or less means no preselection. Otherwise a GiftSelectionHelper is
            // created on first need and selects that index, with portrait given as the negation of
            // isLandscape.
            if (params.giftIndex > -1) {
                if (giftPanelFragment.selectionHelper == null) {
                    giftPanelFragment.selectionHelper = GiftSelectionHelper(giftPanelFragment.rootView, giftPanelFragment)
                }
                giftPanelFragment.selectionHelper?.select(params.giftIndex, params.sourceTag, params.micUser, !giftPanelFragment.isLandscape())
            }
            // Setting isPanelShowing here is what makes isOnChatFragmentVisible report true from
            // now on.
            giftPanelFragment.isPanelShowing = true
            giftPanelFragment.updateHeader()
            giftPanelFragment.updateReceiver()
            if (isPortrait) giftPanelFragment.applyOrientation()
            if (isPortrait) {
                giftPanelFragment.orientationChanged = true
                giftPanelFragment.reloadPanel()
            }
            val tabTag = params.tabTag
            // With a null or blank tabTag, either the special tab is selected, or the first tab
            // and page 0 are. The method then returns, so the tag search below never runs in that
            // case.
            if (tabTag == null || TextChecks.isBlank(tabTag)) {
                if (params.selectSpecialTab) {
                    giftPanelFragment.specialTab?.select()
                } else {
                    val tabLayout = giftPanelFragment.tabLayout
                    if (tabLayout != null && tabLayout.getTabCount() > 0) {
                        tabLayout.selectTab(tabLayout.getTabAt(0))
                    }
                    giftPanelFragment.selectPage(0)
                }
                return
            }
            // 按标签找到对应的页签并选中
            val currentTag = giftPanelFragment.currentTabTag
            // currentTabTag was just copied from params.tabTag, so at this point it holds the same
            // non-blank value that passed the check above.
            if (currentTag != null && !TextChecks.isBlank(currentTag)) {
                val tabLayout = giftPanelFragment.tabLayout
                if (tabLayout != null) {
                    for (i in 0 until tabLayout.getTabCount()) {
                        val tabAt = tabLayout.getTabAt(i)
                        // String.valueOf turns a null tab tag into "null". For example, with tabs
                        // tagged "a" and "b" and tabTag "b", index 1 is selected and the loop
                        // stops.
                        if (java.lang.String.valueOf(tabAt?.tag) == giftPanelFragment.currentTabTag) {
                            tabLayout.getTabAt(i)?.select()
                            break
                        }
                    }
                    // Tab content is refreshed only when a tab layout exists; with no tab layout,
                    // the method simply ends.
                    giftPanelFragment.refreshTabContent()
                    return
                }
            }
        } else {
            // Creation path: the container is concealed, and the panel is added or shown under the
            // shared tag.
            ViewVisibility.conceal(flMiniComponentFragment)
            AppLog.error(StringDecoder.decode("dq-gift"), StringDecoder.decode("stf loew f=rna2migoPh") + params.sourceTag)
            val GIFT_FRAGMENT_TAG = StringDecoder.decode("ggitrffa_")
            val bundle = GiftPanelArguments(params)
            val fragmentManager = fragmentActivity.getSupportFragmentManager()
            val beginTransaction = fragmentManager.beginTransaction()
            val existing = fragmentManager.findFragmentByTag(GIFT_FRAGMENT_TAG)
            // Because the earlier lookup did not find a GiftPanelFragment, a non-null result here
            // is some other fragment under the same tag, and it is shown instead of a panel being
            // added.
            if (existing != null) {
                beginTransaction.show(existing)
            } else {
                // The new panel is added into params.containerId, with arguments built by
                // GiftPanelArguments(params).invoke().
                beginTransaction.add(
                    params.containerId,
                    GiftPanelFragment::class.java, bundle.invoke() as Bundle,
                    GIFT_FRAGMENT_TAG
                )
            }
            beginTransaction.commitAllowingStateLoss()
        }
    }

    override fun trackStartup() {
        // The StartupTracker instance is not kept, so any effect comes from its construction with
        // the application instance.
        StartupTracker(DatingApplication.instance)
    }

    /**
     * Returns a new list of these eight activity classes on each call.
     */
    override fun getAllowedActivities(): ArrayList<Class<*>> = AppHelpers.toArrayList(
        x29YnOkn3247a1s::class.java,
        RoomActivity::class.java,
        AudioMatchActivity::class.java,
        VideoMatchActivity::class.java,
        CallingActivity::class.java,
        LaunchActivity::class.java,
        CallSummaryActivity::class.java,
        PrivateRoomActivity::class.java
    )

    override fun updateGiftMessage(roomId: String, userId: String, refreshTabList: GiftUpdateListener) {
        GiftMessageRepository.sendGiftMessage(roomId, userId, listener = refreshTabList)
    }

    override fun getGiftInfoList(giftCacheKey: String): List<GiftInfo>? {
        // Unchecked cast of the cache entry. It returns null when the key is absent or after
        // loadGiftsSuspend has cleared it.
        return GiftRepository.giftCache[giftCacheKey] as List<GiftInfo>?
    }

    override fun createPrinoLiaPresenter(giftCacheKey: String, userStreamSeqId: String): PrinoLiaFragment {
        val fragment = PrinoLiaFragment()
        // Two query parameters are appended to GIFT_WALL_URL in turn: giftCacheKey by the inner
        // call first, then userStreamSeqId.
        val url = AppHelpers.appendQuery(
            AppHelpers.appendQuery(WebActivity.GIFT_WALL_URL, StringDecoder.decode("live_id"), giftCacheKey),
            StringDecoder.decode("bdul_tlie"),
            userStreamSeqId
        )
        fragment.url = url
        return fragment
    }

    override fun onFilePicked(activity: FragmentActivity, path: Uri, lifecycleOwner: FA, callback: aeF_2<UploadStatus>) {
        // FileLoadTask runs on the IO dispatcher in a scope tied to lifecycleOwner, and it
        // receives the uri, the activity and the callback.
        CoroutineLauncher.launch(
            lifecycleOwner,
            IoDispatchers.io,
            block = FileLoadTask(path, activity, callback, null)
        )
    }
}
