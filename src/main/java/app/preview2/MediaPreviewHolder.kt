/*
 * Fetches a content list for contentId when the controller attaches, keeps only items whose
 * reviewStatus is "1", converts them to preview entries and shows them one at a time, wrapping
 * around at the end. Picture entries are loaded with Glide into a PreviewImageTarget, which fades
 * the image in and records itself as currentTarget. Other entries go to PreviewMediaLoader on an
 * IO coroutine. A failed image load calls scheduleRetry, which reposts retryRunnable after
 * retryDelayMs. onDetached resets the views and the player, then sets released so that late
 * network results and retries are dropped.
 */
package app.preview2

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.api3.ContentApi
import app.core4.Logger
import app.dispatch3.ErrorLog.CameraErrorLogger
import app.dispatch3.SectionComposables as UiActionTask
import app.player6.ExoPlayerController
import app.ui14.ViewController
import app.target.ImageLoadTargetBase
import com.prirerex.lite.vibe.app.lib_commons.model.ContentDataList
import com.prirerex.lite.vibe.app.lib_commons.model.PreviewMediaData
import com.prirerex.lite.vibe.app.R
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.StyledPlayerView
import api.gson.ServiceFactory
import com.bumptech.glide.request.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import StringDecoder.StringDecoder as StringDecoder2
import util.isDestroyed
import app.view.show
import app.dialog.internal.ViewUtils as DialogViewUtils

