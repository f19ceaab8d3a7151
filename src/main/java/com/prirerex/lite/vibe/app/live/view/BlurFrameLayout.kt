/*
 * A FrameLayout that steps through a list of users and shows a blurred avatar wall, picking the
 * previous or next user who is live. replaceData fills data and preloads avatars, findTargetPos
 * scans outward from curPos to set modelPos, and switchModel loads that user's low-resolution
 * avatar into the top layer. setLoading shows or hides the placeholder, avatar and animation
 * layers and keeps them up for at least LOADING_DELAY_MS. Events that need the host's action are
 * reported through scrollAction, and fetchCurSliceStatus refreshes live status for a window of
 * users around curPos.
 */
package com.prirerex.lite.vibe.app.live.view

import StringDecoder.StringDecoder
import kotlinx.coroutines.Job
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import anchor.proto.AnchorStatusMap
import anchor.proto.AuditScene
import app.banner4.AvatarAnimEndListener
import app.banner4.BlurFrameClickListener
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lib.images.wrapper.ImageViewWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.ErrorRoomModel
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import app.util.dpToPxFloat
import app.image5.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import app.core3.Success
import app.anchor.rpc.AnchorRpcFactory
import app.settings4.UserStatus2
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.UserConfigProvider
import app.view.hide
import views.invisible as makeInvisible
import app.view.show
import kotlin.math.max
import kotlin.math.min

/**
 * Children get elevations so that ivHolder (0.1) sits lowest, the centered animation and avatar
 * (0.2) sit above it, and iv (0.3) is on top.
 */
class BlurFrameLayout @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : FrameLayoutWrapper(ctx, attrs, -1) {

    var iv: ImageView = ImageViewWrapper(ctx)
    var ivHolder: ImageView = ImageViewWrapper(ctx)
    var ivAnchorAvatar: ImageView = ImageViewWrapper(ctx)
    lateinit var lottieLoading: LottieAnimationView
    @JvmField var direction: String = StringDecoder.decode("reste")
    val data = ArrayList<UserInfo>()
    /**
     * Set at construction, so a switchModel call within 100 ms of creating the view is ignored.
     */
    private var lastSwitchTime = System.currentTimeMillis()
    @JvmField var slideAnimator: ObjectAnimator? = null
    /**
     * Starts at 0, so a hide request before any show passes the minimum-time check and hides at
     * once.
     */
    private var loadingStartTime = 0L
    @JvmField
    var hidePending = false
    val hideRunnable: Runnable

    private var statusJob: Job? = null
    @JvmField
    val liveStatusFlow = flow {
        while (true) {
            emit(Unit)
            delay((UserConfigProvider.currentConfig()?.switchConfig?.refreshLiveStatusInterval ?: 16) * 1000L)
        }
    }

    // Number of items on each side of curPos included in the status slice
    private val sliceRadius = 10

    private val curSliceList: List<UserInfo>
        get() {
            // Window of up to 21 users: curPos 3 with 30 users gives indices 0..13, while empty
            // data or a curPos past the end gives an empty range and an empty slice.
            val start = max(0, curPos - sliceRadius)
            val end = min(data.size - 1, curPos + sliceRadius)
            return data.slice(start..end)
        }

    init {
        // The flag is cleared before calling setLoading so the hide branch does not return early
        // on hidePending.
        hideRunnable = Runnable { hidePending = false; setLoading(false, true) }
        addImageLayer(ivHolder, 0.1f)
        addImageLayer(iv, 0.3f)
        lottieLoading = LottieAnimationView(context).apply {
            setAnimation(R.raw.lv3)
            // -1 makes the animation loop until cancelled.
            repeatCount = -1
        }
        val lp = FrameLayout.LayoutParams(dpToPxFloat(262).toInt(), dpToPxFloat(262).toInt())
        lp.gravity = Gravity.CENTER
        lottieLoading.elevation = 0.2f
        addView(lottieLoading, lp)
        // Invisible rather than gone, so the 262 dp square keeps its place in the layout.
        lottieLoading.makeInvisible()
        val lpa = FrameLayout.LayoutParams(dpToPxFloat(106).toInt(), dpToPxFloat(106).toInt())
        lpa.gravity = Gravity.CENTER
        ivAnchorAvatar.elevation = 0.2f
        addView(ivAnchorAvatar, lpa)
        ImageLoader.loadResourceScaled(context, ivAnchorAvatar, R.mipmap.s0f, 0)
        ivAnchorAvatar.makeInvisible()
    }


