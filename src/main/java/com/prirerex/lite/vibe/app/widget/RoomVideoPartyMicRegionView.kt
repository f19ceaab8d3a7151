/*
 * Shows one seat of a video party room. bindInfo is the entry point: it stores the seat's user,
 * then refreshes the name, the corner tag, the income badge, the avatar, the seat-role icon, the
 * volume animation, the video effect container, the mute icon and the level. Most of these helpers
 * compare a cached data class or the current text with the new value and skip the redraw when they
 * match. Volume reports arrive through updateVolume and income through setIncome, and both read
 * currentInfo, so they act on the user from the last bind. Video effects are requested by posting
 * sticky EventBus events, and clicks are forwarded to the three listener properties.
 */
package com.prirerex.lite.vibe.app.widget

import app.user.UserChecks
import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.ConstraintLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.design.component.text.DtTextView
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.Logger
import app.live.rtc.ViewOptions
import app.event2.EventBus
import app.image5.ImageLoader
import income.IncomeType
import app.live.model2.RankEntry2 as RankEntry
import io.agora.rtc2.IRtcEngineEventHandler.AudioVolumeInfo
import app.model7.TaggedValueA
import app.prefs3.AppPrefs
import service.ServiceLocator
import app.user3.UserManager
import StringDecoder.StringDecoder as StringDecoder2
import app.dispatch4.FieldAppender
import app.live.listeners.SessionTracker
import app.dialog.internal.ViewUtils
import app.text.LogChain as ReflectionUtils
import app.util.value.ValueWrapper

/**
 * 单个麦位视图
 */
class RoomVideoPartyMicRegionView : ConstraintLayoutWrapper {
    /**
     * The Kotlin getter is renamed on the JVM so it does not clash with the explicit
     * getCurrentInfo() declared further down, which has the same JVM signature.
     */
    @get:JvmName("currentInfoValue")
    var currentInfo: LiveMicUserInfo? = null
    /**
     * Overwritten from the user's micId on every bind, and reused by bindInfo(info, force).
     */
    var currentIndex = 0
    /**
     * Last accepted income entry; its updatedAt decides whether a later call to setIncome is older
     * and must be ignored.
     */
    private var income: RankEntry? = null
    /**
     * Renamed for the same JVM-signature reason as currentInfo, because getCurrentVolumeInfo() is
     * declared explicitly.
     */
    @get:JvmName("currentVolumeInfoValue")
    var currentVolumeInfo: AudioVolumeInfo? = null
    /**
     * Called from the income click handler only when the seat's income entry has the WIN_GEM type.
     */
    var onGemClickListener: ((LiveMicUserInfo) -> Unit)? = null //宝石
    /**
     * Called on a debounced click on the whole seat, and only when a user is bound.
     */
    var onAvatarClickListener: ((LiveMicUserInfo) -> Unit)? = null //头像点击
    /**
     * Called from the income click handler only when the seat's income entry has the GOLDEN_BEANS
     * type.
     */
    var onBeanClickListener: ((LiveMicUserInfo) -> Unit)? = null //金豆

    // 布局需先于下面的 findViewById 加载
    init {
        LayoutInflaterProvider.from(context).inflate(R.layout.sgw, this, true)
    }

    private val incomeText: DtTextView = findViewById(R.id.hpn)
    private val micFrame: View = findViewById(R.id.huo)
    private val effectContainer: FrameLayout = findViewById(R.id.dog)
    private val volumeAnimation: LottieAnimationView = findViewById(R.id.op3)
    private val effectView: AnimEffectView = findViewById(R.id.h8p)
    private val micNameText: DtTextView = findViewById(R.id.hpt)
    private val topStartIcon: ImageView = findViewById(R.id.o7x)
    private val topStartLabel: DtTextView = findViewById(R.id.o7q)
    private val avatarView: AvatarImageView = findViewById(R.id.du_)
    private val seatRoleIcon: ImageView = findViewById(R.id.o3h)
    private val micStatusIcon: ImageView = findViewById(R.id.du4)

    /**
     * Property initializers and the init block run before this body, so every view field is
     * already resolved when the listeners are attached here.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        incomeText.setOnClickListener(IncomeClickHandler(incomeText, this))
        ClickUtils.setDebouncedClick(this) {
            currentInfo?.let { onAvatarClickListener?.invoke(it) }
        }
        setBackgroundColor(context.getColor(R.color.cwx))
    }

    /**
     * Caches for the last applied tag, level and avatar; they stay null until the first bind, so
     * the first bind always draws.
     */
    private var topStartTag: TopStartTag? = null
    private var displayLevel: DisplayLevel? = null
    private var avatarState: AvatarState? = null

