/*
 * Builds and shows the app's in-app guide and promo dialogs: a guide card for a live or party
 * room, a recharge bonus popup, and the start points for daily-task, monthly-card and countdown
 * dialogs. createGuideDialog picks one of several layouts from data.templateID and isPartyRoom and
 * records the chosen template type in typeRef. The same typeRef is shared with every click and
 * dismiss listener, so the analytics events they send carry that type. For layouts with a live
 * preview card it also wires a GuideEventHandler, a lifecycle observer and handleLiveChannelInfo,
 * which binds the room channel or reports straight away when that room is already joined.
 */
@file:JvmName("GuideDialogKt")

package com.prirerex.lite.vibe.app.internal.dialog

import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import app.analytics3.PaymentLauncher
import app.analytics4.EventBuilder
import app.call.preview.CallPreparationActivity
import app.call.preview.PrefixStore
import app.chat.activity.ChatActivity
import app.config15.ConfigReader
import app.config16.ConfigHolder
import app.core4.ActivityTracker
import app.core4.AppResources
import app.core4.Dialogs as DialogFactory
import app.core4.Logger
import app.dispatch2.AppUtils
import app.event2.EventBus
import app.game.web.SuperWinActivity.Launcher as SafeWebView
import app.guide.GuideCache
import app.home.HomeActivity
import app.image5.ImageLoader
import app.selnorel.DismissActionHandler
import app.levelinfo.LoginCancelListener
import app.lifecycleutil.LifecycleUtils
import app.live.RoomSession
import app.live.listeners.ChannelHelper
import app.live.listeners.EventCallback
import app.live.rtc.RtcManager
import app.message2.AnalyticsTracker
import app.model.data.IndexedFlag
import app.popup.PopupInfo
import app.popup.PopupType
import app.service.ServiceLocator
import app.text.SpanTextBuilder
import app.ui.TaggedRunnable
import app.ui12.ActivityHelper
import app.ui12.FeatureFlags
import app.ui12.KvStore
import app.ui14.RtlDialog
import app.util7.GuideTaskManager
import app.util8.ComposeUtils
import app.dialog.internal.ViewUtils
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.audit.EvnoTorState
import live.audit.LiveRoomService
import log.api.Analytics
import pay.net.MediaUtils
import util.log.LogUtils

/**
 * Starts true and is cleared by showOnce the first time it gets past its guard, so the first call
 * since process start ignores the stored same-day check.
 */
var firstShow = true
@JvmField
var pendingDismiss = false

/**
 * Avatar and card are toggled as opposites with visible/invisible, so the hidden view keeps its
 * space. Party rooms are left alone; templateID 0 switches the user views and any other id
 * switches the host views.
 */
fun updateCardVisibility(data: GuideData, userAvatarView: ImageView, userCard: CardView, hostAvatarView: ImageView, hostCard: CardView, showAvatar: Boolean) {
    if (!data.isPartyRoom) {
        if (data.templateID == 0) {
            FeatureFlags.ViewAndNetUtil.setVisibleOrInvisible(userAvatarView, showAvatar)
            FeatureFlags.ViewAndNetUtil.setVisibleOrInvisible(userCard, !showAvatar)
        } else {
            FeatureFlags.ViewAndNetUtil.setVisibleOrInvisible(hostAvatarView, showAvatar)
            FeatureFlags.ViewAndNetUtil.setVisibleOrInvisible(hostCard, !showAvatar)
        }
    }
}

