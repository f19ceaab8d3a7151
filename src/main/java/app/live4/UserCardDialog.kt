/*
 * Shows a bottom-anchored card for one user in a live or party room, loads that user's profile,
 * and offers follow, chat, gift, report, mic and manager actions. initViews binds the views,
 * builds statParams from whichever room screen is active, and sizes the window. initData creates
 * the view models and starts the profile request. Each successful response stores userInfo and
 * calls bindUserInfo, which reads the lateinit views and roomViewModel, so both must already be
 * set when the response arrives. initListeners wires the buttons, and the two @Subscribe handlers
 * refresh the profile or the mic toggle when the room posts events.
 */
package app.live4

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.fI
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.prirerex.lib.images.LayoutInflaters
import com.prirerex.lib.images.wrapper.ImageViewWrapper
import com.prirerex.lite.vibe.app.lib_commons.model.LiveStatParamModel
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import org.greenrobot.eventbus.ThreadMode
import app.account.AccountState
import app.analytics4.EventBuilder
import app.chat.activity.ChatActivity
import entry.ChatEntry as ChatEntrance
import app.config.ReportConfig
import app.core4.ActivityTracker
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.DialogFactory
import app.core4.LevelIcons
import app.core4.Logger
import app.core4.ToastHelper
import com.prirerex.lite.vibe.app.internal.dialog.DialogButtonListener
import app.dialog.click.ThrottledDialogButtonListener
import app.dialog.internal.RequestHelpers
import app.dialog.internal.ViewUtils
import app.dispatch3.ErrorLog
import app.event2.AppEventBus as EventDispatcher
import app.event2.BindEventBus as EventReceiver
import org.greenrobot.eventbus.Subscribe
import app.follow.FollowRepository
import app.liveroom.model.NotificationCmdSuccess as GiftEvent
import app.util.value.ValueWrapper as ImagePlaceholder
import app.image5.ImageLoader
import app.live.LiveRoomManager
import app.live.RankIconHelper
import app.live.api.LiveApiService
import app.live.model2.LiveMicState
import app.live.model2.MicGiftSendParams
import app.live.model2.UserProfile3
import liveevents.LiveRoomEvent
import app.banner3.LiveRoomViewModel
import app.liveroom.model.UserCardViewModel
import log.api.Analytics
import app.manager.dialog.ManagerConfirmDialog
import app.message2.AnalyticsTracker
import request.RequestWrapper
import api.gson.ServiceFactory as ApiFactory
import app.party.api.PartyApiProvider
import app.model7.TaggedValueB as PartyRoomEvent
import app.profile.ProfileLauncher
import app.push.LogWriter
import androidx.core.content.res.ResourcesCompat
import app.room.share.RoomStateUtils
import app.live.room.LiveRoomActivity
import app.home.live.room.ui.LiveRoomActivity as PartyRoomActivity
import kotlinx.coroutines.CoroutineStart
import StringDecoder.StringDecoder
import app.util8.AppUtils as LiveSessionState
import app.anchor.AnchorInfo as AppFlags
import app.analytics4.EventChain
import followevent.FollowEvent as FollowUpdateEvent
import app.source.FromSource
import app.stats.LiveStatState
import app.svga.CommonUtils
import app.ui12.ActionGuards
import app.ui12.ViewAndNetUtil
import app.ui14.BaseDialogFragment2
import app.ui14.RtlDialog
import app.usercard.menu.UserActionMenu
import app.useraction.IgnoreError
import app.useraction.UserActionViewModel
import app.util3.AppUtils

@EventReceiver
class UserCardDialog : BaseDialogFragment2() {
    lateinit var profileFrameView: ImageView
    lateinit var roleBadgeView: ImageView
    lateinit var nameView: TextView
    lateinit var coverView: ImageView
    lateinit var levelIconView: ImageView
    lateinit var coverBlurView: ImageView
    lateinit var memberIconView: ImageView
    lateinit var signatureView: TextView
    lateinit var rankIconView: ImageView
    lateinit var badgesLayout: FlexboxLayout
    lateinit var giftButtonLayout: LinearLayout
    lateinit var messageLayout: LinearLayout
    lateinit var contentLayout: ConstraintLayout
    lateinit var giftLayout: LinearLayout
    lateinit var toggleButton: TextView
    /**
     * The SVGA finish callback reads this flag. Only when it is true does the callback report the
     * click, send the follow request and hide the animation view.
     */
    var playingFollowAnimation = false
    lateinit var exitButton: TextView
    lateinit var reportButton: TextView
    lateinit var partyLabelView: TextView
    lateinit var outsideView: View
    lateinit var avatarView: AvatarImageView
    lateinit var inviteButton: TextView
    /**
     * Set in bindUserInfo by comparing followStatus with a fixed token. Each follow request in the
     * SVGA finish callback flips it, and the new value decides whether the local follower count
     * goes up or down.
     */
    var followed = false
    /**
     * The room and card view models come from requireActivity(), so they are shared with the
     * hosting activity. actionViewModel comes from this fragment, so invite requests launched in
     * its scope follow the fragment's lifetime.
     */
    lateinit var roomViewModel: LiveRoomViewModel
    lateinit var userCardViewModel: UserCardViewModel
    lateinit var actionViewModel: UserActionViewModel
    /**
     * Null until initViews builds it. The message and gift analytics read it, and bindUserInfo
     * uses it to decide whether the party label is visible.
     */
    var statParams: LiveStatParamModel? = null
    /**
     * Holds the report confirmation dialog. It is dismissed before a new one is created and again
     * in onDestroyView, so at most one stays open and it does not outlive the card.
     */
    var actionDialog: RtlDialog? = null
    /**
     * Null until the profile request succeeds. Most click handlers check it and do nothing while
     * it is null, and bindUserInfo returns immediately in that case.
     */
    var userInfo: UserProfile3? = null
    lateinit var intimacyIconView: ImageView
    lateinit var svgaView: SVGAImageView
    lateinit var moreButton: ImageView

