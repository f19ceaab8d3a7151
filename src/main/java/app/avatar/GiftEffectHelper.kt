/*
 * Binds the views of one seat: a speaking-wave animation, the avatar image and frame, a seat
 * effect animation, a currency label, an owner label, a click handler and a nickname label. The
 * avatar and effect paths store an AvatarTag on the view, under R.id.ogl and R.id.oge, before any
 * asynchronous work starts. Their callbacks compare the tag's current URL, frame URL or effect
 * value with the value they captured, so a view rebound to another seat drops late results.
 * bindAvatarState writes the tag and routes to bindAvatarFrame, which calls applyFrameView once
 * the avatar image resolves or fails.
 */
package app.avatar

import session.UserSession as AccountUtils
import android.view.View
import android.widget.TextView
import app.image4.ViewClickHolder
import StringDecoder.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import app.core4.AppResources
import app.core4.Logger
import app.core4.setDebouncedClick
import androidx.core.view.isVisible
import visibility.isVisibleOrInvisible
import app.image5.ImageLoader
import io.agora.rtc2.IRtcEngineEventHandler
import app.live.model2.EmojiInfo
import app.live.model2.RankEntry2
import app.live.model2.RewardType as RankType
import app.live.model2.UserAvatarInfo2
import app.prefs3.AppPrefs
import app.util.value.ValueWrapper
import app.text.StringUtils
import app.dialog.internal.ViewUtils

/**
 * 头像、头像框、动效及标签的绑定方法
 */
object GiftEffectHelper {

    /**
     * 更新头像播放音波提示
     */
    @JvmStatic
    fun updateSpeakingAnimation(
        view: LottieAnimationView,
        frendRankTagText: String?,
        it: IRtcEngineEventHandler.AudioVolumeInfo?,
        borderColor: String?
    ) {
        // When frendRankTagText is "off", the wave is torn down whatever the volume: listeners are
        // removed, the animation is cancelled and the view is hidden.
        if (frendRankTagText == "off") {
            view.removeAllAnimatorListeners()
            view.cancelAnimation()
            ViewUtils.hide(view)
        } else {
            if (it != null && it.volume > 0) {
                // Playback starts only when the animation is not running or the view is not
                // visible, so repeated volume reports above zero do not restart a loop already
                // playing.
                if (!view.isAnimating || view.visibility != View.VISIBLE) {
                    ViewUtils.show(view)
                    view.playAnimation()
                }
                view.removeAllAnimatorListeners()
            } else {
                // With null info or volume 0, the view is hidden at once unless it is still
                // animating while borderColor is "taken" and frendRankTagText is "on". In that one
                // case it takes the else branch instead.
                if (!view.isAnimating || borderColor != "taken" || frendRankTagText != "on") {
                    view.removeAllAnimatorListeners()
                    view.cancelAnimation()
                    ViewUtils.hide(view)
                } else {
                    // Listeners are cleared first so that repeated silent reports leave exactly
                    // one AfterCallAction attached.
                    view.removeAllAnimatorListeners()
                    view.addAnimatorListener(AfterCallAction(view))
                }
            }
        }
    }