fun reportAndDismiss(dialog: RtlDialog, data: GuideData, activity: FragmentActivity, typeRef: Ref.ObjectRef<String>) {
    // The dialog is dismissed before the live room activity starts, so its dismiss listener runs
    // before navigation.
    dialog.dismiss()
    val liveRoomService = ServiceLocator.get(LiveRoomService::class.java) as LiveRoomService
    // ownerUid is wrapped in a list because startLiveRoomActivity takes the owner ids as a list.
    val ownerUids = AppUtils.toArrayList(data.ownerUid)
    // The source string passed in depends on whether the guide came from a call end; the room type
    // and report extras come from the guide data.
    liveRoomService.startLiveRoomActivity(activity, null, StringDecoder.StringDecoder.decode(if (data.isFromCallEnd) "plnultoopayc_rpeo_t__pomsr" else "fdieog_rum"), data.roomType, ownerUids, 0, null, null, EvnoTorState(reportExt = data.reportExt))
    // A null roomGameId or liveID is replaced by a decoded default, so the event always gets seven
    // non-null fields; typeRef.element carries the template type set in createGuideDialog.
    AnalyticsTracker.RequestSender.sendSevenFieldsFive(StringDecoder.StringDecoder.decode("ccikl"), StringDecoder.StringDecoder.decode("jononiw_"), data.roomType.toString(), data.roomGameId ?: StringDecoder.StringDecoder.decode(""), data.ownerUid, data.liveID ?: StringDecoder.StringDecoder.decode(""), typeRef.element)
}

fun dismissAndTrackStart(dialog: RtlDialog, data: GuideData, typeRef: Ref.ObjectRef<String>) {
    // The channel is left before the dialog closes, so the preview stream is stopped before the
    // dismiss listeners run.
    ChannelHelper.leaveChannel(StringDecoder.StringDecoder.decode("daoigl"))
    dialog.dismiss()
    // runNextGuide(false) lets the queue of pending guides move on once this one is closed.
    GuideTaskManager.runNextGuide(false)
    AnalyticsTracker.RequestSender.sendSevenFieldsFive(StringDecoder.StringDecoder.decode("ccikl"), StringDecoder.StringDecoder.decode("csoel"), data.roomType.toString(), data.roomGameId ?: StringDecoder.StringDecoder.decode(""), data.ownerUid, data.liveID ?: StringDecoder.StringDecoder.decode(""), typeRef.element)
}

fun showOnce(activity: HomeActivity, source: String) {
    val lastShownAt = KvStore.getLong(StringDecoder.StringDecoder.decode("kcervad_pad_y_iy"))
    // Only once per day, except for the first call since start
    if (!firstShow && lastShownAt > 0L && MediaUtils.isSameDay(lastShownAt, System.currentTimeMillis()) || AppUtils.isCurrentUserInterviewee()) {
        return
    }
    // Cleared only after the guard passes, so a skipped call leaves the first-call exemption in
    // place.
    firstShow = false
    // Runs on the main dispatcher in the activity's lifecycle scope, so the load is cancelled if
    // the activity is destroyed.
    activity.lifecycle.coroutineScope.launch(Dispatchers.Main) { MonthlyCardLoader(source).load() }
}

/**
 * A null activity or popupInfo returns at once without building any view.
 */