class MediaPreviewHolder(val contentId: String, view: View, lifecycleOwner: LifecycleOwner) :
    ViewController(view,lifecycleOwner, true) {
    companion object {
        private val TAG: String
            get() = StringDecoder2.decode("SlylCrelnteylsoaltlaComerGr")

        /**
         * Removing the pending callback before posting keeps at most one retry queued, however
         * many failures arrive. With retryDelayMs at 2000, the next attempt runs two seconds after
         * the latest failure. Nothing is posted once released is set.
         */
        fun scheduleRetry(holder: MediaPreviewHolder) {

            if (holder.released) {
                Logger.error(
                    TAG,
                    StringDecoder2.decode("arsety todc")
                )
                return
            }

            val handler = holder.handler

            handler.removeCallbacks(holder.retryRunnable)

            handler.postDelayed(holder.retryRunnable, holder.retryDelayMs)
        }
    }

    var container: FrameLayout? = null
    @JvmField
    var backgroundView: ImageView? = null
    @JvmField
    var imageView: ImageView? = null
    var loadingView: ImageView? = null

    @JvmField
    var playerView: StyledPlayerView? = null

    /**
     * Built on the first getPlayer call, with no thread-safety lock. PreviewListFactory supplies a
     * new ExoPlayerController.
     */
    val playerLazy = lazy(LazyThreadSafetyMode.NONE, PreviewListFactory)
    var thumbnailView: ImageView? = null
    var previewList: List<PreviewMediaData>? = null
    @JvmField
    var currentIndex = -1
    @JvmField
    var isAttached = false
    /**
     * Set in onDetached. It is checked after the fetch returns and in scheduleRetry.
     */
    var released = false
    var animator: ViewPropertyAnimator? = null
    val retryDelayMs = 2_000L

    val retryRunnable = UiActionTask(this,7)

    /**
     * Set by PreviewImageTarget once its image is ready. A target clears the views only while it
     * is still the current one.
     */
    var currentTarget: ImageLoadTargetBase<Drawable>? = null
    @JvmField
    var listener: PlayerStateListener? = null


    override fun onViewBound(view: View) {
        container = view.findViewById(R.id.dsy)
        backgroundView = view.findViewById(R.id.o4a)
        playerView = view.findViewById(R.id.hz7)
        imageView = view.findViewById(R.id.o4f)
        loadingView = view.findViewById(R.id.o8z)
        DialogViewUtils.hide(container)
        thumbnailView = view.findViewById(R.id.o15)
    }

    /**
     * The request runs on the IO dispatcher, and previewList and the views are touched only inside
     * withContext(Main). A failed response or an exception is only logged, leaving previewList
     * unchanged.
     */
    override fun onAttached() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val res = ServiceFactory.getService(ContentApi::class.java, true, true)
                    .listContentWithAvatar(
                        contentId, 1, -1,
                        StringDecoder2.decode("sa_mcltsley")
                    )

                if (res.isSuccess) {
                    // Example: three items with statuses "1", "0" and "1" leave two entries. A
                    // null list gives a null rawData, so previewList becomes null and
                    // showNextPreview returns without showing anything.
                    val rawData = (res.data as ContentDataList).list?.filterTo(ArrayList()){
                        it.reviewStatus == "1"
                    }


                    Logger.log(TAG, StringDecoder2.decode("hea sgl ylar") + rawData?.size)
                    withContext(Dispatchers.Main){
                        // The holder may be detached while the request is in flight; this check
                        // stops a released holder from starting a preview.
                        if (released) return@withContext
                        val list = rawData?.mapTo(ArrayList()){
                            it.toPreviewMediaData()
                        }
                        previewList = list
                        showNextPreview()
                    }

                } else {
                    Logger.error(
                        TAG,
                        StringDecoder2.decode("rsn:UteCrtesrr eoeuetronq ") + res.msg
                    )
                }
            } catch (e: Exception) {
                CameraErrorLogger.logException("rsntuoceCeeenrieotqxtUtne : sp", StringBuilder(), e, Logger, TAG)
            }
        }
    }

    override fun onDetached() {
        // reset runs before released is set. Muting goes through getPlayer, which creates the
        // player if none exists yet.
        reset()
        released = true
       getPlayer().setMuted(true)
    }

    object PreviewListFactory : () -> ExoPlayerController {

        override fun invoke(): ExoPlayerController {
            return ExoPlayerController()
        }
    }

    /**
     * A destroyed context, a missing background view, or a null or empty list stops the call
     * before currentIndex changes.
     */
    fun showNextPreview() {
        if (context.isDestroyed()) {
            Logger.error(
                TAG, StringDecoder2.decode("cinettlaoxlleg ")
            )
            return
        }

        if (backgroundView == null) {
            Logger.error(
                TAG, StringDecoder2.decode("iyl G ealuvlsilnr")
            )
            return
        }

        val data = previewList?: return
        if(data.isEmpty()){
            Logger.error(
                TAG, StringDecoder2.decode("geeatpyl ylmr")
            )
            return
        }

        // Wraparound example: with 3 entries and currentIndex 2, the increment gives 3, which is
        // not below the size, so the index wraps to 0.
        currentIndex++
        if (data.size <= currentIndex) {
            currentIndex = 0
        }


        val meta = data.getOrNull(currentIndex) ?: return

        container.show()
        if(meta.mediaType == "picture"){
            val imgView = imageView?: return
            setLoadingVisible(false)
            Logger.log(TAG, StringDecoder2.decode("st her wcioup") + currentIndex)

            imgView.show()
            imgView.alpha = 0f
            backgroundView?.show()
            playerView?.let { DialogViewUtils.hide(it) }

            // The size override applies only once the view has been laid out. With a width or
            // height of 0, Glide chooses the size itself. Each call creates a new
            // PreviewImageTarget.
            Glide.with(activity).load(meta.coverUrl)
                .run {
                    if(imgView.width > 0 && imgView.height > 0){

                        override(imgView.width, imgView.height)
                    } else{
                        this
                    }
                }
                .into(PreviewImageTarget(this))

        } else{
            // Any mediaType other than "picture" goes to PreviewMediaLoader, launched on the IO
            // dispatcher in the activity's lifecycle scope.
            activity.lifecycleScope.launch(Dispatchers.IO, block = PreviewMediaLoader(this, meta, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }

    fun getPlayer(): ExoPlayerController {
        return playerLazy.value
    }

    /**
     * true starts the entry animation and shows the loading view. false clears the animation and
     * hides the view.
     */
    fun setLoadingVisible(frg: Boolean) {
        if (frg) {
            loadingView?.let { DialogViewUtils.startEntryAnimation(it) }
            loadingView.show()
            return
        }
        loadingView?.clearAnimation()
        DialogViewUtils.hide(loadingView)
    }

    /**
     * Puts currentIndex back to -1 so the next showNextPreview starts at the first entry. Also
     * cancels the fade and any queued retry, empties both image views and stops the player.
     */
    fun reset() {
        currentIndex = -1
        Logger.log(TAG, StringDecoder2.decode("csacor erelure"))
        animator?.cancel()
        animator = null
        handler.removeCallbacks(retryRunnable)
        backgroundView?.let {
            // The tag is cleared only if it holds a Request. Other tags are left alone.
            val old = it.tag as? Request

            val target = old

            target?.clear()
        }
        setLoadingVisible(false)
        imageView?.setImageDrawable(null)
        imageView?.let { DialogViewUtils.hide(it) }
        backgroundView?.setImageDrawable(null)
        DialogViewUtils.hide(backgroundView)
        DialogViewUtils.hide(playerView)
        getPlayer().stopPlayer()
    }
}