    /**
     * 绑定头像图片
     */
    fun bindAvatarFrame(
        view: AvatarImageView,
        tabIndex: Int,
        time: UserAvatarInfo2?,
        targetRouter: String?,
        isSpeaker: Boolean
    ) {
        // The tag is written before the load starts, and the callbacks read it back to tell
        // whether the view has since been bound to another avatar.
        view.setTag(
            R.id.ogl, AvatarTag(
                url = time?.getAvatarUrl(),
                item = time?.getAvatarFrame()
            )
        )
        Logger.d(
            StringDecoder.decode("MiSnntaBicideg"),
            "${StringDecoder.decode("Aamti=edVa maIcvIwerig")}$tabIndex${StringDecoder.decode(" uatt=cisSm")}$targetRouter${StringDecoder.decode(" rtaem=aFrvaa")}${time?.getAvatarFrame()}"
        )
        // The speaker path loads through AvatarImageView.loadAvatar with R.mipmap.st_ wrapped as
        // the fallback and never calls applyFrameView.
        if (isSpeaker) {
            AvatarImageView.loadAvatar(view,
                time?.getAvatarUrl(),
                ValueWrapper(R.mipmap.st_)
            )
        } else {
            // Both callbacks cast the R.id.ogl tag with a plain cast, so the tag must still be an
            // AvatarTag when they run.
            ImageLoader.loadSimple(
                view.context,
                view.avatarImage,
                time?.getAvatarUrl(),
                onFailed = {
                    val tag = view.getTag(R.id.ogl) as AvatarTag
                    Logger.d(
                        StringDecoder.decode("MiSnntaBicideg"),
                        "${StringDecoder.decode("oiIFca=danimdoelL d")}$tabIndex${StringDecoder.decode(" uatt=cisSm")}$targetRouter${StringDecoder.decode(" rraU=avlta")}${time?.getAvatarUrl()}"
                    )

                    // 标签地址不一致说明视图已绑定其他头像，忽略旧回调
                    if (time?.getAvatarUrl() != tag.url) return@loadSimple
                    if (targetRouter == "empty" || targetRouter == "taken") {
                        // For "empty" or "taken", the failure still applies the frame, because the
                        // frame comes from the tag rather than from the failed image.
                        view.setImageResource(R.mipmap.st_)
                        applyFrameView(tag, time, view)
                    } else if (targetRouter == "lock") {
                        // "lock" and any other value show a fixed resource and leave the frame
                        // untouched.
                        view.setImageResource(R.mipmap.l39)
                    } else {
                        view.setImageResource(R.mipmap.sud)
                    }
                },
                onReady = { drawable ->
                    val tag = view.getTag(R.id.ogl) as AvatarTag
                    if (time?.getAvatarUrl() == tag.url) {
                        // The drawable is set only while the URL still matches. Example: if a
                        // rebind changed tag.url from A to B, a late result for A is dropped.
                        view.avatarImage.setImageDrawable(drawable)
                        applyFrameView(tag, time, view)
                    }
                }
            )
        }
    }

    /**
     * 应用头像框视图效果
     */
    fun applyFrameView(
        tag: AvatarTag,
        time: UserAvatarInfo2?,
        view: AvatarImageView
    ) {
        // The frame comes from the tag, meaning the one bound at call time; the load callbacks
        // check it against the frame in the view's current tag.
        val avatarFrame = tag.item
        // A missing frame, or one whose canWear() is false, stops any running frame effect and
        // ends the call.
        if (avatarFrame == null || !avatarFrame.canWear()) {
            view.stopFrameEffect()
            return
        }

        // An "svga" frame from the tag is handed to setAvatar together with its type, with no
        // image load.
        if (avatarFrame.rscType == "svga") {
            view.setAvatar(avatarFrame.rscUrl, avatarFrame.rscType)
        } else if (time?.getAvatarFrame()?.rscType == "svga" || time?.getAvatarFrame()?.rscType == "mp4") {
            Logger.log(
                StringDecoder.decode("MiSnntaBicideg"),
                "${StringDecoder.decode("lanoyveppttrd  A TrtrrFcoaepusoma=sa")}${time?.getAvatarFrame()?.rscType}"
            )
            view.stopFrameEffect()
        } else {
            // hideFrame runs before the static image load, and both callbacks then check the
            // rscUrl of the view's current tag frame against the URL captured here.
            view.hideFrame()
            ImageLoader.loadSimple(
                view.context,
                view.avatarFrameImage,
                avatarFrame.rscUrl,
                onFailed = {
                    if ((view.getTag(R.id.ogl) as? AvatarTag)?.item?.rscUrl == avatarFrame.rscUrl) {
                        // With as?, a missing or different tag gives null, so the comparison fails
                        // and the callback does nothing.
                        view.stopFrameEffect()
                    }
                },
                onReady = { drawable ->
                    if ((view.getTag(R.id.ogl) as? AvatarTag)?.item?.rscUrl == avatarFrame.rscUrl) {
                        view.avatarFrameImage.setImageDrawable(drawable)
                    }
                }
            )
        }
    }

