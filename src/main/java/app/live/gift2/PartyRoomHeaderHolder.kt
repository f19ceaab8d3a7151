/*
 * Drives the header strip of a party room: the circular avatar, the scrolling room name, and a
 * follow area that switches between a follow animation, a member animation and a fan-club icon.
 * Room info flows in through onRoomInfoUpdated, which binds the profile and then calls
 * refreshViews to choose which follow widget is visible. Clicks wired in bindView lead to
 * confirmOrJoinParty and then toggleMembership, which sends a follow or unfollow request and
 * writes the new status back into the shared room view model on success. Event-bus subscribers
 * take updates from other screens: fan level changes, profile edits and numbered room events.
 * bindView must run before any other method, because every view field is lateinit and is assigned
 * there.
 */
package app.live.gift2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import api.gson.ServiceFactory
import app.analytics4.EventBuilder
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import dialogs.DialogViews as DialogViewHelper
import app.dialog5.RoomBottomSheet.Launcher as FansClubDialog
import app.dialog5.MessageGuideDialog as FansClubGuideDialog
import app.dialog5.RoomTasksFragment.Navigator as FansClubJoinDialog
import app.dialog5.FansClueFragment as FansClubManageDialog
import app.dialog5.ItemGridFragment.Launcher as MemberEntranceDialog
import app.dialog5.EmbeddedFragment as PartyProfileDialog
import app.dispatch2.AppUtils
import app.event2.BindEventBus
import app.event2.AppEventBus as EventBusHelper
import org.greenrobot.eventbus.Subscribe
import app.ext.RequestExt
import app.dialog.internal.ViewUtils as ViewExt
import app.fans.event.FansLevelEvent
import app.http.RequestFactory
import app.error.ErrorInfo as ApiError
import app.image5.ImageLoader
import app.live.api.LiveApiService
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox as RoomEvent
import app.live.model2.LiveEntranceTypes
import app.live.ui.RoomTabDialog.Launcher as RoomMemberDialog
import app.message2.AnalyticsTracker
import app.notify.RoomNotifier
import trace.PageTracker
import app.model7.TaggedValueB as PartyRoomEvent
import log.api.Analytics as AnalyticsReporter
import app.analytics4.EventChain as AnalyticsHelper
import app.ui12.FeatureFlags
import app.core4.ClickUtils as ClickExt
import app.core4.DialogFactory
import app.core4.ToastHelper as Toaster
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.FansInfo
import com.prirerex.lite.vibe.app.lib_commons.widget.MarqueeTextView
import com.prirerex.lite.vibe.app.live.data.PartyProfileInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.bumptech.glide.Glide
import com.netease.nim.base.common.util.NetworkUtil
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class PartyRoomHeaderHolder(view: View, owner: LifecycleOwner) : RoomPresenter(view, owner) {
    /**
     * Assigned in bindView; reading this or the other view fields before bindView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var followIcon: ImageView
    lateinit var avatarImage: ImageView
    /**
     * Shown to viewers who neither follow the room nor are fan members; tapping it reports a click
     * and then starts the follow flow.
     */
    lateinit var primaryAnimation: LottieAnimationView
    /**
     * Shown once the viewer follows the room; tapping it opens the member-entrance dialog instead
     * of toggling the follow.
     */
    lateinit var secondaryAnimation: LottieAnimationView
    lateinit var marqueeName: MarqueeTextView

    override fun onRelease() {}

    /**
     * The views are refreshed even when no party profile is present, so the follow area still
     * matches the current follow state.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        val profile = info.getPartyProfile()
        if (profile != null) {
            bindPartyProfile(profile)
        }
        refreshViews()
    }

    fun confirmOrJoinParty() {
        // With no room params, there is no id to follow, so the call ends silently with no dialog
        // and no request.
        val roomId = roomParams?.roomId() ?: return
        if (viewModel.isFollowed()) {
            // Already followed: ask for confirmation before toggling
            val owner = activity
            val onConfirm: () -> Unit = { toggleMembership(roomId) }
            // Inflated with a null root, so the root's layout params are ignored and the dialog
            // supplies the container.
            val view = LayoutInflaterProvider.get(owner).inflate(R.layout.m9x, null)
            val dialog = DialogFactory.createDialog(owner, view)
            val tvCancel = DialogViewHelper.prepareAndFind(dialog, true, true, view, R.id.tvCancel) as TextView
            val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
            ClickExt.setOnClick(tvCancel) { dialog.dismiss() }
            ClickExt.setOnClick(tvConfirm) {
                dialog.dismiss()
                onConfirm()
            }
            // If the activity is finishing or gone, the dialog is built but never shown, so no
            // toggle can happen from it.
            if (!AppUtils.isActivityInvalid(owner)) {
                dialog.show()
            }
            return
        }
        toggleMembership(roomId)
    }

    /**
     * The branches are checked in a fixed order: owner, then simple mode, then followed, then fan
     * member, then everyone else. Because the followed check comes first, a viewer who both
     * follows and is a fan member sees the member animation, not the fan icon. For owners nothing
     * is touched, which keeps the fixed icon set up at the end of bindView.
     */
    fun refreshViews() {
        if (isRoomOwner()) {
            return
        }
        if (FeatureFlags.isSimpleMode()) {
            followIcon.visibility = View.GONE
            primaryAnimation.visibility = View.GONE
            secondaryAnimation.visibility = View.GONE
            return
        }
        if (viewModel.isFollowed()) {
            // Each animation is cancelled when hidden, so a Lottie view that is no longer visible
            // does not keep playing.
            primaryAnimation.cancelAnimation()
            primaryAnimation.visibility = View.GONE
            followIcon.visibility = View.GONE
            secondaryAnimation.visibility = View.VISIBLE
            secondaryAnimation.playAnimation()
        } else if (viewModel.isFansMember()) {
            primaryAnimation.visibility = View.GONE
            secondaryAnimation.visibility = View.GONE
            secondaryAnimation.cancelAnimation()
            primaryAnimation.cancelAnimation()
            followIcon.visibility = View.VISIBLE
            val requestManager = Glide.with(followIcon.context)
            // The member icon URL comes from the room's fan info, which other handlers replace or
            // clear, so this shows whatever icon was cached most recently.
            val memberIcon = viewModel.roomInfo.jf()?.fansInfo?.memberIcon
            requestManager.load(memberIcon).into(followIcon)
        } else {
            followIcon.visibility = View.GONE
            secondaryAnimation.visibility = View.GONE
            primaryAnimation.visibility = View.VISIBLE
            secondaryAnimation.cancelAnimation()
            primaryAnimation.playAnimation()
        }
    }

    fun toggleMembership(liveId: String) {
        // Without a network connection, only a toast is shown. No request is sent and the views
        // are left as they are.
        if (!NetworkUtil.isNetAvailable(activity)) {
            Toaster.show(R.string.qxy)
            return
        }
        refreshViews()
        // Whether to unfollow or follow is decided from the follow state at call time: a followed
        // viewer sends unfollowRoom, and anyone else sends followRoom.
        val request = RequestFactory.create(
            if (viewModel.isFollowed())
                ServiceFactory.create(LiveApiService::class.java, true, true)
                    .unfollowRoom(liveId, StringDecoder.decode("folewlro"))
            else
                ServiceFactory.create(LiveApiService::class.java, true, true)
                    .followRoom(liveId, StringDecoder.decode("folewlro"))
        )
        request.launch(launchScope, CoroutineStart.DEFAULT)
        request.successHandler.set(null) {
            // This is computed before the new status is written, so it is the inverse of the state
            // that chose the request: not followed gives 1, followed gives 0.
            val followStatus = if (!viewModel.isFollowed()) 1 else 0
            val roomInfoData = viewModel.roomInfo
            roomInfoData.jf()?.setFollowStatus(followStatus)
            // The same rule as the 4169 handler: any status other than 2 drops the cached fan
            // info.
            if (followStatus != 2) {
                roomInfoData.jf()?.fansInfo = null
            }
            // Broadcasts code 4165 with the updated follow flag so that other subscribers can
            // react to the change.
            EventBusHelper.post(RoomEvent(4165, viewModel.isFollowed()))
            refreshViews()
            // The guide dialog and the analytics report follow only a new follow, not an unfollow.
            if (viewModel.isFollowed()) {
                val owner = activity
                val roomLiveId = viewModel.liveId()
                val partyMode = viewModel.isPartyMode()
                val roomTag = viewModel.roomTag.jf() ?: StringDecoder.decode("")
                // A missing room mode is passed on as -1 to both the dialog arguments and the
                // report.
                val roomMode = viewModel.roomModeValue.jf() ?: -1
                val sceneType = viewModel.sceneType()
                if (!AppUtils.isActivityInvalid(owner)) {
                    val fragmentManager = owner.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    // The dialog is looked up by tag first, so a second success reuses and shows
                    // the existing instance instead of stacking a duplicate.
                    val fragment = fragmentManager.findFragmentByTag(StringDecoder.decode("FGluabgdCaiDosiunel"))
                    val guideDialog = fragment as? FansClubGuideDialog
                    if (guideDialog != null) {
                        transaction.show(guideDialog)
                        guideDialog.onDismissCallback = null
                    } else {
                        val newDialog = FansClubGuideDialog()
                        val bundle = Bundle()
                        bundle.putString(StringDecoder.decode("k_vied_yile"), roomLiveId)
                        bundle.putBoolean(StringDecoder.decode("iorp__isessmneeu_"), partyMode)
                        bundle.putString(StringDecoder.decode("aiudcron_h"), roomTag)
                        bundle.putInt(StringDecoder.decode("reomytop_"), roomMode)
                        bundle.putInt(StringDecoder.decode("meoeytdp_"), sceneType)
                        newDialog.arguments = bundle
                        newDialog.onDismissCallback = null
                        transaction.add(newDialog, StringDecoder.decode("FGluabgdCaiDosiunel"))
                    }
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // has saved its state, where a plain commit would throw.
                    transaction.commitAllowingStateLoss()
                }
                AnalyticsTracker.reportEvent(
                    StringDecoder.decode("aoru_o_einofmwlna_oorlbd"),
                    PageTracker.currentPage(),
                    StringDecoder.decode("romo"),
                    viewModel.liveId(),
                    viewModel.roomModeValue.jf().toString(),
                    viewModel.roomTag.jf() ?: StringDecoder.decode("")
                )
            }
            RoomNotifier.notify(4177, null)
        }
        // Errors are swallowed with no message, so after a failed request the views stay as
        // refreshViews left them before sending.
        request.errorHandler.set(null) { _: ApiError -> }
        RequestExt.bind(request, activity)
    }

    fun bindPartyProfile(info: PartyProfileInfo) {
        // The avatar is loaded as a circle, with a mipmap fallback image.
        ImageLoader.load(context, avatarImage, info.avatar, R.mipmap.st5, circle = true)
        marqueeName.text = info.name
        // A scrolling TextView only runs its marquee while it is selected, so isSelected is set as
        // well as enabling the marquee.
        marqueeName.isSelected = true
        marqueeName.setMarquee(true)
    }

    /**
     * Opens the room panel with the live id, the viewer's manager flag, party mode, the room mode
     * (-1 when absent) and the scene type.
     */
    fun showRoomPanel() {
        FansClubDialog.show(
            activity,
            viewModel.liveId(),
            0,
            isRoomAdmin(),
            viewModel.isPartyMode(),
            viewModel.roomModeValue.jf() ?: -1,
            viewModel.sceneType()
        )
    }

    /**
     * The annotation delivers the event on the main thread, so the view changes below need no
     * thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFansLevelUpdateEvent(event: FansLevelEvent) {
        val liveId = viewModel.liveId()
        // Level events for any other live id are ignored, so one room's update never changes
        // another room's header.
        if (event.liveId != liveId) {
            return
        }
        val roomInfoData = viewModel.roomInfo
        val fansInfo = roomInfoData.jf()?.fansInfo
        val icon = event.icon
        val level = event.level
        // With no cached fan info, a new FansInfo is created from the event. Otherwise the
        // existing object is updated in place, so holders of that same object see the new level
        // and icon.
        if (fansInfo == null) {
            roomInfoData.jf()?.fansInfo = FansInfo(level, icon)
        } else {
            val currentFansInfo = roomInfoData.jf()?.fansInfo
            if (currentFansInfo != null) {
                currentFansInfo.memberLevel = level
                currentFansInfo.memberIcon = icon
            }
        }
        // The icon is shown directly without refreshViews, so it appears even if the follow or
        // simple-mode state would otherwise hide it.
        Glide.with(followIcon.context).load(icon).into(followIcon)
        ViewExt.visible(followIcon)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: PartyRoomEvent) {
        val code = event.code
        if (code != 4165) {
            if (code == 77843) {
                val data = event.data
                if (data is PartyProfileInfo) {
                    val profile = viewModel.roomInfo.jf()?.getPartyProfile()
                    // Without a current profile, the edited data is dropped rather than stored.
                    if (profile != null) {
                        profile.name = data.name
                        profile.avatar = data.avatar
                        profile.notice = data.notice
                        bindPartyProfile(profile)
                    }
                }
            }
        } else {
            refreshViews()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: RoomEvent) {
        val data = event.data
        when (event.code) {
            // Only a true payload starts the follow flow; that path reports the click with "1",
            // where the primary-animation tap reports "0".
            4164 -> if (data as Boolean) {
                confirmOrJoinParty()
                AnalyticsTracker.reportClick(
                    StringDecoder.decode("ccikl"),
                    viewModel.roomTag.jf() ?: StringDecoder.decode(""),
                    StringDecoder.decode("1"),
                    viewModel.sceneType().toString()
                )
            }
            4169 -> {
                // The follow status comes from elsewhere. A value of 2 keeps the cached fan info,
                // and any other value clears it before the views are refreshed.
                val followStatus = data as Int
                val roomInfoData = viewModel.roomInfo
                roomInfoData.jf()?.setFollowStatus(followStatus)
                if (followStatus != 2) {
                    roomInfoData.jf()?.fansInfo = null
                }
                refreshViews()
            }
            4172 -> if (!AppUtils.isActivityInvalid(activity)) {
                val partyId = viewModel.roomInfo.jf()?.liveId
                if (partyId != null) {
                    val fragmentManager = activity.supportFragmentManager
                    // The role passed to the member dialog is chosen in order: owner, then
                    // manager, then everyone else.
                    val role = if (viewModel.isOwner()) {
                        StringDecoder.decode("oenrw")
                    } else if (viewModel.isManager()) {
                        StringDecoder.decode("manager")
                    } else {
                        StringDecoder.decode("auicndee")
                    }
                    // A missing room type is passed as -1.
                    val partyType = viewModel.roomInfo.jf()?.roomType ?: -1
                    RoomMemberDialog.show(fragmentManager, partyId, role, partyType, viewModel.sceneType())
                }
            }
            4201 -> showRoomPanel()
        }
    }

    /**
     * Looks up the five views and wires their click handlers; owners then get the fixed icon
     * layout that refreshViews leaves alone.
     */
    override fun bindView(view: View) {
        followIcon = view.findViewById(R.id.ivFollow)
        primaryAnimation = view.findViewById(R.id.op_)
        secondaryAnimation = view.findViewById(R.id.op1)
        marqueeName = view.findViewById(R.id.hmp)
        avatarImage = view.findViewById(R.id.o7f)
        ClickExt.setOnClick(avatarImage) {
            // Only non-owners in simple mode get the profile dialog; everyone else, including
            // owners in simple mode, gets the room panel.
            if (FeatureFlags.isSimpleMode() && !isRoomOwner()) {
                val owner = activity
                val liveId = viewModel.liveId()
                val roomAdmin = isRoomAdmin()
                if (!AppUtils.isActivityInvalid(owner)) {
                    val fragmentManager = owner.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    // The profile dialog is looked up by tag first, so repeated taps show the
                    // existing instance instead of adding another.
                    val fragment = fragmentManager.findFragmentByTag(StringDecoder.decode("RiyiPfrmoafcoAonoDnlgorIohelB"))
                    if (fragment != null) {
                        transaction.show(fragment)
                    } else {
                        val profileDialog: Fragment = PartyProfileDialog()
                        val bundle = Bundle()
                        bundle.putString(StringDecoder.decode("k_vied_yile"), liveId)
                        bundle.putBoolean(StringDecoder.decode("kws_yiore_en"), roomAdmin)
                        profileDialog.arguments = bundle
                        transaction.add(profileDialog, StringDecoder.decode("RiyiPfrmoafcoAonoDnlgorIohelB"))
                    }
                    transaction.commitAllowingStateLoss()
                }
            } else {
                showRoomPanel()
            }
            // The click is reported after either branch, so every avatar tap is tracked whichever
            // dialog opened.
            val action = StringDecoder.decode("ccikl")
            val roomTag = viewModel.roomTag.jf() ?: StringDecoder.decode("")
            val sceneType = viewModel.sceneType().toString()
            val trackEvent = EventBuilder(StringDecoder.decode("ptrditeca_oryun"))
            AnalyticsHelper.putParams("et_netcnoavi", trackEvent, action, "odweu_nir", roomTag)
            trackEvent.put(StringDecoder.decode("meoeytdp_"), sceneType)
            AnalyticsReporter.report(trackEvent, false, 3)
        }
        ClickExt.setOnClick(followIcon) {
            // The owner opens the manage dialog. Its guard uses isFinishing and isDestroyed
            // directly, where other paths use AppUtils.isActivityInvalid.
            if (isRoomOwner()) {
                val owner = activity
                val partyId = viewModel.roomInfo.jf()?.liveId ?: StringDecoder.decode("")
                if (!owner.isFinishing && !owner.isDestroyed) {
                    val fragmentManager = owner.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    val fragment = fragmentManager.findFragmentByTag(StringDecoder.decode("FOknelbiuanasrlCwagoTsD"))
                    if (fragment != null) {
                        transaction.show(fragment)
                    } else {
                        val manageDialog: Fragment = FansClubManageDialog()
                        val bundle = Bundle()
                        bundle.putString(StringDecoder.decode("k_vied_yile"), partyId)
                        manageDialog.arguments = bundle
                        transaction.add(manageDialog, StringDecoder.decode("FOknelbiuanasrlCwagoTsD"))
                    }
                    transaction.commitAllowingStateLoss()
                }
            } else {
                // Non-owners open the join dialog, with the room's live id.
                val partyId = viewModel.roomInfo.jf()?.liveId
                FansClubJoinDialog.show(activity, partyId ?: StringDecoder.decode(""))
            }
        }
        ClickExt.setOnClick(primaryAnimation) {
            AnalyticsTracker.reportClick(
                StringDecoder.decode("ccikl"),
                viewModel.roomTag.jf() ?: StringDecoder.decode(""),
                StringDecoder.decode("0"),
                viewModel.sceneType().toString()
            )
            confirmOrJoinParty()
        }
        ClickExt.setOnClick(secondaryAnimation) {
            MemberEntranceDialog.show(
                activity,
                viewModel.liveId(),
                LiveEntranceTypes.ClickMemberEntrance.key,
                viewModel.isPartyMode(),
                viewModel.roomModeValue.jf() ?: -1,
                viewModel.sceneType()
            )
        }
        // Owners always see the fixed follow icon with both animations hidden. This holds because
        // refreshViews returns early for owners.
        if (isRoomOwner()) {
            followIcon.setImageResource(R.mipmap.lnw)
            ViewExt.visible(followIcon)
            ViewExt.gone(primaryAnimation)
            ViewExt.gone(secondaryAnimation)
        }
    }

    /** The room's shared view model (the one [roomViewModel] all the room's panels share). */
    private val viewModel: app.banner3.LiveRoomViewModel get() = roomViewModel

    /** True when the current user hosts the room. */
    private fun isRoomOwner(): Boolean = viewModel.isOwner()

    /** True when the current user is one of the room's managers. */
    private fun isRoomAdmin(): Boolean = viewModel.isManager()
}