    data class TopStartTag(
        val role: String?,
        val seatIndex: Int
    )

    data class DisplayLevel(
        val level: Int,
        val label: String
    )

    data class AvatarState(
        val avatarUrl: String?,
        val frameItem: BagResItem?,
        val state: String?,
        val usePlaceholder: Boolean,
        val role: String?
    )

    /**
     * Only a changed role or seat index redraws. Owner and manager roles show an icon; any other
     * role shows the seat number instead, e.g. role "guest" at seat 3 shows the label "3".
     */
    private fun setTopStartTag(tag: TopStartTag) {
        if (topStartTag == tag) return
        topStartTag = tag
        val role = tag.role
        val iconRes = when {
            role == "owner" -> R.mipmap.l3i
            role == "manager" -> R.mipmap.l3p
            else -> null
        }
        topStartIcon.visibility = if (iconRes != null) View.VISIBLE else View.GONE
        topStartLabel.visibility = if (iconRes != null) View.GONE else View.VISIBLE
        if (iconRes != null) {
            topStartIcon.setImageResource(iconRes)
        } else {
            topStartLabel.text = tag.seatIndex.toString()
        }
    }

    /**
     * Out-of-order updates are dropped. If the stored entry has updatedAt 100 and the new one has
     * 90, then 100 <= 90 is false and the call returns without any change. If either timestamp is
     * null, the update is accepted.
     */
    fun setIncome(info: RankEntry?) {
        val oldVisible = income?.updatedAt?.let { old ->
            info?.updatedAt?.let { new -> old <= new }
        } ?: true
        if (!oldVisible) return

        income = info
        // Mirrors the entry into the bound user, because the income click handler reads
        // micIncomeInfo from currentInfo and not from this view's own field.
        currentInfo?.micIncomeInfo = info
        // A null entry, type 0, or any type above GET_GIFT_SCORE hides the badge.
        if (info == null || info.type == 0 || info.type > IncomeType.GET_GIFT_SCORE.type) {
            incomeText.visibility = GONE
            return
        }
        incomeText.visibility = VISIBLE
        incomeText.text = info.formattedCount
        val iconRes = when {
            info.type == IncomeType.WIN_GEM.type -> R.mipmap.l3e
            info.type == IncomeType.GOLDEN_BEANS.type -> R.mipmap.l3c
            // Both gift-score types pick a second icon only when the entry is pinned and its count
            // is above zero.
            info.type == IncomeType.SEND_GIFT_SCORE.type ->
                if (info.pinned && info.count > 0) R.mipmap.lg5 else R.mipmap.lg2

            info.type == IncomeType.GET_GIFT_SCORE.type ->
                if (info.pinned && info.count > 0) R.mipmap.lg7 else R.mipmap.lgd

            else -> null
        }
        // When no icon matches, the previous compound drawable is left in place.
        if (iconRes != null) {
            incomeText.setCompoundDrawablesWithIntrinsicBounds(
                AppResources.getDrawable(iconRes), null, null, null
            )
        }
    }