    /**
     * Falls back to FromSource.Default when the argument is missing or is not a FromSource
     * instance.
     */
    val fromSource: FromSource by lazy {
        val serializable = arguments?.getSerializable(StringDecoder.decode("etrcre_nntxaae"))
        if (serializable != null && serializable is FromSource) serializable else FromSource.Default
    }

    /**
     * Read once from the arguments. It is passed as the target id to the profile request, the mic
     * invite, the toggle and exit events, and the analytics calls.
     */
    val roomId: String by lazy {
        arguments?.getString(StringDecoder.decode("tiudrtea_g")) ?: StringDecoder.decode("")
    }

    /**
     * A missing argument yields false, so avatar clicks open the profile unless the caller turns
     * them off.
     */
    val disableAvatarClick: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("eoaxp_krrftm_")) ?: false
    }

    /**
     * When true, bindUserInfo hides the chat entry and the gift button, whatever the viewer's
     * role.
     */
    val isLocked: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("eogre_rsmf_mstxeaa")) ?: false
    }

    /**
     * Built from the activity on first access and then cached by lazy. If the first access happens
     * while the fragment is detached, the value stays null and playSvga skips decoding.
     */
    val svgaParser: SVGAParser? by lazy {
        activity?.let { SVGAParser(it) }
    }

    /**
     * Called only from the private-room branch of bindUserInfo. With no profile, or with invites
     * turned off for this user, the button is dimmed to half alpha and disabled rather than
     * hidden.
     */
    fun updateInviteButton() {
        val user = userInfo
        if (user != null && user.isInviteMicEnabled()) {
            inviteButton.alpha = 1.0f
            inviteButton.isEnabled = true
        } else {
            inviteButton.alpha = 0.5f
            inviteButton.isEnabled = false
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Runs after every successful profile response, so it may run several times on the same
         * views. Most sections therefore set visibility both ways or clear their container first.
         * It returns without touching anything while userInfo is null.
         */
        @JvmStatic
        fun bindUserInfo(dialog: UserCardDialog) {
            val user = dialog.userInfo ?: return
            dialog.avatarView.bindAvatar(
                user.avatarUrl,
                user.packageItems?.getAvatarFrame()?.rscUrl,
                user.packageItems?.getAvatarFrame()?.rscType,
                1.0f,
                ImagePlaceholder(com.prirerex.lite.vibe.app.R.mipmap.st_)
            )
            dialog.nameView.text = user.nickname

            // The gender background and icon are set only for male or female. Any other value
            // leaves whatever the layout or an earlier bind had set.
            val levelIconView = dialog.levelIconView
            when {
                user.isMale() -> {
                    levelIconView.setBackgroundResource(com.prirerex.lite.vibe.app.R.drawable.k9b)
                    levelIconView.setImageResource(com.prirerex.lite.vibe.app.R.mipmap.l92)
                }
                user.isFemale() -> {
                    levelIconView.setBackgroundResource(com.prirerex.lite.vibe.app.R.drawable.k96)
                    levelIconView.setImageResource(com.prirerex.lite.vibe.app.R.mipmap.lf0)
                }
            }

            // The signature line actually shows the location. TextUtils.isEmpty treats null and ""
            // alike, so either value hides the view.
            val location = user.getLocation()
            if (TextUtils.isEmpty(location)) {
                ViewAndNetUtil.setVisibleOrGone(dialog.signatureView, false)
            } else {
                ViewAndNetUtil.setVisibleOrGone(dialog.signatureView, true)
            }
            dialog.signatureView.text = location

            // When followStatus is not the arrow value, the looping idle animation plays
            // (playSvga(false)). Otherwise the animation view is hidden.
            dialog.followed = user.followStatus == "->"
            val visible = !CommonUtils.isArrow(user.followStatus)
            LogWriter.appendAndLog(
                "swSSo kFivowtheolewV=aleiLigs", StringBuilder(),
                visible, Logger, StringDecoder.decode("UConogsdgfrnartlDIraaemieF")
            )
            if (visible) {
                dialog.playSvga(false)
            } else {
                ViewUtils.hide(dialog.svgaView)
            }

            // Hidden only for negative levels. For example, level 0 is shown and -1 is gone. The
            // icon is loaded in both cases.
            ViewAndNetUtil.setVisibleOrGone(dialog.rankIconView, user.getLevel() >= 0)
            LevelIcons.loadLevelIcon(
                user.getLevel(), dialog.rankIconView, user.isSpecieUser
            )

            // Looks the card's user up in the current room's mic list. The toggle is marked
            // selected whenever soundStatus is anything other than "on". If the user is not on a
            // mic or room info is absent, the toggle keeps its previous state.
            val currentRoomInfo = dialog.roomViewModel.roomInfo.value
            val currentMic = currentRoomInfo?.findMicUserInfo(user.userId, null)
            val soundStatus = currentMic?.soundStatus
            if (soundStatus != null) {
                dialog.updateToggleState(
                    soundStatus != "on"
                )
            }

            RankIconHelper.showRankIcons(dialog.coverView, dialog.coverBlurView, user.userId)

            ViewAndNetUtil.setVisibleOrGone(dialog.contentLayout, true)
            // Chat is offered only when viewCtrl.showIm is exactly true and the card is not
            // locked. A null viewCtrl hides it.
            ViewAndNetUtil.setVisibleOrGone(
                dialog.messageLayout, user.viewCtrl?.showIm == true && !dialog.isLocked
            )

            // If the user belongs to another live room, the mismatch is only logged and the gift,
            // report and mic controls keep their layout defaults. The role-based visibility below
            // runs only when targetLiveId equals this room's name.
            if (user.targetLiveId != dialog.roomViewModel.roomName) {
                Logger.log(
                    StringDecoder.decode("UConogsdgfrnartlDIraaemieF"),
                    StringDecoder.decode("suuiu eco ednneloBelotrIorennRsvViittimar=tlbF t") + user.targetLiveId
                )
            } else {
                val giftVisible = !dialog.isLocked
                // Only a viewer who is host or manager can see gift and report here. A host sees
                // gift unless the card is locked. A manager sees it only when the target is
                // neither owner nor manager. The `== false` checks also hide gift when userInfo
                // reads as null.
                if (dialog.roomViewModel.isSelfRoomHost() || dialog.roomViewModel.isManager()) {
                    if (dialog.roomViewModel.isSelfRoomHost()) {
                        ViewAndNetUtil.setVisibleOrGone(dialog.giftButtonLayout, giftVisible)
                    } else if (dialog.userInfo?.isOwner() == false && dialog.userInfo?.isManager() == false) {
                        ViewAndNetUtil.setVisibleOrGone(dialog.giftButtonLayout, giftVisible)
                    } else {
                        ViewAndNetUtil.setVisibleOrGone(dialog.giftButtonLayout, false)
                    }
                    ViewAndNetUtil.setVisibleOrGone(dialog.reportButton, true)
                    // Mic controls apply only in private or audio rooms. The lookup uses roomId,
                    // and a micId above 0 counts as seated. For example, micId 0 hides toggle and
                    // exit, and then shows invite only in a private room.
                    if (dialog.roomViewModel.isPrivateRoom() || dialog.roomViewModel.isAudioRoom()) {
                        val roomInfo = dialog.roomViewModel.roomInfo.value
                        val targetMic = roomInfo?.findMicUserInfo(dialog.roomId, null)
                        if (targetMic != null && targetMic.micId > 0) {
                            ViewAndNetUtil.setVisibleOrGone(dialog.toggleButton, true)
                            ViewAndNetUtil.setVisibleOrGone(dialog.exitButton, true)
                            ViewAndNetUtil.setVisibleOrGone(dialog.inviteButton, false)
                        } else {
                            ViewAndNetUtil.setVisibleOrGone(dialog.toggleButton, false)
                            ViewAndNetUtil.setVisibleOrGone(dialog.exitButton, false)
                            if (dialog.roomViewModel.isPrivateRoom()) {
                                ViewAndNetUtil.setVisibleOrGone(dialog.inviteButton, true)
                                dialog.updateInviteButton()
                            } else {
                                ViewAndNetUtil.setVisibleOrGone(dialog.inviteButton, false)
                            }
                        }
                    } else {
                        // In other room types all three mic controls are hidden, even for a host.
                        ViewAndNetUtil.setVisibleOrGone(dialog.toggleButton, false)
                        ViewAndNetUtil.setVisibleOrGone(dialog.exitButton, false)
                        ViewAndNetUtil.setVisibleOrGone(dialog.inviteButton, false)
                    }
                } else {
                    ViewAndNetUtil.setVisibleOrGone(dialog.giftButtonLayout, false)
                }
            }

            // The profile frame is loaded only when packageItems exists. Otherwise the image from
            // an earlier bind stays in place.
            user.packageItems?.let { pkg ->
                val frameView = dialog.profileFrameView
                val frame = pkg.getProfileFrame()
                Glide.with(dialog)
                    .load(frame?.rscUrl)
                    .into(frameView)
            }

            // Party label is shown to the room host in party rooms only
            ViewAndNetUtil.setVisibleOrGone(
                dialog.partyLabelView,
                dialog.statParams?.isPartyRoom() == true && dialog.roomViewModel.isSelfRoomHost()
            )
            // The icon and text reflect the target's current manager status, matching the label's
            // click handler, which removes the manager role from a manager and grants it to anyone
            // else.
            if (user.isManager()) {
                dialog.partyLabelView.setCompoundDrawablesWithIntrinsicBounds(
                    0, com.prirerex.lite.vibe.app.R.mipmap.l9_, 0, 0
                )
                dialog.partyLabelView.text = AppResources.getString5(
                    com.prirerex.lite.vibe.app.R.string.qvw
                )
            } else {
                dialog.partyLabelView.setCompoundDrawablesWithIntrinsicBounds(
                    0, com.prirerex.lite.vibe.app.R.mipmap.l93, 0, 0
                )
                dialog.partyLabelView.text = AppResources.getString5(
                    com.prirerex.lite.vibe.app.R.string.qv0
                )
            }

            // Role badge
            when (user.role ?: StringDecoder.decode("")) {
                "manager" -> {
                    dialog.roleBadgeView.setImageResource(com.prirerex.lite.vibe.app.R.mipmap.lfv)
                    ViewUtils.show(dialog.roleBadgeView)
                }
                "owner" -> {
                    dialog.roleBadgeView.setImageResource(com.prirerex.lite.vibe.app.R.mipmap.l91)
                    ViewUtils.show(dialog.roleBadgeView)
                }
                else -> {
                    ViewUtils.hide(dialog.roleBadgeView)
                }
            }

            // Member icon
            val memberIcon = user.memberInfo?.memberIcon
            // An empty icon string is treated like null, so the view is hidden instead of loading
            // nothing.
            if (memberIcon == null || memberIcon.length == 0) {
                ViewAndNetUtil.setVisibilityOrGone(dialog.memberIconView, false)
            } else {
                ViewAndNetUtil.setVisibilityOrGone(dialog.memberIconView, true)
                ImageLoader.loadImageWithDefaults(
                    dialog.requireContext(), dialog.memberIconView, user.memberInfo?.memberIcon
                )
            }

            // Identity badges, at most three
            dialog.badgesLayout.removeAllViews()
            // The container is cleared first so repeated binds do not stack badges. take(3) keeps
            // the first three entries: a list of five shows two fewer. Each badge is 15dp tall
            // with wrap-content width (-2), a 4dp end margin and a 7dp top margin.
            user.identityList?.let { list ->
                list.take(3).forEach { icon ->
                    val imageView = ImageViewWrapper(dialog.requireActivity())
                    FlexboxLayout.LayoutParams(
                        -2, ViewAndNetUtil.dpToPxInt(15)
                    ).apply {
                        marginEnd = ViewAndNetUtil.dpToPxInt(4)
                        topMargin = ViewAndNetUtil.dpToPxInt(7)
                    }.also {
                        imageView.layoutParams = it
                    }
                    // adjustViewBounds lets the fixed 15dp height set the width from the image's
                    // aspect ratio.
                    imageView.adjustViewBounds = true
                    ImageLoader.loadImageWithDefaults(
                        dialog.requireActivity(), imageView, icon
                    )
                    dialog.badgesLayout.addView(imageView)
                }
            }

            // Intimacy icon
            val iconView = dialog.intimacyIconView
            // With no context (fragment detached) the intimacy view is left as it is. Otherwise it
            // is shown only when relation info exists and AppUtils.isSupportedDevice() returns
            // true.
            val context = dialog.context
            if (context != null) {
                val supportedIntimacy = if (user.intimacyRelationInfo == null) null else {
                    if (AppUtils.isSupportedDevice()) user.intimacyRelationInfo else null
                }
                ViewAndNetUtil.setVisibilityOrGone(
                    iconView, supportedIntimacy != null
                )
                supportedIntimacy?.let {
                    ImageLoader.loadImageWithDefaults(context, iconView, it.icon)
                }
            }

            // Either condition hides the gift entry. Nothing in this method shows it again, so it
            // stays hidden for the rest of this view's life.
            if (user.hasSpecialUtype) {
                ViewAndNetUtil.setVisibleOrGone(dialog.giftLayout, false)
            }
            if (LiveSessionState.isLiveSessionReady()) {
                ViewAndNetUtil.setVisibleOrGone(dialog.giftLayout, false)
            }
        }
    }

    override fun getLayoutId(): Int = com.prirerex.lite.vibe.app.R.layout.s47

    /**
     * Views are bound only when contentView is non-null. Several findViewById results are
     * discarded and have no effect.
     */
    override fun initViews() {
        val root = contentView
        if (root != null) {
            intimacyIconView = root.findViewById(com.prirerex.lite.vibe.app.R.id.o8e)
            profileFrameView = root.findViewById(com.prirerex.lite.vibe.app.R.id.d9r)
            svgaView = root.findViewById(com.prirerex.lite.vibe.app.R.id.ole)
            root.findViewById<ConstraintLayout>(com.prirerex.lite.vibe.app.R.id.dpi)
            moreButton = root.findViewById(com.prirerex.lite.vibe.app.R.id.dud)
            nameView = root.findViewById(com.prirerex.lite.vibe.app.R.id.hir)
            levelIconView = root.findViewById(com.prirerex.lite.vibe.app.R.id.o4k)
            roleBadgeView = root.findViewById(com.prirerex.lite.vibe.app.R.id.o6e)
            coverView = root.findViewById(com.prirerex.lite.vibe.app.R.id.o_d)
            coverBlurView = root.findViewById(com.prirerex.lite.vibe.app.R.id.oh_)
            rankIconView = root.findViewById(com.prirerex.lite.vibe.app.R.id.o69)
            memberIconView = root.findViewById(com.prirerex.lite.vibe.app.R.id.o_0)
            signatureView = root.findViewById(com.prirerex.lite.vibe.app.R.id.hp1)
            badgesLayout = root.findViewById(com.prirerex.lite.vibe.app.R.id.doo)
            contentLayout = root.findViewById(com.prirerex.lite.vibe.app.R.id.dpd)
            giftButtonLayout = root.findViewById(com.prirerex.lite.vibe.app.R.id.deu)
            messageLayout = root.findViewById(com.prirerex.lite.vibe.app.R.id.on7)
            giftLayout = root.findViewById(com.prirerex.lite.vibe.app.R.id.h53)
            root.findViewById<ImageView>(com.prirerex.lite.vibe.app.R.id.du1)
            root.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hxz)
            root.findViewById<ImageView>(com.prirerex.lite.vibe.app.R.id.o4v)
            root.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hms)
            reportButton = root.findViewById(com.prirerex.lite.vibe.app.R.id.htn)
            toggleButton = root.findViewById(com.prirerex.lite.vibe.app.R.id.hxg)
            exitButton = root.findViewById(com.prirerex.lite.vibe.app.R.id.hc6)
            partyLabelView = root.findViewById(com.prirerex.lite.vibe.app.R.id.hr2)
            inviteButton = root.findViewById(com.prirerex.lite.vibe.app.R.id.hjy)
            outsideView = root.findViewById(com.prirerex.lite.vibe.app.R.id.hu_)
            avatarView = root.findViewById(com.prirerex.lite.vibe.app.R.id.ivAvatar)
        }
        // Room stats come from the first matching source: a group room uses the current
        // PartyRoomActivity, then an active LiveRoomManager session, then a LiveRoomActivity taken
        // from the current or top activity. If a cast fails, the model keeps its defaults.
        val model = LiveStatParamModel()
        if (RoomStateUtils.isGroupRoom()) {
            val host = ActivityTracker.currentActivity as? PartyRoomActivity
            if (host != null) {
                val params = host.roomParams
                model.roomType = params.roomType
                model.liveId = params.liveId ?: StringDecoder.decode("")
                model.anchorUid = params.anchorUid ?: StringDecoder.decode("")
            }
        } else if (LiveRoomManager.isInRoom()) {
            val roomInfo = LiveRoomManager.currentSession?.roomInfo
            // Without session room info, roomType becomes -1.
            model.roomType = roomInfo?.roomType ?: -1
            model.liveId = roomInfo?.liveId ?: StringDecoder.decode("")
            model.anchorUid = roomInfo?.anchorInfo?.anchorUid ?: StringDecoder.decode("")
        } else {
            val activity = if (RoomStateUtils.isInLiveRoom()) {
                ActivityTracker.currentActivity
            } else {
                ActivityTracker.topActivity()
            }
            val host = activity as? LiveRoomActivity
            if (host != null) {
                val params = host.roomParams
                model.roomType = params.roomType
                model.liveId = params.liveId ?: StringDecoder.decode("")
                model.anchorUid = params.anchorUid ?: StringDecoder.decode("")
            }
        }
        statParams = model
        // The show event reads the global LiveStatState values, not the model just assigned to
        // statParams.
        val action = StringDecoder.decode("shwo")
        val role = if (AppFlags.isAnchor()) StringDecoder.decode("aconrh") else StringDecoder.decode("usre")
        val anchorUid = LiveStatState.anchorUid ?: StringDecoder.decode("")
        val liveId = LiveStatState.liveId ?: StringDecoder.decode("")
        AnalyticsTracker.reportUserCardAction(
            action, role, anchorUid, liveId,
            StringDecoder.decode("0"), StringDecoder.decode("success"),
            LiveStatState.roomType.toString(), LiveStatState.source.toString()
        )
        // Clears the window background to transparent and sizes it full screen. The attributes
        // then set gravity to 80 (Gravity.BOTTOM), width to match parent (-1) and height to wrap
        // content (-2).
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(-1, -1)
        val attributes = window!!.attributes
        attributes.gravity = 80
        attributes.width = -1
        attributes.height = -2
        window.setWindowAnimations(com.prirerex.lite.vibe.app.R.style.w21)
    }

    /**
     * Shows the SVGA view and picks one of two asset files by caller. A click plays once (loops
     * 1), while the bind call uses loops -1. Decoding is asynchronous through SvgaLoadCallback and
     * does not happen at all when svgaParser is null.
     */
    fun playSvga(fromClick: Boolean) {
        LogWriter.appendAndLog(
            "pSfLia yAe=tagsrkievl", StringBuilder(),
            fromClick, Logger, StringDecoder.decode("UConogsdgfrnartlDIraaemieF")
        )
        ViewUtils.show(svgaView)
        val assetName = if (fromClick) {
            StringDecoder.decode("am_vnwg_tmonlifiseloa.a/rfa")
        } else {
            StringDecoder.decode("am_sao.nbaoe_rfgw/nofvmlliei")
        }
        svgaView.loops = if (fromClick) 1 else -1
        svgaParser?.decodeFromAssets(assetName, SvgaLoadCallback(this, fromClick))
    }

    /**
     * Callers pass true when the mic sound status is not "on". The icon is chosen from the new
     * selected state and drawn as the top compound drawable, so state and icon always change
     * together.
     */
    fun updateToggleState(selected: Boolean) {
        toggleButton.isSelected = selected
        val view = toggleButton
        val res = resources
        val iconRes = if (toggleButton.isSelected) {
            com.prirerex.lite.vibe.app.R.mipmap.lfw
        } else {
            com.prirerex.lite.vibe.app.R.mipmap.l9d
        }
        view.setCompoundDrawablesWithIntrinsicBounds(
            null, ResourcesCompat.getDrawable(res, iconRes, null), null, null
        )
    }

    /**
     * Shows a toast only for follow (not unfollow) events, and only once a profile has loaded.
     * Neither the followed flag nor the animation is touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followUpdate(event: FollowUpdateEvent) {
        if (userInfo != null && event.isFollow) {
            ToastHelper.show(com.prirerex.lite.vibe.app.R.string.q82)
        }
    }

    /**
     * Dismisses any open report confirmation so it does not stay on screen after the card's view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        actionDialog?.dismiss()
    }

    /**
     * Reacts only to code 4168. It repeats initData's profile request and rebinds on success,
     * registered with a null owner. A String payload is copied into the room info's notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: LiveRoomEvent) {
        if (event.code == 4168) {
            val viewModel = userCardViewModel
            val targetId = roomId
            val roomName = roomViewModel.roomName
            val request = RequestWrapper.wrap(
                ApiFactory.create(LiveApiService::class.java, true, true).requestLiveUserHome(targetId, roomName)
            )
            RequestHelpers.withErrorToast(request)
            request.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
            request.success.register(null) { profile: UserProfile3 ->
                userInfo = profile
                bindUserInfo(this)
            }
            val payload = event.data as? String
            if (payload != null) {
                roomViewModel.roomInfo.value?.notice = payload
            }
        }
    }

    /**
     * Ignored outside private and audio rooms. For code 77831 with a LiveMicState payload, every
     * entry whose uid equals changeEvent.changeUid updates the toggle, so the last match wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: PartyRoomEvent) {
        val viewModel = roomViewModel
        if (!viewModel.isPrivateRoom() && !viewModel.isAudioRoom()) {
            return
        }
        if (event.code == 77831) {
            val payload = event.payload
            if (payload is LiveMicState) {
                val micUsers = payload.micList
                if (micUsers != null) {
                    val iterator = micUsers.iterator()
                    while (iterator.hasNext()) {
                        try {
                            val mic = iterator.next()
                            if (payload.changeEvent?.changeUid == mic.uid) {
                                updateToggleState(mic.soundStatus != "on")
                            }
                        } catch (e: Exception) {
                            ErrorLog.appendAndLog(
                                "dic t srrFoo-hrerrquaEcey", StringBuilder(), e,
                                Logger, StringDecoder.decode("xhs-log")
                            )
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * The view models are obtained before the request because bindUserInfo reads roomViewModel.
     * The request runs in the activity-scoped card view model, and success is registered with this
     * fragment as owner.
     */
    override fun initData() {
        actionViewModel = ViewModelProvider(this).get(UserActionViewModel::class.java)
        roomViewModel = ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
        val viewModel = ViewModelProvider(requireActivity()).get(UserCardViewModel::class.java)
        userCardViewModel = viewModel
        val targetId = roomId
        val roomName = roomViewModel.roomName
        val request = RequestWrapper.wrap(
            ApiFactory.create(LiveApiService::class.java, true, true).requestLiveUserHome(targetId, roomName)
        )
        RequestHelpers.withErrorToast(request)
        request.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        request.success.register(this) { profile: UserProfile3 ->
            userInfo = profile
            bindUserInfo(this)
        }
    }

    /**
     * A tap outside the card dismisses it, allowing state loss.
     */
    override fun initListeners() {
        // Each click disables the view for 600 ms to swallow repeated taps
        val outside = outsideView
        outside.setOnClickListener {
            outside.isClickable = false
            dismissAllowingStateLoss()
            outside.postDelayed({ outside.isClickable = true }, 600L)
        }

        // The report option and its analytics event appear only when ReportConfig is enabled, the
        // profile has loaded, and the user has no special utype. The menu itself is always shown,
        // with showReport passed through.
        ClickUtils.onSingleClick(moreButton) {
            val reportEnabled = ReportConfig.enabled.value
            val user = userInfo
            val showReport = reportEnabled && user != null && !user.hasSpecialUtype
            if (showReport) {
                val event = EventBuilder(StringDecoder.decode("ae_ntmitaoc"))
                event.put(
                    EventChain.chain("dh_gswlaooi", event, StringDecoder.decode("soinbcaut_"), "seu_ecbns"),
                    StringDecoder.decode("cadr")
                )
                Analytics.report(event)
            }
            UserActionMenu.show(requireContext(), MoreActionCallback(this), false, showReport, false)
        }

        // A click plays the follow animation once and reports the click. The follow request itself
        // is sent later, from onFinished.
        val svga = svgaView
        svga.setOnClickListener {
            svga.isClickable = false
            playSvga(true)
            val action = StringDecoder.decode("ccikl")
            val targetId = roomId
            val step = StringDecoder.decode("2")
            val liveType = roomViewModel.liveType.value.toString()
            AnalyticsTracker.reportFollowClick(action, targetId, step, liveType, LiveStatState.source.toString())
            svga.postDelayed({ svga.isClickable = true }, 600L)
        }

        svgaView.callback = object : SVGACallback {
            override fun onRepeat() {}

            // Runs after each finished playback. When playingFollowAnimation is true, it reports
            // the click with the current followStatus. It sends a follow request only when
            // followStatus and userId are both present, and hides the animation view either way.
            override fun onFinished() {
                val tag = StringDecoder.decode("UConogsdgfrnartlDIraaemieF")
                val builder = StringBuilder().append(StringDecoder.decode("oeyisamdtilnPFfhnesiAAinr ="))
                fI.appendFlagAndLog(builder, playingFollowAnimation, Logger, tag)
                if (playingFollowAnimation) {
                    val clickEvent = EventBuilder(StringDecoder.decode("pkrfcooci_l_ollw"))
                    clickEvent.put(StringDecoder.decode("tiudrtea_g"), roomId)
                    clickEvent.put(StringDecoder.decode("frmo"), fromSource.name)
                    clickEvent.put(StringDecoder.decode("CONTENT"), userInfo?.followStatus)
                    Analytics.report(clickEvent)
                    if (userInfo?.followStatus != null) {
                        val uid = userInfo?.userId
                        if (uid != null) {
                            val followEvent = EventBuilder(StringDecoder.decode("u_elrrwospof_lo"))
                            followEvent.put(StringDecoder.decode("tiudrtea_g"), roomId)
                            followEvent.put(StringDecoder.decode("frmo"), fromSource.name)
                            Analytics.report(followEvent)
                            val source = StringDecoder.decode("mflrlowe_iofoilin_p")
                            val scene = StringDecoder.decode("liev")
                            val roomName = roomViewModel.roomName
                            val liveType = roomViewModel.liveType.value.toString()
                            // The same follow call is made whatever the current state, and the
                            // local flag is then flipped.
                            FollowRepository.follow(uid, source, roomName, liveType, scene)
                            followed = !followed
                            val toggleEvent = EventBuilder(StringDecoder.decode("ueelirkcslc__ik"))
                            toggleEvent.put(StringDecoder.decode("iwsfll_oo"), followed.toString())
                            Analytics.report(toggleEvent)
                            // The local follower count is adjusted to match. It rises by 1 when
                            // now followed and falls by 1 only when above 0, so a count of 0 stays
                            // 0.
                            if (followed) {
                                val user = userInfo
                                if (user != null) {
                                    user.follower = user.follower + 1
                                }
                            } else {
                                val user = userInfo
                                if (user != null && user.follower > 0) {
                                    user.follower = user.follower - 1
                                }
                            }
                        }
                    }
                    ViewUtils.hide(svgaView)
                }
            }

            override fun onPause() {}

            override fun onStep(frame: Int, percentage: Double) {}
        }

        val avatar = avatarView
        // Opens the profile and closes the card only when avatar clicks are allowed and a profile
        // has loaded. Otherwise the tap just runs the 600 ms debounce.
        avatar.setOnClickListener {
            avatar.isClickable = false
            if (!disableAvatarClick) {
                val user = userInfo
                if (user != null) {
                    ProfileLauncher.open(requireActivity(), user.userId, FromSource.UserInfoCardAvatar)
                    dismissAllowingStateLoss()
                }
            }
            avatar.postDelayed({ avatar.isClickable = true }, 600L)
        }

        val report = reportButton
        // Needs the guard to pass and a non-null nickname. The confirmation cannot be cancelled by
        // an outside touch. Cancel goes through DialogButtonListener with CancelActionHandler, and
        // confirm through the throttled listener with ConfirmActionHandler(this).
        report.setOnClickListener {
            report.isClickable = false
            if (!ActionGuards.shouldBlock(context)) {
                val nickname = userInfo?.nickname
                if (nickname != null) {
                    actionDialog?.dismiss()
                    val ctx = requireContext()
                    val confirmHandler = ConfirmActionHandler(this)
                    val cancelHandler = CancelActionHandler
                    val dialogView = LayoutInflaters.from(ctx).inflate(com.prirerex.lite.vibe.app.R.layout.mf6, null)
                    val confirmDialog = DialogFactory.createDialog(ctx, dialogView)
                    confirmDialog.setCanceledOnTouchOutside(false)
                    dialogView.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hcf).text =
                        AppResources.formatString(com.prirerex.lite.vibe.app.R.string.qcr, nickname)
                    val cancelButton: View = dialogView.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hch)
                    val confirmButton = dialogView.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hca)
                    cancelButton.setOnClickListener(DialogButtonListener(1, confirmDialog, cancelHandler))
                    confirmButton.setOnClickListener(
                        ThrottledDialogButtonListener(confirmButton, confirmDialog, confirmHandler)
                    )
                    actionDialog = confirmDialog
                    confirmDialog.show()
                }
            }
            report.postDelayed({ report.isClickable = true }, 600L)
        }

        val toggle = toggleButton
        // Posts one of two codes depending on whether the toggle is selected. The click never
        // changes isSelected itself; only bindUserInfo and onPartyRoomEvent do.
        toggle.setOnClickListener {
            toggle.isClickable = false
            if (toggleButton.isSelected) {
                EventDispatcher.post(PartyRoomEvent(77834, roomId))
            } else {
                EventDispatcher.post(PartyRoomEvent(77833, roomId))
            }
            toggle.postDelayed({ toggle.isClickable = true }, 600L)
        }

        val exit = exitButton
        // Posts the exit code with roomId and closes the card right away, without waiting for any
        // result.
        exit.setOnClickListener {
            exit.isClickable = false
            val targetId = roomId
            EventDispatcher.post(PartyRoomEvent(77832, targetId))
            dismissAllowingStateLoss()
            exit.postDelayed({ exit.isClickable = true }, 600L)
        }

        // Runs in the fragment-scoped actionViewModel. The loading indicator is attached only
        // while the fragment is neither removing nor detached. The analytics call records the
        // viewer's own uid, not the target's.
        ClickUtils.onSingleClick(inviteButton) {
            val viewModel = actionViewModel
            val roomName = roomViewModel.roomName
            val targetId = roomId
            val request = RequestWrapper.wrap(PartyApiProvider.get().inviteToMic(roomName, targetId))
            request.failure.register(null, IgnoreError)
            request.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
            val fragment: Fragment = this
            request.success.register(fragment, InviteResultHandler(this))
            if (!fragment.isRemoving && !fragment.isDetached) {
                RequestHelpers.withLoading(request, fragment, fragment.context, true, null)
            }
            RequestHelpers.withErrorToast(request)
            val step = StringDecoder.decode("1")
            val uid = AccountState.currentUid()
            val liveId = roomViewModel.liveId()
            AnalyticsTracker.reportInviteClick(step, uid, liveId, LiveStatState.source.toString())
        }

        val message = messageLayout
        // Requires the guard to pass and a loaded userId. Stats come from statParams, and a null
        // statParams turns roomType into the string "null" through toString. The chat is launched
        // before the card is dismissed.
        message.setOnClickListener {
            message.isClickable = false
            if (!ActionGuards.shouldBlock(context)) {
                val uid = userInfo?.userId
                if (uid != null) {
                    val action = StringDecoder.decode("message")
                    val role = if (AppFlags.isAnchor()) StringDecoder.decode("aconrh") else StringDecoder.decode("usre")
                    val anchorUid = statParams?.anchorUid ?: StringDecoder.decode("")
                    val liveId = statParams?.liveId ?: StringDecoder.decode("")
                    val result = StringDecoder.decode("0")
                    val status = StringDecoder.decode("success")
                    val roomType = statParams?.roomType.toString()
                    AnalyticsTracker.reportUserCardAction(
                        action, role, anchorUid, liveId, result, status, roomType, LiveStatState.source.toString()
                    )
                    ChatActivity.ChatLauncher.launch(requireContext(), uid, ChatEntrance.UserInfoCard)
                    dismissAllowingStateLoss()
                }
            }
            message.postDelayed({ message.isClickable = true }, 600L)
        }

        val gift = giftLayout
        // Builds the gift target from the profile, or passes null when none has loaded. The
        // request is sent with dispatch rather than post, and the card closes right after.
        gift.setOnClickListener {
            gift.isClickable = false
            if (!ActionGuards.shouldBlockGift(context)) {
                val action = StringDecoder.decode("gitf")
                val role = if (AppFlags.isAnchor()) StringDecoder.decode("aconrh") else StringDecoder.decode("usre")
                val anchorUid = statParams?.anchorUid ?: StringDecoder.decode("")
                val liveId = statParams?.liveId ?: StringDecoder.decode("")
                val result = StringDecoder.decode("0")
                val status = StringDecoder.decode("success")
                val roomType = statParams?.roomType.toString()
                AnalyticsTracker.reportUserCardAction(
                    action, role, anchorUid, liveId, result, status, roomType, LiveStatState.source.toString()
                )
                val type = SendGiftFromType.UserCard.type
                val user = userInfo
                val micUser = if (user != null) {
                    MicGiftUserInfo(1, user.userId, user.nickname, user.avatarUrl, user.role)
                } else {
                    null
                }
                val params = MicGiftSendParams(false, type, null, null, micUser)
                EventDispatcher.dispatch(GiftEvent(8216, params))
                dismissAllowingStateLoss()
            }
            gift.postDelayed({ gift.isClickable = true }, 600L)
        }

        val label = partyLabelView
        // The dialog is told whether the target is a manager. On confirm, userInfo is read again:
        // a current manager is removed through userCardViewModel, anyone else gets a role request.
        // Missing ids fall back to a fixed default before being sent.
        label.setOnClickListener {
            label.isClickable = false
            if (!ActionGuards.shouldBlock(context)) {
                val activity = requireActivity()
                val user = userInfo
                ManagerConfirmDialog.create(activity, user != null && user.isManager()) {
                    val current = userInfo
                    val uid = userInfo?.userId ?: StringDecoder.decode("")
                    val liveId = roomViewModel.roomInfo.value?.liveId ?: StringDecoder.decode("")
                    val hostUid = roomViewModel.roomInfo.value?.anchorInfo?.anchorUid ?: StringDecoder.decode("")
                    if (current != null && current.isManager()) {
                        userCardViewModel.removeManager(uid, liveId, hostUid).success.register(null, RemoveManagerResult)
                    } else {
                        val viewModel = userCardViewModel
                        val request = RequestWrapper.wrap(
                            ApiFactory.create(LiveApiService::class.java, true, true)
                                .roomManagerRoleOperation(uid, StringDecoder.decode("ste"), liveId, hostUid)
                        )
                        RequestHelpers.withErrorToast(request)
                        request.launch(viewModel.viewModelScope, CoroutineStart.DEFAULT)
                        request.success.register(null, SetManagerResult)
                    }
                }.show()
            }
            label.postDelayed({ label.isClickable = true }, 600L)
        }
    }
}
