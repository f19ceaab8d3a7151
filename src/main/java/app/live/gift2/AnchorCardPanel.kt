/*
 * Shows the room anchor's card: nickname, framed avatar, a follow button, a level or label icon
 * and an SVGA effect. The card is 160dp wide with the follow button when `useLargeLayout` is true,
 * and 120dp otherwise. `bindView` finds the views and wires the clicks. `onBind` and
 * `onRoomInfoUpdated` call `refreshAnchorInfo`, which copies the anchor from `roomParams`, works
 * out the size and hands it to `updateEffectLayout`. Four main-thread event handlers react to
 * follow state, panel codes, follow tags and level changes. `requestFollow` calls the follow API
 * and, on success, shrinks the card and posts a `UserState`.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import api.gson.ServiceFactory
import StringDecoder.StringDecoder
import app.core4.LevelIcons
import app.core4.Logger as LogModule
import app.core4.setDebouncedClick
import app.util.dpToPxFloat
import app.util.setVisibleOrGone
import app.view.show
import app.dispatch2.AppUtils
import app.event2.BindEventBus
import app.event2.EventBus
import app.image5.ImageLoader
import app.live.api.LiveApiService
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.ui.RoomTabDialog
import app.message2.RequestSender as MoreHelperCall
import app.model.data.CodeValue
import app.model.data.Tag
import app.model.data.UserEntry
import app.model.data.UserState
import app.service.ServiceRegistry
import app.device.util.AppUtils.Companion.getEnvTag
import app.user3.UserRepository2
import app.util.value.ValueWrapper
import app.svga.CommonUtils.normalizeArrow
import app.view.hide
import app.dialog.internal.ViewUtils.setWidth
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.prirerex.lite.vibe.app.live.data.RoomAnchorInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.fI
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class AnchorCardPanel(
    view: View,
    lifecycleOwner: LifecycleOwner,
) : RoomPresenter(view, lifecycleOwner, false) {
    /**
     * Set in `bindView`; reading any lateinit view before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var nicknameView: TextView
    lateinit var badgeView: ImageView
    lateinit var avatarView: AvatarImageView
    lateinit var panelLayout: ConstraintLayout
    var followHintView: ImageView? = null
    lateinit var labelIconView: ImageView
    var effectView: SVGAImageView? = null
    var labelContainer: View? = null

    /**
     * Created on first need in `updateEffectLayout` and reused after that.
     */
    var svgaParser: fI? = null

    /**
     * Null until `refreshAnchorInfo` finds an anchor in `roomParams`; while null, the follow
     * report and `UserState` fall back to empty strings.
     */
    var anchorInfo: RoomAnchorInfo? = null
    /**
     * Shared by all size decisions, and recomputed whenever the follow state, an active
     * `UserEntry` or the gift flag is applied.
     */
    var useLargeLayout = false

    override fun onRelease() {

    }

    override fun bindView(view: View) {
        nicknameView = view.findViewById(R.id.hbv)
        badgeView = view.findViewById(R.id.o2k)
        avatarView = view.findViewById(R.id.o2m)
        panelLayout = view.findViewById(R.id.o0h)
        followHintView = view.findViewById(R.id.obo)
        labelIconView = view.findViewById(R.id.o8q)
        effectView = view.findViewById(R.id.dhm)
        labelContainer = view.findViewById(R.id.oi3)
        panelLayout.show()
        // First guess before the anchor is known; `refreshAnchorInfo` later also requires that the
        // anchor is not yet followed.
        useLargeLayout = !isGiftEnabled
        LogModule.Logger.ErrorLogger.d(StringDecoder.decode("drt-floohlnqnocnIoreCAr"), StringDecoder.decode("ilh1lFwowSsoo=") + useLargeLayout)

        resetAvatar()
        // The click report is sent at once, without waiting for the follow request, so it is
        // recorded even if the follow fails.
        badgeView.setDebouncedClick {
            requestFollow(
                roomViewModel!!.titleText.value,
                StringDecoder.decode(if (isChatEnabled) "lnonwrel_abeovif_l" else "gm_malooolbarnr__ewonef")
            )
            MoreHelperCall.sendQuintupleThree(
                StringDecoder.decode("ccikl"),
                anchorInfo?.uid ?: StringDecoder.decode(""), StringDecoder.decode("0"),
                roomParams?.roomType.toString(), roomViewModel!!.roomMode.toString()
            )
        }
        // Posts code 4110 with the title text only when gifts are disabled; otherwise the tap does
        // nothing.
        panelLayout.setDebouncedClick {
            if (!isGiftEnabled) {
                EventBus.post(ValueBox(4110, roomViewModel!!.titleText.value))
            }
        }
    }

    override fun onBind() {
        refreshAnchorInfo()
    }

    /**
     * Puts the card back to its empty state: blank nickname, placeholder image, hidden and stopped
     * frame, then the current size reapplied. It runs from `bindView` and on `ValueBox` code 4121.
     */
    fun resetAvatar() {
        nicknameView.text = StringDecoder.decode("")
        val avatarImageView = avatarView
        avatarImageView.avatarImage.setImageResource(R.mipmap.st_)
        avatarImageView.avatarFrameImage.hide()
        avatarImageView.avatarFrameSvga.hide()
        avatarImageView.avatarFrameSvga.stopAnimation()
        updateEffectLayout(useLargeLayout)
    }


    /**
     * For example, with gifts disabled and `isFollow` false, the card becomes 160dp with the
     * follow button; if `isFollow` is true it becomes 120dp. With no anchor it returns early,
     * `anchorInfo` is left null and the views are untouched.
     */
    fun refreshAnchorInfo() {
        anchorInfo = roomParams?.anchorInfo
        val anchor = anchorInfo ?: return
        useLargeLayout = !isGiftEnabled && !anchor.isFollow
        updateEffectLayout(useLargeLayout)
        nicknameView.text = anchor.nickname ?: StringDecoder.decode("nikc")
        val avatarUrl = anchor.avatarUrl
        val badge = anchor.avatarFrame
        avatarView.show()
        avatarView.bindAvatar(
            url = avatarUrl,
            avatarUrl = badge?.rscUrl,
            effectType = badge?.rscType,
            placeholder = ValueWrapper(R.mipmap.st_)
        )
        LogModule.Logger.ErrorLogger.d(
            StringDecoder.decode("drt-floohlnqnocnIoreCAr"),
            StringDecoder.decode("diliw-olo =lhSFwevosq") + useLargeLayout + StringDecoder.decode(" lRro=nweeo") + anchor
        )
    }


    /**
     * The follow button needs both a large card and a current user who is not an interviewee. The
     * width is set before the room check, so sizing still applies when room info is not loaded
     * yet.
     */
    fun updateEffectLayout(isLarge: Boolean) {
        val shouldShowFollow = isLarge && !AppUtils.isCurrentUserInterviewee()
        badgeView.setVisibleOrGone(shouldShowFollow)
        if (isLarge) {
            setWidth(dpToPxFloat(160).toInt(), panelLayout)
        } else {
            setWidth(dpToPxFloat(120).toInt(), panelLayout)
        }
        val room = roomViewModel!!.roomInfo.value ?: return
        // The effect plays only for a room type 0 anchor with a non-blank label icon. The asset
        // name is chosen by size and handed to `svgaParser` along with a callback that wraps
        // `effectView`.
        if (room.isRoomType0 && !room.anchorInfo?.anchorLabelIcon.isNullOrBlank()) {
            if (svgaParser == null) {
                // `context!!` throws if the presenter has no context at this point.
                svgaParser = fI(context!!)
            }
            val svgaUrl = if (isLarge) {
                StringDecoder.decode("amo_nl_sno.iiaegibvgmaiofv/r_mn_")
            } else {
                StringDecoder.decode("amo_lmvnaieosi_lnivi_ab/gl.m_na_omsrgf")
            }
            effectView?.let {
                svgaParser?.h1(svgaUrl, SvgaPlayCallback(it))
            }
        }

    }

    /**
     * After refreshing the anchor, shows either the label icon with the effect (room type 0 with a
     * label) or the level icon with its VIP flag. The level defaults to 0.
     */
    override fun onRoomInfoUpdated(room: LiveRoomInfo) {
        LogModule.Logger.ErrorLogger.d(StringDecoder.decode("drt-floohlnqnocnIoreCAr"), StringDecoder.decode("ofdfIeoooognnRrnnoah ImomC=") + room)
        refreshAnchorInfo()
        if (room.isRoomType0 && !room.anchorInfo?.anchorLabelIcon.isNullOrBlank()) {
            val context = labelIconView.context
            ImageLoader.loadImageWithDefaults(context, labelIconView, room.anchorInfo?.anchorLabelIcon ?: StringDecoder.decode(""))
            labelContainer.hide()
            effectView.show()
        } else {
            labelContainer.show()
            effectView.hide()
            LevelIcons.loadLevelIcon(roomParams?.anchorInfo?.level ?: 0, labelIconView, roomParams?.anchorInfo?.isVip == true)
        }
        // True only when `ticketInfo` exists and either this user is not the host or the ticket is
        // not automatic. For example, a host with an automatic ticket gets false.
        val isInterviewHidden = if (room.ticketInfo != null) {
            !roomViewModel!!.isSelfRoomHost() || room.ticketInfo?.isAuto != true
        } else {
            false
        }
        // The hint also shows when the view model's ticket belongs to this same live.
        if (isInterviewHidden || roomViewModel!!.ticket?.liveId == room.liveId) {
            followHintView.show()
        } else {
            followHintView.hide()
        }

        LogModule.Logger.ErrorLogger.log(
            StringDecoder.decode("drt-floohlnqnocnIoreCAr"),
            "isAuto:" + isInterviewHidden + ",imdvnoLIocem:" + (roomViewModel!!.ticket?.liveId == room.liveId)
        )
    }
    /**
     * Held weakly so that code 4109 can dismiss the last launched dialog without keeping it in
     * memory.
     */
    var dialogRef: WeakReference<RoomTabDialog>? = null
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(g: UserEntry) {
        // For example, an inactive entry with gifts disabled gives the large card.
        useLargeLayout = !g.active && !isGiftEnabled
        updateEffectLayout(useLargeLayout)
    }
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(eu: ValueBox) {
        // Codes not listed here are ignored.
        when (eu.code) {
            4121 -> {
                resetAvatar()
            }
            4172 -> {
                // Opens the tab dialog only when the host activity is usable and a live id is
                // known. The role goes host first, then manager, then everyone else, and the room
                // type is -1 when unknown.
                if (!AppUtils.isActivityInvalid(host!!)) {
                    roomViewModel!!.roomInfo.value?.liveId?.let { liveId ->
                        RoomTabDialog.Launcher.show(
                            host!!.supportFragmentManager,
                            liveId,
                            if (roomViewModel!!.isSelfRoomHost()) StringDecoder.decode("oenrw") else if (roomViewModel!!.isManager()) StringDecoder.decode("manager") else StringDecoder.decode("auicndee"),
                            roomViewModel!!.roomInfo.value?.roomType ?: -1,
                            roomViewModel!!.roomMode
                        ).also { dialogRef = WeakReference(it) }
                    }
                }
            }

            4194 -> {
                followHintView?.show()
                LogModule.Logger.ErrorLogger.d(
                    StringDecoder.decode("drt-floohlnqnocnIoreCAr"),
                    StringDecoder.decode("skht g cieawott ") + (followHintView == null)
                )
            }
            4109 -> {
                // Dismisses only a dialog that is still referenced and showing.
                dialogRef?.get()?.let { if (it.dialog?.isShowing == true) {  it.dismissNow() } }
            }


            4163 -> {
                val reason = eu.payload as? String
            }

        }
    }





    /**
     * Follows the anchor in the title text, using the tag's value as the tab tag.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowGiftEvent(treeTag: Tag) {
        requestFollow(roomViewModel!!.titleText.value, treeTag.value)
    }

    /**
     * Returns at once for a null or empty anchor. The request runs in `roomViewModel`'s scope, so
     * it ends with that view model.
     */
    fun requestFollow(anchor: String?, tabTag: String?) {
        if (anchor.isNullOrEmpty()) return
        roomViewModel!!.viewModelScope.launch {
            // `runCatching` turns any thrown failure into a null response, which counts as failure
            // and leaves the UI unchanged.
            val response = runCatching {
                ServiceFactory.getService(LiveApiService::class.java, true, true).stateOfFollow(
                    anchor,
                    StringDecoder.decode("liev"),
                    roomParams?.from,
                    tabTag
                )
            }.getOrNull()
            LogModule.Logger.ErrorLogger.d(
                StringDecoder.decode("drt-floohlnqnocnIoreCAr"),
                StringDecoder.decode("df-lel wqvloio ") + anchor + StringDecoder.decode(",rstle=u") + response
            )
            val isSuccess = response?.isSuccess == true
            if (isSuccess) {
                // Runs the view and bus work on the main thread.
                withContext(Dispatchers.Main) {
                    useLargeLayout = false
                    updateEffectLayout(useLargeLayout)
                    val info = UserRepository2.getUserInfo(anchor)
                    if (info != null) {
                        // Rewrites the cached follow status through `normalizeArrow` and stores
                        // the record again, so later reads see the new follow state.
                        info.followStatus = normalizeArrow(info.followStatus)
                        UserRepository2.completeUserInfo(info)
                    }
                    // Carries the anchor id, true, and a `UserInfo` built from `anchorInfo` with
                    // empty-string fallbacks.
                    EventBus.post(UserState(anchor, isSuccess, UserInfo().apply {
                        uid = anchorInfo?.uid ?: StringDecoder.decode("")
                        nickName = anchorInfo?.nickname ?: StringDecoder.decode("")
                        avatarUrl = anchorInfo?.avatarUrl ?: StringDecoder.decode("")
                    }))
                    MoreHelperCall.sendSixFieldsTwo(
                        tabTag,
                        getEnvTag(),
                        StringDecoder.decode("aconrh"),
                        roomViewModel!!.roomName,
                        roomViewModel!!.liveStatus.value.toString(),
                        anchorInfo?.uid ?: StringDecoder.decode("")
                    )
                }
            }
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorLevelUpdate(e: CodeValue) {
        val room = roomViewModel!!.roomInfo.value
        // Level updates are skipped for live-show anchors; with no room info the icon is still
        // loaded.
        if (room != null && room.anchorInfo?.isLiveShowAnchor == true) return
        LevelIcons.loadLevelIcon(e.value, labelIconView, roomParams?.anchorInfo?.isVip == true)
    }
}