    /**
     * With video on, the effect container is shown and an effect is requested for the user. With
     * video off, it is hidden and a release event is posted. The container's tag holds the uid it
     * currently shows.
     */
    fun updateEffect(info: LiveMicUserInfo, force: Boolean) {
        micFrame.visibility = if (info.videoStatus == "on") VISIBLE else GONE
        if (info.videoStatus == "on") {
            // 已显示同一用户或用户为空时，除非强制刷新否则跳过
            val shouldHideUi = if (effectContainer.visibility == VISIBLE
                && effectContainer.tag == info.uid
            ) {
                true
            } else {
                val uid = info.uid
                uid.isNullOrEmpty()
            }
            // Without force, a repeat bind of the same visible user, or a seat with no uid, posts
            // nothing.
            if (shouldHideUi && !force) {
                return
            }
            effectContainer.tag = info.uid
            ViewUtils.show(effectContainer)
            Logger.debug(
                StringDecoder2.decode("RocidiePgmMoyoeeVitrRniVoaw"),
                StringDecoder2.decode("hi:dn  ddiaeoeluv") + info.uid
            )
            //展示麦位特效
            val uid = info.uid
            // The key differs for the logged-in user and for remote users; the same choice is
            // repeated in SeatEventReporter.
            val key = if (UserChecks.isCurrentUser(UserManager, uid))
                StringDecoder2.decode("creee_apimavrw")
            else
                StringDecoder2.decode("rieomtvoe_ed")
            val uidInt = info.uidInt
            // A sticky post keeps the request available to subscribers that register later. It
            // carries the container the effect should render into.
            EventBus.postSticky(
                TaggedValueA(
                    94208,
                    ViewOptions(
                        key,
                        uidInt,
                        effectContainer,
                        true
                    )
                )
            )
            if (info.uid == UserManager.uid) {
                SessionTracker.reportRecovery(0L, StringDecoder2.decode("cp_aonemera"), StringDecoder2.decode("success"))
            }
        } else {
            // Hides only when something is shown, unless force is set. Seats without a uid post no
            // release event.
            if (effectContainer.visibility == VISIBLE || force) {
                effectContainer.tag = null
                ViewUtils.hide(effectContainer)
                Logger.debug(
                    StringDecoder2.decode("RocidiePgmMoyoeeVitrRniVoaw"),
                    StringDecoder2.decode("heduie:div o id") + info.uid
                )
                if (!info.uid.isNullOrEmpty()) {
                    SeatEventReporter.report(info.uidInt)
                }
            }
        }
    }

    /**
     * With video on, the avatar becomes INVISIBLE, so it keeps its layout space, and the method
     * returns without touching avatarState.
     */
    fun setMicAvatar(info: LiveMicUserInfo?) {
        if (info?.videoStatus == "on") {
            avatarView.visibility = INVISIBLE
            return
        }
        avatarView.visibility = VISIBLE
        val avatarUrl = info?.micSeatUserInfo?.getAvatarUrl()
        val frameItem = info?.micSeatUserInfo?.getAvatarFrame()
        val state = info?.micStatus
        // Only an owner's empty seat loads the user's avatar as a placeholder; other empty seats
        // show a fixed image chosen by seatRole.
        val usePlaceholder = info?.role == "owner" && info?.micStatus == "empty"
        val role = info?.seatRole
        val newState = AvatarState(avatarUrl, frameItem, state, usePlaceholder, role)
        // Identical state means nothing changed, so no image reload happens.
        if (avatarState == newState) return
        avatarState = newState
        // The tag always holds the newest requested state, and the load callbacks compare against
        // it.
        avatarView.setTag(R.id.ogl, newState)
        when (state) {
            StringDecoder2.decode("lokc") -> avatarView.setImageResource(R.mipmap.ll6)
            StringDecoder2.decode("etpym") -> if ((newState.usePlaceholder)) {
                setAvatar(newState)
            } else if (role == "user") {
                avatarView.setImageResource(R.mipmap.llh)
            } else {
                avatarView.setImageResource(R.mipmap.llb)
            }

            StringDecoder2.decode("tekna") -> setAvatar(newState)

            else -> if (role == "user") {
                avatarView.setImageResource(R.mipmap.llh)
            } else {
                avatarView.setImageResource(R.mipmap.llb)
            }
        }
    }

    /**
     * Placeholder states go through AvatarImageView.loadAvatar with a fallback resource. All other
     * states load the image directly, with one callback for failure and one for success.
     */
    private fun setAvatar(state: AvatarState) {
        avatarView.setTag(R.id.ogl, state)
        if (state.usePlaceholder) {
            AvatarImageView.loadAvatar(avatarView, state.avatarUrl, ValueWrapper(R.mipmap.st_))
            return
        }
        ImageLoader.loadSimple(avatarView.context, avatarView.avatarImage, state.avatarUrl, {
            // Reads the newest state at callback time, because a later bind may have replaced it
            // while this load ran.
            val currentState = avatarView.getTag(R.id.ogl) as AvatarState
            val message = StringBuilder()
            message.append(StringDecoder2.decode("oiSLduaaFtenc dali=smot"))
            FieldAppender.append(message, state.state, " rraU=avlta")
            ReflectionUtils.appendAndLog(
                message,
                state.avatarUrl,
                Logger,
                StringDecoder2.decode("RocidiePgmMoyoeeVitrRniVoaw")
            )
            // A failure for a request that is no longer the latest one is discarded.
            if (currentState != state) return@loadSimple
            // The same URL for an empty or taken seat falls back to the default image but still
            // applies the frame. Otherwise a lock or role image is used.
            if (state.avatarUrl == currentState.avatarUrl && (state.state == "empty" || state.state == "taken")) {
                avatarView.setImageResource(R.mipmap.st_)
                loadAvatarFrame(this, currentState)
            } else if (state.state == "lock") {
                avatarView.setImageResource(R.mipmap.ll6)
            } else if (state.role == "user") {
                avatarView.setImageResource(R.mipmap.llh)
            } else {
                avatarView.setImageResource(R.mipmap.llb)
            }
        }, {
            val currentState = avatarView.getTag(R.id.ogl) as AvatarState
            // A success is applied only if the URL still matches the newest state, so a slow
            // earlier load cannot overwrite a newer avatar.
            if (state.avatarUrl == currentState.avatarUrl) {
                avatarView.avatarImage.setImageDrawable(it)
                loadAvatarFrame(this, currentState)
            }
        })
    }