    /**
     *  Fetches the live status of the users in the current slice and applies it on the main thread
     */
    suspend fun fetchCurSliceStatus() {
        // The slice is captured once so the response is applied to the same users even if curPos
        // moves during the suspending call.
        val slice = curSliceList
        val aidList = slice.map { it.uid }
        Logger.d(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("utz is:utps eatadse") + aidList.size)
        // Responses other than Success are dropped without retry; Main.immediate avoids a
        // re-dispatch when the caller is already on the main thread.
        when (val resp = AnchorRpcFactory.create().fetchAnchorStatus(aidList, AuditScene.BATCH_GET_ANCHOR_STATUS_SCENE_LIVE)) {
            is Success<AnchorStatusMap> -> withContext(Dispatchers.Main.immediate) {
                slice.userStatusSync(resp.value)
            }
            else -> {}
        }
    }

    /**
     * For each user the full avatar is only preloaded through ivAnchorAvatar, while every
     * low-resolution avatar is requested into the same iv.
     */
    fun loadAvatars(list: List<UserInfo>) {
        for (u in list) {
            ImageLoader.loadWithPlaceholder(
                context,
                ivAnchorAvatar,
                u.avatarUrl,
                logRequest = true,
                preloadOnly = true
            )
            ImageLoader.loadSized(iv, u.avatarUrlLow, R.mipmap.sm7, true, true)
        }
    }

    /**
     * isFrom only matters when showing: it decides whether the avatar and animation appear too. A
     * hide within 500 ms of the last show is deferred by a full 500 ms, so shown at t=0 and hidden
     * at t=200 means hideRunnable runs near t=700.
     */
    fun setLoading(isLoading: Boolean, isFrom: Boolean) {
        Logger.d(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("cwo=vSrohe") + isLoading)
        val bubbleRun = hideRunnable
        if (isLoading) {
            loadingStartTime = System.currentTimeMillis()
            ivHolder.show()
            if (isFrom) {
                ivAnchorAvatar.show()
                lottieLoading.show()
                lottieLoading.playAnimation()
            } else {
                ivAnchorAvatar.hide()
                lottieLoading.hide()
                lottieLoading.cancelAnimation()
            }
            if (hidePending) {
                hidePending = false
                handler.removeCallbacks(bubbleRun)
            }
        } else {
            if (hidePending) {
                Logger.d(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("hrcasmg evs o"))
                return
            }
            if (System.currentTimeMillis() - loadingStartTime < LOADING_DELAY_MS) {
                Logger.d(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("oeetoremvc r iv"))
                hidePending = true
                handler.postDelayed(bubbleRun, LOADING_DELAY_MS)
                return
            }
            ivAnchorAvatar.hide()
            lottieLoading.hide()
            lottieLoading.cancelAnimation()
            // The hide branch also makes iv invisible, although the show branch never shows it.
            iv.makeInvisible()
            ivHolder.makeInvisible()
        }
    }

    /**
     * Full-size, center-cropped and initially invisible; each layer gets its own
     * BlurFrameClickListener.
     */
    private fun addImageLayer(view: ImageView, elevation: Float) {
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        view.elevation = elevation
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(view, lp)
        view.makeInvisible()
        view.setOnClickListener(BlurFrameClickListener())
    }