fun showBonusPopup(activity: FragmentActivity?, popupInfo: PopupInfo?) {
    if (activity == null) {
        return
    }
    if (popupInfo == null) {
        return
    }
    val contentView = LayoutInflaterProvider.get(activity).inflate(R.layout.mav, null)
    // Dialog is created here but shown only further down, after the activity and review checks
    // pass.
    val dialog = DialogFactory.showCenterDialog(activity, contentView, false, margin = 0f)
    dialog.setCanceledOnTouchOutside(false)
    // Shared with the recharge click handler and DismissActionHandler; it is set true only when
    // the recharge button closes the dialog, so closing by the X leaves it false.
    val clicked = Ref.BooleanRef()
    val closeView = contentView.findViewById<ImageView>(R.id.o1c)
    val rechargeView = contentView.findViewById<TextView>(R.id.hhw)
    val periodView = contentView.findViewById<TextView>(R.id.hnj)
    val rewardView = contentView.findViewById<TextView>(R.id.hx9)
    val bonusView = contentView.findViewById<TextView>(R.id.hki)
    val leftIconView = contentView.findViewById<ImageView>(R.id.o61)
    val rightIconView = contentView.findViewById<ImageView>(R.id.o5o)
    val bannerView = contentView.findViewById<ImageView>(R.id.o__)
    ViewUtils.setClickHandler(closeView) { dialog.dismiss() }
    ViewUtils.setClickHandler(rechargeView) {
        clicked.element = true
        // The click event is sent before the dialog is dismissed and the web page opens.
        val clickEvent = EventBuilder(StringDecoder.StringDecoder.decode("aat__itccnemoag"))
        clickEvent.putParam(StringDecoder.StringDecoder.decode("soinbcaut_"), StringDecoder.StringDecoder.decode("ccikl"))
        Analytics.EventDispatcher.dispatch(clickEvent, false, 3)
        dialog.dismiss()
        // The page address is the configured server URL with the popup's web_url appended as it
        // is.
        val url = (ServiceLocator.get(ConfigReader::class.java) as ConfigReader).serverUrl + popupInfo.web_url
        SafeWebView.start(activity, url, true)
    }
    // Each line is built as a bold label followed by a value; the span is added after the label is
    // appended.
    val periodText = SpanTextBuilder.create()
    periodText.append(StringDecoder.StringDecoder.decode("Fhegee :rrra ec"))
    periodText.spanHolder.addSpan(StyleSpan(Typeface.BOLD))
    periodText.append(AppResources.getString(R.string.j3y))
    periodText.build()
    periodView.setText(periodText.text)
    // Reward and bonus text are filled only when content_list has two or more entries, taking
    // index 0 and 1; with fewer, those views keep their layout defaults.
    if (popupInfo.content_list.size >= 2) {
        val rewardText = SpanTextBuilder.create()
        rewardText.append(StringDecoder.StringDecoder.decode("Bwi:ar edsarc "))
        rewardText.spanHolder.addSpan(StyleSpan(Typeface.BOLD))
        rewardText.append(popupInfo.content_list[0] as CharSequence)
        rewardText.build()
        rewardView.setText(rewardText.text)
        val bonusText = SpanTextBuilder.create()
        bonusText.append(StringDecoder.StringDecoder.decode("Bonus: "))
        bonusText.spanHolder.addSpan(StyleSpan(Typeface.BOLD))
        bonusText.append(popupInfo.content_list[1] as CharSequence)
        bonusText.build()
        bonusView.setText(bonusText.text)
    }
    ImageLoader.loadResourceScaled(activity, leftIconView, R.mipmap.sri, 0)
    ImageLoader.loadResourceScaled(activity, rightIconView, R.mipmap.srp, 0)
    // The banner image comes from popupInfo.icon_url, while both side icons are fixed mipmap
    // resources.
    ImageLoader.loadTransformed(activity, bannerView, popupInfo.icon_url)
    dialog.setOnDismissListener(DismissActionHandler(clicked, 1))
    // If the activity is finishing or review mode is on, the dialog is built but never shown and
    // no show event is sent.
    if (!ActivityHelper.isFinishing(activity) && !ComposeUtils.isReviewEnabled()) {
        // The recharge start-notice popup is fetched in the lifecycle scope at the same time the
        // dialog appears.
        activity.lifecycle.coroutineScope.launch(Dispatchers.Main) {
            ConfigHolder.config.fetchPopup(PopupType.POPUP_TYPE_RECHARGE_ACTIVITY_START_NOTICE)
        }
        dialog.show()
        val showEvent = EventBuilder(StringDecoder.StringDecoder.decode("aat__itccnemoag"))
        showEvent.putParam(StringDecoder.StringDecoder.decode("soinbcaut_"), StringDecoder.StringDecoder.decode("shwo"))
        Analytics.EventDispatcher.dispatch(showEvent, false, 3)
    }
}

/**
 * Returns null only when the activity is null or invalid; otherwise it returns the dialog, whether
 * or not it was shown.
 */