    /**
     * The cache key is only the level and label, so a change in AppPrefs.getPlayCount() alone does
     * not re-apply the level.
     */
    private fun setDisplayLevel(level: DisplayLevel) {
        if (displayLevel == level) return
        displayLevel = level
        avatarView.setLevel(level.level, AppPrefs.getPlayCount(), ServiceLocator.matches(level.label))
    }

    private fun setMicName(name: String?) {
        // Skips the redraw when the shown text already equals the name.
        if (micNameText.text != null && micNameText.text.toString() == name) {
            return
        }
        micNameText.text = name
    }

    /**
     * The mute icon appears only when soundStatus is exactly "off"; null or any other value hides
     * it.
     */
    private fun setMicStatus(info: LiveMicUserInfo?) {
        micStatusIcon.visibility = if (info?.soundStatus == "off") VISIBLE else GONE
    }

    /**
     * The icon shows only for an empty seat whose role is not "owner" while video is off; an
     * unknown seatRole clears the image but keeps the icon shown.
     */
    private fun setSeatRole(info: LiveMicUserInfo?) {
        if (info?.videoStatus == "on") {
            ViewUtils.hide(seatRoleIcon)
            return
        }
        if (info != null && info.micStatus == "empty" && info.role != "owner") {
            ViewUtils.show(seatRoleIcon)
            when (info.seatRole) {
                "anchor" -> seatRoleIcon.setImageResource(R.mipmap.ldr)
                "user" -> seatRoleIcon.setImageResource(R.mipmap.ldk)
                else -> seatRoleIcon.setImageDrawable(null)
            }
        } else {
            ViewUtils.hide(seatRoleIcon)
        }
    }

    /** The seat's user, under the getter name the room holder calls. */
    fun getCurrentInfo(): LiveMicUserInfo? = currentInfo

    /** The seat's last volume report, under the getter name the room holder calls. */
    fun getCurrentVolumeInfo(): AudioVolumeInfo? = currentVolumeInfo

    /**
     * Binds [info] again at the seat's index; with [force] the seat's video effect is re-posted
     * even when the seat shows the same user.
     */
    fun bindInfo(info: LiveMicUserInfo, force: Boolean) {
        // The two-argument overload already calls updateEffect without force, so force causes a
        // second, forced call.
        bindInfo(info, currentIndex)
        if (force) updateEffect(info, true)
    }

    fun bindInfo(info: LiveMicUserInfo, index: Int) {
        // Must be set first, because setIncome writes into it and updateVolume reads it.
        currentInfo = info
        // A volume report for a different speaker is dropped. A report with uid 1234 is kept for
        // user "1234" but cleared when the seat switches to "5678", so the new user does not
        // inherit the previous user's animation.
        if (currentVolumeInfo?.uid?.toString() != info?.uid) {
            currentVolumeInfo = null
        }
        setMicName(info?.micSeatUserInfo?.getNickname())
        currentIndex = info?.micId ?: 0
        setTopStartTag(TopStartTag(info?.role, currentIndex))
        setIncome(info?.micIncomeInfo)
        setMicAvatar(info)
        setSeatRole(info)
        updateVolume(currentVolumeInfo)
        updateEffect(info, false)
        setMicStatus(info)
        setDisplayLevel(DisplayLevel(info?.displayLevel ?: 0, info?.uType ?: StringDecoder2.decode("")))
    }

