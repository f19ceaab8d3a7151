/*
 * Shows a rotating preview of an anchor's approved pictures and videos while the anchor is busy in
 * a public room. The preview appears in an overlay that is inflated only when first needed.
 * Room-info updates and bus events set the busy and active flags and start loadMediaList. When the
 * list arrives on the main thread, the index is reset and showNextMedia is called. showNextMedia
 * advances a wrapping index, lays out pictures through Glide and hands other items to
 * LoadPreviewJob, while retryRunnable re-enters it after a delay. clearPreview is the shared
 * teardown for pauses, calls, status changes and release, and destroyed stops further retries.
 */
package app.live.room3

import StringDecoder.StringDecoder
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewStub
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.api3.ContentApi
import app.event2.BindEventBus as RegisterEventBus
import app.call5.LogHelper
import org.greenrobot.eventbus.Subscribe
import app.ui12.ActivityHelper
import androidx.core.view.isVisible
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.core4.Logger
import api.gson.ServiceFactory
import app.pk.cmd.PkAnchorStatusCmd
import app.player6.ExoPlayerController
import com.bumptech.glide.request.Request
import app.target.ImageLoadTargetBase
import app.view.show
import app.settings4.UserStatus2
import app.ui10.DisplayInfo
import app.view.hide
import app.dialog.internal.ViewUtils.setHeight
import app.dialog.internal.ViewUtils.startEntryAnimation
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.ContentDataList
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode

/**
 * Cycles through the anchor's preview pictures and videos while the anchor is busy.
 */