    /**
     * 绑定播放麦位动效用的AnimEffectView
     */
    @JvmStatic
    fun bindEffectView(
        view: AnimEffectView,
        borderColor: String?,
        inSeat: EmojiInfo?,
        frendRankTagText: String?
    ) {
        // Only "taken" can show an effect, and any other borderColor stops and hides the view. A
        // "taken" seat with null inSeat leaves the view exactly as it was.
        if (borderColor == "taken") {
            if (inSeat != null) {
                // The tag records frendRankTagText as effectUrl, and the listener compares its
                // captured value with whatever tag the view holds when it fires.
                view.setTag(
                    R.id.oge, AvatarTag(
                        effectUrl = frendRankTagText
                    )
                )
                view.setListener(object : AnimEffectView.AnimListener {
                    override fun onLoadStart() {}
                    // Visibility changes only if no newer binding has replaced the tag's
                    // effectUrl.
                    override fun onLoadReady() {
                        val tag = view.getTag(R.id.oge) as AvatarTag
                        if (frendRankTagText == tag.effectUrl) {
                            view.isVisible = true
                        }
                    }

                    override fun onClear() {
                        val tag = view.getTag(R.id.oge) as AvatarTag
                        if (frendRankTagText == tag.effectUrl) {
                            view.isVisible = false
                        }
                    }

                    override fun onError() {}
                })
                // Any current playback is stopped before the new animation is loaded.
                if (view.isPlaying) {
                    view.stopAnimation()
                }
                // The key is the string form of gifUrl's hash, so the same gifUrl always yields
                // the same key.
                view.loadAnimation(
                    1,
                    inSeat.gifUrl.hashCode().toString(),
                    inSeat.gifUrl,
                    false
                )
            }
        } else {
            view.stopAnimation()
            view.isVisible = false
        }
    }

    /**
     * 头像绑定状态
     */
    @JvmStatic
    fun bindAvatarState(
        avatarView: AvatarImageView,
        msgTime: Int?,
        item: UserAvatarInfo2?,
        frendRankTagText: String?,
        targetRouter: String?,
        userLevel: Int?,
        userId: String?
    ) {
        // This tag holds only the URL, with no frame. It is written before routing so that
        // callbacks of an earlier load compare against this item's URL, even in branches that
        // start no new load.
        avatarView.setTag(
            R.id.ogl, AvatarTag(
                url = item?.getAvatarUrl()
            )
        )
        // Each branch matches a decoded key, and a null msgTime becomes tab index 0.
        // frendRankTagText is passed to bindAvatarFrame as its targetRouter argument.
        when (frendRankTagText) {
            StringDecoder.decode("tekna") -> {
                bindAvatarFrame(avatarView, msgTime ?: 0, item, frendRankTagText, false)
            }
            StringDecoder.decode("etpym") -> {
                if (targetRouter == "owner") {
                    // The speaker load is used only for this key when targetRouter is "owner";
                    // other roles under this key get a fixed image.
                    bindAvatarFrame(avatarView, msgTime ?: 0, item, frendRankTagText, true)
                } else {
                    avatarView.setImageResource(R.mipmap.sud)
                }
            }
            StringDecoder.decode("lokc") -> {
                avatarView.setImageResource(R.mipmap.l39)
            }
            else -> {
                avatarView.setImageResource(R.mipmap.sud)
            }
        }
        // The level is set only when both level and user id are present, and isMine comes from the
        // current session.
        if (userLevel != null && userId != null) {
            val isMine = AccountUtils.isCurrentUser(userId)
            avatarView.setLevel(userLevel, AppPrefs.getPlayCount(), isMine)
        }
    }