fun createGuideDialog(activity: FragmentActivity?, data: GuideData, onClose: Function0<Unit>): RtlDialog? {
    if (activity != null && !ActivityHelper.isInvalid(activity)) {
        Logger.log(StringDecoder.StringDecoder.decode("xD-oiesrlshaUg"), StringDecoder.StringDecoder.decode("seliadgvGhiDowiLoeu"))
        val contentView = LayoutInflaterProvider.get(activity).inflate(R.layout.mfa, null)
        // Party rooms with templateID 1 use a 24f margin; every other case uses 30f.
        val dialog = DialogFactory.showCenterDialog(activity, contentView, margin = if (data.isPartyRoom && data.templateID == 1) 24f else 30f)
        dialog.setCanceledOnTouchOutside(false)
        val partyLayout = contentView.findViewById<ConstraintLayout>(R.id.dnf)
        val partyTitleView = contentView.findViewById<TextView>(R.id.hih)
        val partyOwnerView = contentView.findViewById<TextView>(R.id.hnj)
        val partyAvatarView = contentView.findViewById<ImageView>(R.id.o3q)
        val actionView = contentView.findViewById<TextView>(R.id.hh8)
        val compactLayout = contentView.findViewById<ConstraintLayout>(R.id.dnl)
        val compactTitleView = contentView.findViewById<TextView>(R.id.hic)
        val compactAvatarView = contentView.findViewById<ImageView>(R.id.o6b)
        val compactActionView = contentView.findViewById<View>(R.id.hzz)
        val bannerLayout = contentView.findViewById<ConstraintLayout>(R.id.dn9)
        val bannerTitleView = contentView.findViewById<TextView>(R.id.hif)
        val bannerAvatarView = contentView.findViewById<ImageView>(R.id.obk)
        val bannerActionView = contentView.findViewById<View>(R.id.hzy)
        val closeView = contentView.findViewById<ImageView>(R.id.o1c)
        val bannerCloseView = contentView.findViewById<ImageView>(R.id.o3z)
        val userLayout = contentView.findViewById<View>(R.id.dn6)
        val userNicknameView = contentView.findViewById<TextView>(R.id.hi6)
        val userDescView = contentView.findViewById<TextView>(R.id.hfr)
        val userTitleView = contentView.findViewById<TextView>(R.id.het)
        val userActionView = contentView.findViewById<View>(R.id.hz0)
        val userPreviewCard = contentView.findViewById<CardView>(R.id.d9s)
        val userVideoCard = contentView.findViewById<CardView>(R.id.d9v)
        val userAvatarView = contentView.findViewById<ImageView>(R.id.odx)
        val hostLayout = contentView.findViewById<View>(R.id.dnh)
        val hostPreviewCard = contentView.findViewById<CardView>(R.id.d9w)
        val hostVideoCard = contentView.findViewById<CardView>(R.id.d9o)
        val hostAvatarView = contentView.findViewById<ImageView>(R.id.odq)
        val hostActionView = contentView.findViewById<View>(R.id.hzw)
        // These Refs are filled by the template branches below and read by the listener objects,
        // so all of them see the same values.
        val previewCardRef = Ref.ObjectRef<CardView>()
        val videoCardRef = Ref.ObjectRef<CardView?>()
        val typeRef = Ref.ObjectRef<String>()
        // typeRef starts as a decoded default, so a templateID outside 0 to 2 shows no layout and
        // reports that default type.
        typeRef.element = StringDecoder.StringDecoder.decode("")
        val handledRef = Ref.BooleanRef()
        // Preview is hidden on call and chat screens, so only the static avatar is shown there.
        val hidePreview = activity is PrefixStore || activity is ChatActivity || activity is CallPreparationActivity
        val isCallBackLive = data.templateName == "call_back_live"
        val callBackRef = Ref.BooleanRef()
        callBackRef.element = isCallBackLive
        val templateID = data.templateID
        // Layout choice: id 0 gives the party layout for party rooms or the user layout otherwise;
        // id 1 gives the compact layout for party rooms or the host layout otherwise; id 2 gives
        // the banner whatever the room kind.
        if (templateID != 0) {
            if (templateID != 1) {
                if (templateID == 2) {
                    typeRef.element = StringDecoder.StringDecoder.decode("gemsa")
                    FeatureFlags.ViewAndNetUtil.setVisibleOrGone(bannerLayout, true)
                    bannerTitleView.setText(data.title)
                    // The banner has its own close button, so the shared close icon is hidden and
                    // only the banner one is shown.
                    FeatureFlags.ViewAndNetUtil.setVisibleOrGone(closeView, false)
                    FeatureFlags.ViewAndNetUtil.setVisibleOrGone(bannerCloseView, true)
                    ImageLoader.loadTransformed(activity, bannerAvatarView, data.ownerAvatar, 16f)
                }
            } else if (data.isPartyRoom) {
                typeRef.element = StringDecoder.StringDecoder.decode("glrsi")
                FeatureFlags.ViewAndNetUtil.setVisibleOrGone(compactLayout, true)
                compactTitleView.setText(data.title)
                ImageLoader.loadTransformed(activity, compactAvatarView, data.ownerAvatar, 8f)
            } else {
                typeRef.element = StringDecoder.StringDecoder.decode("plya")
                // The host layout always gets preview and video cards, even when hidePreview is
                // true.
                previewCardRef.element = hostPreviewCard
                videoCardRef.element = hostVideoCard
                FeatureFlags.ViewAndNetUtil.setVisibleOrGone(hostLayout, true)
                ImageLoader.loadTransformed(activity, hostAvatarView, data.ownerAvatar, 14f)
            }
        } else if (data.isPartyRoom) {
            typeRef.element = StringDecoder.StringDecoder.decode("ptrya")
            FeatureFlags.ViewAndNetUtil.setVisibleOrGone(partyLayout, true)
            partyTitleView.setText(data.title)
            val nickname = data.ownerNickname.orEmpty()
            // Nicknames longer than 16 characters are cut with MediaUtils.truncateString(16, …) and get
            // a suffix appended; shorter ones pass through unchanged.
            partyOwnerView.setText(AppResources.getFormattedString(R.string.jbl, if (nickname.length > 16) MediaUtils.truncateString(16, nickname) + StringDecoder.StringDecoder.decode("...") else nickname))
            ImageLoader.loadTransformed(activity, partyAvatarView, data.ownerAvatar, 8f)
        } else {
            // Logs whether this is the call-back-live template and whether the preview is hidden,
            // before the user layout is filled.
            Logger.log(StringDecoder.StringDecoder.decode("xD-oiesrlshaUg"), LogUtils.appendFlags("ic=kCLBaevsloTlia", StringBuilder(), isCallBackLive, ",Wadvs=whiniLoe", hidePreview))
            // The call_back_live template uses a different title, description and analytics type
            // from the regular user card.
            if (isCallBackLive) {
                typeRef.element = StringDecoder.StringDecoder.decode("ivtnei")
                userTitleView.setText(AppResources.getString(R.string.jd4))
                userDescView.setText(AppResources.getString(R.string.jhq))
            } else {
                typeRef.element = StringDecoder.StringDecoder.decode("shyia")
                userTitleView.setText(AppResources.getString(R.string.jd8))
                userDescView.setText(AppResources.getString(R.string.jhv))
            }
            userNicknameView.setText(data.ownerNickname)
            FeatureFlags.ViewAndNetUtil.setVisibleOrGone(userLayout, true)
            ImageLoader.loadTransformed(activity, userAvatarView, data.ownerAvatar, 14f)
            // With the preview hidden, both card Refs are cleared, so the live-preview setup below
            // is skipped for this layout.
            if (hidePreview) {
                FeatureFlags.ViewAndNetUtil.setVisibleOrInvisible(userAvatarView, true)
                FeatureFlags.ViewAndNetUtil.setVisibleOrInvisible(userPreviewCard, false)
                FeatureFlags.ViewAndNetUtil.setVisibleOrGone(userVideoCard, false)
                videoCardRef.element = null
                previewCardRef.element = null
            } else {
                FeatureFlags.ViewAndNetUtil.setVisibleOrInvisible(userAvatarView, true)
                FeatureFlags.ViewAndNetUtil.setVisibleOrGone(userVideoCard, true)
                previewCardRef.element = userPreviewCard
                videoCardRef.element = userVideoCard
            }
        }
        dialog.setOnDismissListener(CardCleanupDismissListener(previewCardRef, onClose))
        dialog.setOnCancelListener(LoginCancelListener(1, onClose))
        // Each layout's action view gets its own handler, and all of them get the same dialog,
        // data and typeRef. The two close icons get handlers that take no activity.
        ViewUtils.setClickHandler(actionView, GuideHideAction(dialog, data, activity, typeRef))
        ViewUtils.setClickHandler(compactActionView, GuideShowAction(dialog, data, activity, typeRef))
        ViewUtils.setClickHandler(bannerActionView, GuideFirstClick(dialog, data, activity, typeRef))
        ViewUtils.setClickHandler(userActionView, GuideThirdClick(dialog, data, activity, typeRef))
        ViewUtils.setClickHandler(hostActionView, GuideFourthClick(dialog, data, activity, typeRef))
        ViewUtils.setClickHandler(userLayout, GuideSecondClick(dialog, data, activity, typeRef))
        ViewUtils.setClickHandler(bannerCloseView, GuideSelectClick(dialog, data, typeRef))
        ViewUtils.setClickHandler(closeView, GuideClickAction(dialog, data, typeRef))
        val eventHandlerRef = Ref.ObjectRef<EventCallback>()
        val observerRef = Ref.ObjectRef<Any>()
        // These replace the listeners set above
        dialog.setOnDismissListener(LifecycleCardDismissListener(observerRef, eventHandlerRef, previewCardRef, onClose, activity))
        dialog.setOnCancelListener(CancelCallbackListener(onClose))
        if (!ActivityHelper.isFinishing(activity)) {
            // previewCardRef is set only for the host layout or for the user layout with the
            // preview shown; party, compact, banner and unknown templates skip this block.
            val previewCard = previewCardRef.element
            if (previewCard != null) {
                // The handler gets both user and host views, so it can switch avatar and card for
                // either layout once the preview state changes.
                eventHandlerRef.element = GuideEventHandler(previewCard, handledRef, callBackRef, videoCardRef, data, userAvatarView, userPreviewCard, hostAvatarView, hostPreviewCard)
                // The observer handle is kept in observerRef so LifecycleCardDismissListener can
                // remove it when the dialog closes.
                observerRef.element = LifecycleUtils.observe(activity.lifecycle, GuideLifecycleObserver(data, dialog, hidePreview, eventHandlerRef, userAvatarView, userPreviewCard, hostAvatarView, hostPreviewCard))
                EventBus.post(IndexedFlag(true, 1))
                // Only the host layout reaches this point with hidePreview true; in that case no
                // live channel is bound.
                if (!hidePreview) {
                    val eventCallback = eventHandlerRef.element as EventCallback?
                    if (eventCallback != null) {
                        handleLiveChannelInfo(data, eventCallback)
                    }
                }
            }
            dialog.show()
            // The pending guide is cleared only once the dialog is actually shown.
            GuideCache.pending = null
            // The show event carries the template type set above.
            AnalyticsTracker.RequestSender.sendSevenFieldsFive(StringDecoder.StringDecoder.decode("shwo"), StringDecoder.StringDecoder.decode(""), data.roomType.toString(), data.roomGameId ?: StringDecoder.StringDecoder.decode(""), data.ownerUid, data.liveID ?: StringDecoder.StringDecoder.decode(""), typeRef.element)
        } else {
            // On a finishing activity the guide queue moves on without showing anything, but the
            // unshown dialog is still returned.
            GuideTaskManager.runNextGuide(false)
            Logger.d(StringDecoder.StringDecoder.decode("xD-oiesrlshaUg"), StringDecoder.StringDecoder.decode("lktasyiclaitlalit e vgeiv "))
        }
        return dialog
    }
    // No runNextGuide here, unlike the finishing-activity path.
    Logger.e(StringDecoder.StringDecoder.decode("xD-oiesrlshaUg"), StringDecoder.StringDecoder.decode("selriaeL wihDogdoievonuGgid"))
    return null
}