    /**
     * Only the first user in the current slice whose liveId matches takes the error status, which
     * keeps isLiveAt false for that user if the status is non-zero.
     */
    fun onRoomError(errorModel: ErrorRoomModel) {
        Logger.log(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("atog enxstum :") + errorModel.msg)
        for (u in curSliceList) {
            if (u.liveId == errorModel.liveId) {
                u.liveApiState = errorModel.status
                break
            }
        }
        // Branch order matters: with one user, curPos 0 is also lastIndex, so only the first
        // branch runs and no forward search is made.
        when (curPos) {
            data.lastIndex -> scrollAction?.invoke(StringDecoder.decode("leodomar_"))
            0 -> {
                if (!errorModel.msg.isNullOrEmpty()) {
                    ToastHelper.show(errorModel.msg ?: StringDecoder.decode(""))
                }
                findTargetPos(false)
                curPos = modelPos
                scrollAction?.invoke(StringDecoder.decode("slcete"))
                Logger.log(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("aeut s,lecootps:") + curPos)
            }
            else -> {
                findTargetPos(false)
                curPos = modelPos
                scrollAction?.invoke(StringDecoder.decode("slcete"))
                Logger.log(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("aeut s,lecootps:") + curPos)
            }
        }
    }

    /**
     * A running slide is cancelled first so two animators never drive iv at once. Upwards, iv
     * moves a full measured height away in the sign of its current offset: translationY -10 with
     * height 800 goes to -800, and 0 goes to +800; otherwise it returns to 0 over 250 ms.
     */
    fun animateSlide(url: String, isUpwards: Boolean) {
        Logger.d(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("ensci=me eeAuroxeRstti") + isUpwards + StringDecoder.decode(" lgf=a") + url)
        slideAnimator?.run {
            cancel()
            slideAnimator = null
        }
        if (!isUpwards) {
            // A non-empty url only reloads the resource avatar; an empty one preloads the current
            // model's avatar instead.
            if (url.isNotEmpty()) {
                ImageLoader.loadResourceScaled(context, ivAnchorAvatar, R.mipmap.s0f, 0)
            } else {
                ImageLoader.loadWithPlaceholder(
                    context,
                    ivAnchorAvatar,
                    currentModel?.avatarUrl ?: StringDecoder.decode(""),
                    placeholderRes = R.mipmap.s0f,
                    preloadOnly = true
                )
            }
        }
        slideAnimator = ObjectAnimator.ofFloat(
            iv,
            View.TRANSLATION_Y,
            iv.translationY,
            if (isUpwards) {
                if (iv.translationY < 0) -iv.measuredHeight.toFloat() else iv.measuredHeight.toFloat()
            } else {
                0f
            }
        ).setDuration(250)
        slideAnimator?.addListener(AvatarAnimEndListener(isUpwards, this@BlurFrameLayout, url))
        slideAnimator?.start()
    }

    var scrollAction: ((String) -> Unit)? = null
    var currentModel: UserInfo? = null
    var shouldLoad = false
    var shouldFresh = false
    /**
     * Index of the user shown now, while modelPos holds the target chosen by findTargetPos until a
     * caller copies it into curPos.
     */
    var curPos = DEFAULT_POS

    /** [curPos] under the name the slide listener reads it by. */
    val currentIndex: Int get() = curPos

    /** The top image layer, hidden once a slide ends; the next avatar is preloaded into it before a switch shows it. */
    val ivNext: ImageView get() = iv
    var modelPos = DEFAULT_POS
    @JvmField
    var forbidScroll = false

    /**
     * The parentheses make liveApiState == 0 apply to all three live cases; indices outside data
     * return false.
     */
    private fun isLiveAt(pos: Int): Boolean {
        val m = data.getOrNull(pos) ?: return false
        return when {
            (m.userOnlineStatus == UserStatus2.Live || m.userOnlineStatus == UserStatus2.Party || m.roomType == 2) && m.liveApiState == 0 -> true
            else -> false
        }
    }

    /**
     * curPos is not reset, so after a shorter list getCurModel can return null.
     */
    fun replaceData(newList: List<UserInfo>) {
        loadAvatars(newList)
        data.run { clear(); addAll(newList) }
        Logger.log(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("f:iltalaD") + newList.size)
    }