    /**
     * Video on or sound off stops the animation at once. Sound on with a volume above 0 starts it
     * if needed.
     */
    fun updateVolume(info: AudioVolumeInfo?) {
        currentVolumeInfo = info
        val view = volumeAnimation
        if (currentInfo?.videoStatus == "on") {
            stopVolumeAnimation(view)
            return
        }
        if (currentInfo?.soundStatus == "on") {
            if (info != null && info.volume > 0) {
                if (!view.isAnimating || view.visibility != VISIBLE) {
                    view.visibility = VISIBLE
                    view.playAnimation()
                }
                // Removing the listeners cancels any pending stop queued by an earlier silent
                // report.
                view.removeAllAnimatorListeners()
            } else {
                // On silence during playback of a taken seat, the current cycle is allowed to
                // finish; the listener stops it at the next end or repeat. Otherwise the animation
                // stops immediately.
                if (view.isAnimating && currentInfo?.micStatus == "taken") {
                    val listener = VolumeAnimationListener(view)
                    view.addAnimatorListener(listener)
                } else {
                    stopVolumeAnimation(view)
                }
            }
        } else {
            stopVolumeAnimation(view)
        }
    }


    companion object {
        /**
         * A frame that is missing or that canWear rejects stops the frame effect. The type "svga"
         * is handed straight to the avatar view, and "mp4" is logged and stopped.
         */
        private fun loadAvatarFrame(view: RoomVideoPartyMicRegionView, state: AvatarState) {
            val item = state.frameItem
            if (item == null || !item.canWear()) {
                view.avatarView.stopFrameEffect()
                return
            }
            if (item.rscType == "svga") {
                view.avatarView.setAvatar(item.rscUrl, item.rscType)
                return
            }
            if (item.rscType == "svga" || item.rscType == "mp4") {
                Logger.error(
                    StringDecoder2.decode("RocidiePgmMoyoeeVitrRniVoaw"),
                    StringDecoder2.decode("lanoyveppttrd  A TrtrrFcoaepusoma=sa") + item.rscType
                )
                view.avatarView.stopFrameEffect()
                return
            }
            // Other frame types are loaded as images. The frame is hidden during loading and set
            // only on success, because the failure callback is empty.
            view.avatarView.hideFrame()
            ImageLoader.loadSimple(
                view.avatarView.context,
                view.avatarView.avatarFrameImage,
                item.rscUrl,
                {},
                { view.avatarView.setAvatar(item.rscUrl, item.rscType) })
        }

        /**
         * Listeners are removed first, so the cancel does not re-enter a VolumeAnimationListener
         * callback.
         */
        private fun stopVolumeAnimation(view: LottieAnimationView) {
            view.removeAllAnimatorListeners()
            view.cancelAnimation()
            view.visibility = View.INVISIBLE
        }

    }

    /**
     * Ends a looping volume animation at its next cycle boundary instead of cutting it mid-frame.
     */
    private class VolumeAnimationListener(private val view: LottieAnimationView) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            stopVolumeAnimation(view)
        }

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {
            stopVolumeAnimation(view)
        }

    }

    private class IncomeClickHandler(
        private val incomeText: View,
        private val micRegion: RoomVideoPartyMicRegionView
    ) : View.OnClickListener {

        class ClickReenableTask(private val view: View) : Runnable {
            override fun run() {
                view.setClickable(true)
            }

        }

        override fun onClick(view: View) {
            // Clicks are blocked until ClickReenableTask runs 600 ms later, so rapid taps cannot
            // fire a listener more than once in that window.
            incomeText.setClickable(false)
            // 收益表现点击事件
            val info = micRegion.currentInfo
            if (info != null) {
                val data = info.micIncomeInfo
                if (data != null) {
                    // Income types other than WIN_GEM and GOLDEN_BEANS are ignored on click.
                    if (data.type == IncomeType.WIN_GEM.type) {
                        micRegion.onGemClickListener?.invoke(info)
                    } else if (data.type == IncomeType.GOLDEN_BEANS.type) {
                        micRegion.onBeanClickListener?.invoke(info)
                    }
                }
            }
            incomeText.postDelayed(ClickReenableTask(incomeText), 600)
        }

    }

    /**
     * Posts the release counterpart of the effect event, with no container and a false flag, keyed
     * the same way as in updateEffect.
     */
    private object SeatEventReporter {
        fun report(uid: Int) {
            val key = if (uid == UserManager.uidAsInt)
                StringDecoder2.decode("creee_apimavrw")
            else
                StringDecoder2.decode("rieomtvoe_ed")
            EventBus.postSticky(TaggedValueA(94208, ViewOptions(key, uid, null, false)))
        }
    }
}