    /**
     * 绑定货币标签
     */
    @JvmStatic
    fun bindCurrencyLabel(rankTagView: TextView, item: RankEntry2?) {
        // id is null for a missing item, a type of 0 or a type above GOLDEN_BEANS. WIN_GEM and
        // GOLDEN_BEANS map to icons, and any other type in range also gives null. Example: a type
        // equal to GOLDEN_BEANS.type picks l3c.
        val id = if (item == null || item.type == 0 || item.type > RankType.GOLDEN_BEANS.type) null
        else if (item.type == RankType.WIN_GEM.type) R.mipmap.l3e
        else if (item.type == RankType.GOLDEN_BEANS.type) R.mipmap.l3c
        else null

        if (id != null) {
            rankTagView.text = item?.formattedCount
            ViewUtils.show(rankTagView)
            rankTagView.setCompoundDrawablesWithIntrinsicBounds(
                AppResources.getDrawable(id),
                null, null, null
            )
        } else {
            ViewUtils.makeInvisible(rankTagView)
        }
    }

    /**
     * 更新Owner标签显示
     */
    @JvmStatic
    fun updateOwnerLabel(ownrTagView: TextView, frendRankTagText: String?, borderColor: String?) {
        // The label is visible only when borderColor is "empty" and frendRankTagText is "owner";
        // every other pair passes false.
        ownrTagView.isVisibleOrInvisible(
            borderColor == "empty" && frendRankTagText == "owner")
    }

    /**
     * 绑定按钮点击回调
     */
    @JvmStatic
    fun bindBackground(layout: android.view.View, holder: ViewClickHolder?) {
        // A null holder leaves whatever click listener the layout already has.
        if (holder != null) {
            layout.setDebouncedClick(holder.listener)
        }
    }

    /**
     * 绑定昵称标签
     */
    @JvmStatic
    fun bindLabelText(
        labelView: TextView,
        currentSeather: UserAvatarInfo2?,
        currentFollow: String?,
        msgTime: Int?
    ) {
        // Four decoded role keys each show the nickname at full opacity and return early. Two of
        // them set the icons l3i and l3p, and two clear the drawables.
        when (currentFollow) {
            StringDecoder.decode("oenrw") -> {
                labelView.text = currentSeather?.getNickname()
                labelView.alpha = 1.0f
                labelView.setCompoundDrawablesWithIntrinsicBounds(
                    AppResources.getDrawable(R.mipmap.l3i),
                    null, null, null
                )
                return
            }
            StringDecoder.decode("manager") -> {
                labelView.text = currentSeather?.getNickname()
                labelView.alpha = 1.0f
                labelView.setCompoundDrawablesWithIntrinsicBounds(
                    AppResources.getDrawable(R.mipmap.l3p),
                    null, null, null
                )
                return
            }
            StringDecoder.decode("usre") -> {
                labelView.text = currentSeather?.getNickname()
                labelView.alpha = 1.0f
                labelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                return
            }
            StringDecoder.decode("aconrh") -> {
                labelView.text = currentSeather?.getNickname()
                labelView.alpha = 1.0f
                labelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                return
            }
        }
        // For any other role, a non-blank currentFollow with a present seat item shows the
        // nickname. Otherwise msgTime is shown at 0.4 alpha, so a msgTime of 3 shows "3".
        if (currentSeather != null && currentFollow != null && !StringUtils.isBlank(
                currentFollow
            )
        ) {
            labelView.text = currentSeather.getNickname()
            labelView.alpha = 1.0f
        } else {
            labelView.text = "$msgTime"
            labelView.alpha = 0.4f
        }
        // The drawables are cleared on both fallthrough paths, so an icon from an earlier binding
        // does not remain.
        labelView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}