    /**
     * Calls less than 100 ms apart are dropped. Exceptions, such as indexing at -1 on empty data,
     * are caught and only logged.
     */
    fun switchModel(isLoad: Boolean) {
        if (System.currentTimeMillis() - lastSwitchTime < 100L) return
        lastSwitchTime = System.currentTimeMillis()
        if (isLoad) shouldLoad = false else shouldFresh = false
        runCatching {
            findTargetPos(isLoad)
            currentModel = data[modelPos]
            ImageLoader.loadSizedWithDefaults(iv, currentModel!!.avatarUrlLow, R.mipmap.sm7, true)

        }.onFailure {
            Logger.d(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("lorer:dar o") + it)
        }
    }

    /**
     * modelPos is reset to curPos before the direction check, so it is reset even when the method
     * returns early.
     */
    fun loadMore(isLoad: Boolean) {
        if (isLoad) {
            shouldLoad = true
        } else {
            shouldFresh = true
        }
        modelPos = curPos
        if (isLoad && direction == "down" || !isLoad && direction == "up") {
            Logger.d(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("isLoad:") + isLoad + StringDecoder.decode(",ga:t") + direction)
            return
        }
        ivAnchorAvatar.hide()
        lottieLoading.hide()
        lottieLoading.cancelAnimation()
        ImageLoader.loadResourceScaled(iv.context, iv, R.mipmap.sm7, 0)
        Logger.log(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("rLteda:esiso ") + isLoad)
    }

    /**
     * With curPos 5 and live users at 2 and 8, isLoad gives 2 and otherwise 8; with none found the
     * result is 0 or lastIndex. At either end the scan starts on curPos itself, since max and min
     * stop it from stepping past the bounds.
     */
    fun findTargetPos(isLoad: Boolean) {
        modelPos = if (isLoad) {
            var target = 0
            for (i in max(curPos - 1, 0) downTo 0) {
                if (isLiveAt(i)) {
                    target = i
                    break
                }
            }
            target
        } else {
            var target = data.lastIndex
            for (i in min(curPos + 1, data.lastIndex)..data.lastIndex) {
                if (isLiveAt(i)) {
                    target = i
                    break
                }
            }
            target
        }
        modelPos = max(0, modelPos)
        // min is applied last, so empty data leaves modelPos at -1.
        modelPos = min(data.lastIndex, modelPos)
        Logger.log(
            StringDecoder.decode("xFouyrtmBhaLu-arsel"),
            StringDecoder.decode("f:idroni ") + curPos + StringDecoder.decode(",ru:c") + modelPos + StringDecoder.decode(",atl:s") + data.lastIndex
        )
        // Reaching the last index, whether found or by default, asks the host through
        // scrollAction.
        if (modelPos == data.lastIndex) {
            scrollAction?.invoke(StringDecoder.decode("ador_olaotum_e"))
        }
    }

    fun getCurModel(): UserInfo? {
        Logger.d(StringDecoder.decode("xFouyrtmBhaLu-arsel"), StringDecoder.decode("cu sor=p") + curPos)
        return data.getOrNull(curPos)
    }

    fun getFirst(): UserInfo? = if (data.isNotEmpty()) data[0] else null
    fun getItemCount(): Int = data.size
    fun setCurrentPos(i: Int) {
        // Caps the index at the last user but sets no lower bound, and keeps modelPos in step.
        curPos = if (i >= data.size) data.size - 1 else i
        modelPos = curPos
    }

    /** The auto-scroll job the live wall starts on this layout; the wall cancels it on release. */
    var loadJob: Job? = null

    /** The users loaded so far (the wall's [data]). */
    val loadedUsers: ArrayList<UserInfo> get() = data

    companion object {
        const val DEFAULT_POS = 0
        /**
         * Minimum time the loading layers stay visible, also used as the full delay for a deferred
         * hide.
         */
        private const val LOADING_DELAY_MS = 500L

        /** Hides the loading layers of [layout] (see setLoading). */
        @JvmStatic
        fun dismissLoading(layout: BlurFrameLayout) {
            // The second argument is ignored on the hide path.
            layout.setLoading(false, false)
        }
    }
}