@RegisterEventBus
class LivePreviewHolder(container: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(container, lifecycleOwner) {

    /**
     * Clears the views and player first, then marks the holder destroyed so scheduleRetry posts
     * nothing more. Cancelling loadJob keeps a pending list load from calling showNextMedia after
     * release. Touching viewModel here creates the player controller if it was never used.
     */
    override fun onRelease() {
        clearPreview(StringDecoder.decode("destroy"))
        viewModel.setMuted(true)
        destroyed = true
        loadJob?.cancel()
        loadJob = null
    }

    @JvmField
    var coverView: ImageView? = null
    @JvmField
    var videoView: StyledPlayerView? = null
    @JvmField
    var pictureView: ImageView? = null
    var placeholderView: ImageView? = null

    var coverTarget: ImageLoadTargetBase<Drawable>? = null
    var animator: ViewPropertyAnimator? = null
    var loadJob: Job? = null

    var mediaList: List<PreviewMediaData>? = null
    /**
     * -1 means nothing has been shown yet. showNextMedia increments before reading, so the first
     * item shown is index 0.
     */
    @JvmField
    var mediaIndex = -1
    /**
     * Must be true for showNextMedia to show anything; when it is false, showNextMedia clears the
     * overlay and stops.
     */
    var busy = false
    /**
     * While true, cycling is suspended and showNextMedia returns at once. It is set by onPaused
     * and the call event, and cleared only by onResumed.
     */
    var active = false
    var destroyed = false
    @JvmField
    var attached3 = false

    /**
     * One shared instance, so clearPreview, scheduleRetry and the status event can remove a
     * pending advance with removeCallbacks.
     */
    val retryRunnable = Runnable { showNextMedia() }

    companion object {
        val TAG: String
            get() = StringDecoder.decode("xeoGnso-rlrlCytelalrh")
        private const val RETRY_DELAY = 2_000L
    }

    /**
     * Created lazily on first use, including the setMuted call in onRelease.
     */
    val viewModel: ExoPlayerController by lazy { ExoPlayerController() }

    /**
     * Restarts the cycle only if a pause or call had suspended it. active must be reset first
     * because showNextMedia bails out while it is true.
     */
    override fun onResumed() {
        if (active) {
            active = false
            showNextMedia()
        }
    }

    override fun onPaused() {
        if (!active) {
            active = true
            clearPreview(StringDecoder.decode("lgaea_eepv"))
        }
    }

    /**
     * Busy is read from roomViewModel's current room info, not from data. The media list is
     * dropped each time so that a fresh load replaces it.
     */
    override fun onRoomInfoUpdated(data: LiveRoomInfo) {
        if (data.isRoomType0) {
            mediaList = null
            clearPreview(StringDecoder.decode("co_ermnaogh"))
            val roomInfo = roomViewModel.roomInfo.value
            busy = roomInfo?.anchorStatus == UserStatus2.Busy

            Logger.i(TAG, StringDecoder.decode("isBusy:") + busy)
            if (busy) loadMediaList(data.anchorInfo?.anchorUid ?: StringDecoder.decode(""))
        } else {
            // For other room types, any pending load is cancelled, and the overlay is cleared only
            // if one of its views is on screen.
            loadJob?.cancel()
            loadJob = null
            val hasContent = (coverView?.isShown == true)
                    || (pictureView?.isShown == true)
                    || (videoView?.isShown == true)
            if (hasContent) clearPreview(StringDecoder.decode("rooms_tere"))
        }
    }

    /**
     * Guards run in this order: suspended; not busy or not public, which also clears; host
     * activity unavailable; views missing; list not loaded yet, which returns silently because the
     * load calls back in; and empty list.
     */
    fun showNextMedia() {
        if (active) {
            Logger.e(TAG, StringDecoder.decode("cpiasuel glan")); return
        }
        if (!busy || !roomViewModel.isPublicRoom()) {
            clearPreview(StringDecoder.decode("buys")); Logger.e(TAG, StringDecoder.decode("aocb hysnr toun")); return
        }
        if (ActivityHelper.isUnavailable(context)) {
            Logger.e(TAG, StringDecoder.decode("cinettlaoxlleg "))
            return
        }

        inflateViews()
        val coverTarget1 = coverView
        if (coverTarget1 == null) {
            Logger.e(TAG, StringDecoder.decode("vorree irw")); return
        }

        val list = mediaList
        if (list == null) return
        if (list.isEmpty()) {
            Logger.e(TAG, StringDecoder.decode("geeatpyl ylmr")); return
        }

        // Wraps around: with 3 items and index 2, the increment gives 3, which is reset to 0.
        mediaIndex++
        if (list.size <= mediaIndex) mediaIndex = 0

        val item = list[mediaIndex]

        if (item.mediaType == "picture") {
            val pTarget = pictureView
            if (pTarget == null) return

            // A picture without dimensions is skipped. The index has already moved, so the retry
            // two seconds later shows the next item.
            if (item.width == 0 || item.height == 0) {
                scheduleRetry()
                Logger.e(TAG, StringDecoder.decode("erow r:r") + item.width + StringDecoder.decode(",:h") + item.height); return
            }

            setPlaceholderVisible(false)
            Logger.i(TAG, StringDecoder.decode("st her wcioup") + mediaIndex)

            pTarget.show()
            pTarget.alpha = 0f

            coverTarget1.show()

            videoView?.hide()

            // Height scales to the full screen width, keeping the aspect ratio. On a 1080 px wide
            // screen, a 540×960 picture gives 1080 / 540 × 960 = 1920 px for both the picture and
            // the cover.
            val maxW = DisplayInfo.screenWidth.toFloat()
            val h = (maxW / item.width * item.height).toInt()
            setHeight(h, pTarget)
            setHeight(h, coverTarget1)

            val req = Glide.with(host).load(item.coverUrl)
            // Glide is given the view's size only when the view has already been laid out;
            // otherwise the request keeps its default sizing.
            val sizedReq = if (pTarget.width > 0 && pTarget.height > 0) {
                req.override(pTarget.width, pTarget.height)
            } else {
                req
            }
            sizedReq.into(CoverTarget(this@LivePreviewHolder))
        } else {
            // Any type other than picture goes to LoadPreviewJob on the IO dispatcher. Its
            // lifetime follows the host's lifecycle scope rather than loadJob.
            host.lifecycleScope.launch(Dispatchers.IO, block = LoadPreviewJob(this@LivePreviewHolder, item, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }

    /**
     * Resets the overlay to empty: cancels the animator and any pending retry, clears the request
     * kept in the cover's tag, hides the placeholder, drops both drawables, hides the views and
     * stops the player. The tag argument only labels the log.
     */
    fun clearPreview(tag: String) {
        Logger.i(TAG, StringDecoder.decode("cserra:el uorce") + tag)
        animator?.cancel()
        animator = null

        mainHandler.removeCallbacks(retryRunnable)

        // A Request stored in the cover view's tag is cleared so an in-flight load cannot repaint
        // the cleared view.
        val target = coverView?.tag
        if (target is Request) {
            (coverView?.tag as Request).clear()
        }

        setPlaceholderVisible(false)

        pictureView?.setImageDrawable(null)
        pictureView?.hide()
        coverView?.setImageDrawable(null)

        coverView.hide()
        videoView.hide()
        viewModel.stopPlayer()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        when (event.code) {
            // Boolean busy updates. Only a change from busy to not busy clears the overlay;
            // becoming busy here does not start cycling by itself.
            4114 -> {
                val value = event.data
                if (value is Boolean) {
                    val oldBusy = busy
                    busy = value
                    Logger.i(TAG, StringDecoder.decode("aeonev hl car") + value)
                    val isBusy = busy
                    if (oldBusy != isBusy && !isBusy) {
                        clearPreview(StringDecoder.decode("rsuys_tebe"))
                    }
                }
            }

            4134 -> {
                // Ignored unless the status is for the anchor matching titleText and the room is
                // public.
                val status = event.data as? PkAnchorStatusCmd ?: return
                if (status.getAnchorUid() != roomViewModel.titleText.value.toString() || !roomViewModel.isPublicRoom()) {
                    Logger.e(TAG, StringDecoder.decode("no mates")); return
                }
                inflateViews()
                if (coverView == null) { Logger.e(TAG, StringDecoder.decode("vorree irw")); return }
                Logger.i(TAG, StringDecoder.decode("atao cshhs,nutce rgan") + coverView?.isVisible + ',' + videoView?.isVisible)
                // An ongoing status starts the preview only when neither the cover nor the video
                // is visible, so a running cycle is not restarted. With a list already loaded, the
                // pending retry is removed first so the cycle does not advance twice.
                if (status.isOngoing() && coverView?.isVisible == false && videoView?.isVisible == false) {
                    busy = true
                    Logger.i(TAG, StringDecoder.decode("aerhcolev na"))
                    if (mediaList == null) {
                        loadMediaList(status.getAnchorUid() ?: StringDecoder.decode(""))
                    } else {
                        mainHandler.removeCallbacks(retryRunnable)
                        showNextMedia()
                    }
                } else if (status.isFinished()) {
                    busy = false
                    Logger.i(TAG, StringDecoder.decode("aalrko cealhc bvilnc"))
                    clearPreview(StringDecoder.decode("beakilcv_"))
                }
            }

            4182 -> {
                // Suspends cycling the same way onPaused does; only onResumed resets active.
                active = true
                clearPreview(StringDecoder.decode("calling"))
                Logger.i(TAG, StringDecoder.decode("tnig laolc"))
            }
        }
    }

    /**
     * Cancels any earlier load first so only the latest anchor's result reaches mediaList.
     */
    fun loadMediaList(anchorUid: String) {
        loadJob?.cancel()
        loadJob = null
        loadJob = host.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val api = ServiceFactory.getService(ContentApi::class.java, true, true)
                val result = api.listContentWithAvatar(anchorUid, 1, -1, StringDecoder.decode("liev"))
                if (result.isSuccess) {
                    // Only items whose reviewStatus is "1" are kept. A null list in the response
                    // becomes a null mediaList, which makes showNextMedia return without showing
                    // anything.
                    val filtered = (result.data as ContentDataList).list?.filter { it.reviewStatus == "1" }
                    Logger.i(TAG, StringDecoder.decode("hea sgl ylar") + filtered?.size)
                    // State is written and showNextMedia is called on the main thread. The index
                    // is reset so the new list starts at its first item.
                    withContext(Dispatchers.Main) {
                        mediaList = filtered?.map { it.toPreviewMediaData() }
                        mediaIndex = -1
                        showNextMedia()
                    }
                } else {
                    // A failed response is only logged; nothing retries the load.
                    Logger.e(TAG, StringDecoder.decode("rsn:UteCrtesrr eoeuetronq ") + result.msg)
                }
            } catch (e: Throwable) {
                LogHelper.logError("rsntuoceCeeenrieotqxtUtne : sp", StringBuilder(), e, Logger, TAG)
            }
        }
    }

    fun scheduleRetry() {
        // Does nothing after release or outside a public room. Removing before posting keeps at
        // most one advance pending, which fires after RETRY_DELAY, 2000 ms.
        if (destroyed || !roomViewModel.isPublicRoom()) {
            Logger.e(TAG, StringDecoder.decode("arsety todc")); return
        }
        mainHandler.removeCallbacks(retryRunnable)
        mainHandler.postDelayed(retryRunnable, RETRY_DELAY)
    }

    /**
     * Inflates the stub at most once, and a non-null coverView marks it done. If the stub is not
     * found, the views stay null and callers log and return.
     */
    fun inflateViews() {
        if (coverView != null) return
        val root = host.findViewById<ViewStub>(R.id.m1j)?.inflate()

        if (root != null) {
            coverView = root.findViewById(R.id.o4a)
            videoView = root.findViewById(R.id.hz7)
            pictureView = root.findViewById(R.id.o4f)
            placeholderView = root.findViewById(R.id.o8z)
            Logger.i(TAG, StringDecoder.decode("iietVwlfean"))
        } else {
            Logger.e(
                TAG,
                StringDecoder.decode("ieonrttolra r:y rme epof") + roomViewModel.rankCount.value +
                    StringDecoder.decode(" di:u") + roomViewModel.titleText.value
            )
        }
    }

    /** The player listener AttachPlayerJob adds to [viewModel] once. */
    var callback: PlayerStateListener? = null

    /** A video that ended or failed moves on to the next item after the retry delay. */
    fun onPlaybackStopped() {
        scheduleRetry()
    }

    /** The placeholder shows only while the player buffers. */
    fun setBuffering(buffering: Boolean) {
        setPlaceholderVisible(buffering)
    }

    /**
     * Showing the placeholder starts its entry animation; hiding it first clears any running
     * animation.
     */
    fun setPlaceholderVisible(visible: Boolean) {
        if (visible) {
            placeholderView?.let { startEntryAnimation(it) }
            placeholderView.show()
        } else {
            placeholderView?.clearAnimation()
            placeholderView.hide()
        }
    }

    override fun bindView(view: View) {}
}