fun replaceAndShow(activity: FragmentActivity, source: String, force: Boolean) {
    if (AppUtils.isCurrentUserInterviewee()) {
        return
    }
    // Any open daily-task dialog is dismissed and its static reference cleared before a new one is
    // fetched, so two are never stacked.
    val activeDialog = DailyTaskDialog.activeDialog
    if (activeDialog != null) {
        activeDialog.dismiss()
        DailyTaskDialog.activeDialog = null
    }
    // force is passed through to the fetcher unchanged; interviewees return before anything is
    // dismissed.
    activity.lifecycle.coroutineScope.launch(Dispatchers.Main) { DailyTaskDialogFetcher(source, force, activity).fetch() }
}

fun showGuideForCurrentActivity(data: GuideData) {
    // Guides are never shown over a payment screen; the call returns without queuing or retrying.
    if (PaymentLauncher.isPaymentActivity(ActivityTracker.currentActivity)) {
        Logger.e(StringDecoder.StringDecoder.decode("xD-oiesrlshaUg"), StringDecoder.StringDecoder.decode("selraaiaeehvgreeoBu dGiaiiwdo,LrgDgPdoTsinn"))
        return
    }
    val currentActivity = ActivityTracker.currentActivity
    val activity = currentActivity as? FragmentActivity
    if (activity != null && !ActivityHelper.isInvalid(activity)) {
        Logger.log(StringDecoder.StringDecoder.decode("xD-oiesrlshaUg"), StringDecoder.StringDecoder.decode("seltLgwDrvaeoodGtshiaiu i"))
        // EmptyAction is the close callback, so nothing extra runs on close when the guide opens
        // this way.
        createGuideDialog(activity, data, EmptyAction)
    } else {
        Logger.e(StringDecoder.StringDecoder.decode("xD-oiesrlshaUg"), StringDecoder.StringDecoder.decode("selyLgwDavleoodGedhiaiu i"))
        // When no usable FragmentActivity is in front, a TaggedRunnable carrying the data is
        // posted on the main handler with a 1000 ms delay.
        DatingApplication.instance!!.mainHandler.postDelayed(TaggedRunnable(data, 3), 1000L)
    }
}

fun handleLiveChannelInfo(data: GuideData, eventCallback: EventCallback) {
    Logger.e(StringDecoder.StringDecoder.decode("xD-oiesrlshaUg"), StringDecoder.StringDecoder.decode("sdaLerevtRretin"))
    val source = StringDecoder.StringDecoder.decode("fdieog_rum")
    val roomType = data.roomType
    val liveChannelInfo = data.liveChannelInfo
    // A fresh session is built from the guide's room type and channel info, with a fixed source
    // string.
    val session = RoomSession(source, roomType, null)
    session.channelInfo = liveChannelInfo
    val bindSource = StringDecoder.StringDecoder.decode("teyd_oivi_lepalg")
    Logger.d(StringDecoder.StringDecoder.decode("xanGesv-abraiLMeolglh"), StringDecoder.StringDecoder.decode("ledrveRine"))
    val channelState = ChannelHelper.channelState
    // The listener is set before binding or the direct call below, so every room event reaches
    // eventCallback.
    channelState.roomListener = eventCallback
    // Already in this room: report directly instead of binding again
    if (RtcManager.currentRoomId == session.channelInfo?.roomId) {
        val liveId = session.channelInfo?.liveId ?: StringDecoder.StringDecoder.decode("")
        // Event code 14 is sent with the anchor uid, which falls back to 0 when it is missing.
        eventCallback.onEvent(14, session.channelInfo?.anchorUidInt ?: 0, liveId)
    } else {
        channelState.bindRoom(session, bindSource)
    }
}

fun showCountdownDialog(activity: FragmentActivity, title: String, endTimeMillis: Long) {
    val fragmentManager = activity.supportFragmentManager
    val tag = StringDecoder.StringDecoder.decode("GtlhaagspriDouiLotC")
    // The tag lookup stops a second countdown dialog from being added while one is attached, and a
    // destroyed fragment manager is skipped entirely.
    if (!fragmentManager.isDestroyed && fragmentManager.findFragmentByTag(tag) == null) {
        // Title and end time are set as properties before show, so they are in place before the
        // fragment's lifecycle starts.
        val countdownDialog = ProfileViewModel()
        countdownDialog.title = title
        countdownDialog.endTimeMillis = endTimeMillis
        countdownDialog.show(fragmentManager, tag)
    }
}
