/*
 * Hosts two animation players in one frame, an SVGA image view and a video AnimView, and shows one
 * of them per load according to the mode (1 for SVGA, 2 for video). loadAnimation records the url
 * and starts loadTask on the IO dispatcher. loadTask caches the supplied text and bitmap sources
 * by key, finds or downloads the file, and hands it to the chosen player on the main thread. For
 * SVGA the cached text and images are pushed into the drawable's dynamic entity before display;
 * for video the AnimView pulls them back per resource tag through fetchText and fetchImage. Player
 * callbacks and errors go to onLoadError or resetState, which empty the caches, clear the playing
 * flag and notify the AnimListener, so a new load can start.
 */
package com.prirerex.lite.vibe.app.lib_commons.widget

import StringDecoder.StringDecoder
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cache.CacheFiles
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGACallback
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import com.tencent.qgame.animplayer.util.ScaleType
import app.core4.Logger as AppLog
import app.core4.ResourceHelper
import download.DownloadTasks
import download.FileDownloader
import futures.FutureAwait
import hash.FileHash
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import player.SvgaLoader
import com.prirerex.lite.vibe.app.R.styleable as Styleables

/**
 * A frame holding both players; it also serves as the video player's listener and resource fetcher
 * and as the SVGA callback, so every player event comes back into this class.
 */
class AnimEffectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayoutWrapper(context, attrs, defStyleAttr), IAnimListener, IFetchResource, SVGACallback {

    /**
     * Callbacks and main-thread work launch here. The scope is var because release cancels it and
     * onAttachedToWindow replaces it.
     */
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Both players take the same attributes and fill the frame. Only their visibility is switched
     * when a load is shown.
     */
    @JvmField val animView: AnimView = AnimView(context, attrs, defStyleAttr)
    @JvmField val svgaView: SVGAImageView = SVGAImageView(context, attrs, defStyleAttr)
    /**
     * Passed to SvgaLoader.load for mode 1 files.
     */
    private val svgaParser = com.opensource.svgaplayer.fI(context)

    /**
     * Filled by loadTask under each ImageSource key and read back by oN and vz; stop and
     * resetState empty them. loadTask runs on IO while those run on the main thread, so the maps
     * are concurrent.
     */
    private val textItemCache = java.util.concurrent.ConcurrentHashMap<String, TextItem>()
    private val paintCache = androidx.collection.ArrayMap<String, TextPaint>()
    /**
     * Filled from DynamicItem and UrlImageSource entries. It is read by setDynamicImage for SVGA
     * and by fetchImage for video.
     */
    private val bitmapCache = java.util.concurrent.ConcurrentHashMap<String, Bitmap>()

    /**
     * The url of the current load. stop uses it to find the running download task; resetState and
     * stop set it to null.
     */
    private var sourceUrl: String? = null
    /**
     * The key passed to loadAnimation, handed to resetState when a video completes or is
     * destroyed.
     */
    private var retryKey: String? = null
    /**
     * Holds the FileHash digest of the file that was played, not a path. It only appears in error
     * messages.
     */
    private var localPath: String? = null

    /** Whether an animation is playing (set through setPlaying and the player's callbacks). */
    var playing = false
        private set
    private var muted = false

    /**
     * The mode of the last loadAnimation call, stored even when the call returns early.
     * stopAnimation reads it to pick the player to stop; values other than 1 and 2 stop neither.
     */
    private var loadMode = 0

    /**
     * Written by loadTask on an IO thread and read by stop on the main thread. It is set to true
     * before a download and cleared only in stop.
     */
    @Volatile
    private var downloading = false
    private var loadJob: Job? = null
    private var listener: AnimListener? = null
    private var downloadListener: DownloadListener? = null

    /**
     * When true, detaching from the window calls release. When false, attaching calls
     * svgaView.mq() instead.
     */
    private var clearsAfterDetached = true
    private var volume = 1f
    /**
     * Defaults to 1. setLoop pushes a new value to both players, while setAnimLoop only stores it.
     */
    private var loop = 1

    /**
     * Read from XML and given to svgaView only in init; later assignments change just this field.
     */
    var clearsAfterStop = false

    /**
     * The hashCode suffix lets log lines from several instances be told apart.
     */
    private val TAG: String
        get() = StringDecoder.decode("ami-n") + hashCode()

    init {
        StringDecoder.decode("")
        // Attribute indices in the styleable: 0 controls clearing on detach, 1 controls clearing
        // after stop, and 2 selects an infinite loop.
        val array: TypedArray = context.obtainStyledAttributes(attrs, Styleables.animEffectView)
        val infiniteLoop = array.getBoolean(2, false)
        clearsAfterStop = array.getBoolean(1, clearsAfterStop)
        clearsAfterDetached = array.getBoolean(0, clearsAfterDetached)
        svgaView.setScaleType(ImageView.ScaleType.FIT_CENTER)
        svgaView.setClearsAfterStop(clearsAfterStop)
        svgaView.setClearsAfterDetached(clearsAfterDetached)
        svgaView.setCallback(this)
        // SVGA treats 0 loops as endless playback
        svgaView.setLoops(if (infiniteLoop) 0 else 1)
        animView.setAnimListener(this)
        animView.setScaleType(ScaleType.FIT_CENTER)
        animView.setFetchResource(this)
        // Uses the field default of 1, since a loop value from XML reaches only svgaView.
        animView.setLoop(loop)
        animView.enableVersion1(true)
        animView.setVideoMode(3)
        // -1 is MATCH_PARENT for both width and height. animView is added last, so it sits above
        // svgaView in drawing order.
        addView(svgaView, -1, -1)
        addView(animView, -1, -1)
    }


    fun setAnimLayoutParams(layoutParams: FrameLayout.LayoutParams) {
        this.layoutParams = layoutParams
    }

    /**
     * Changes only the flag; neither player is started or stopped. Setting it to false lets the
     * next loadAnimation run.
     */
    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    /** [playing] under the name the avatar frame reads and clears it by. */
    var isPlaying: Boolean
        get() = playing
        @JvmName("setIsPlaying")
        set(value) {
            setPlaying(value)
        }

    /**
     * Applied to animView only when the next mode 2 video starts.
     */
    fun setVoiceMute(mute: Boolean) {
        muted = mute
    }

    fun setClearsAfterDetached(clears: Boolean) {
        clearsAfterDetached = clears
        svgaView.setClearsAfterDetached(clears)
    }

    fun setListener(cb: AnimListener?) {
        listener = cb
    }

    fun setDownloadListener(cb: DownloadListener?) {
        AppLog.d(TAG, StringDecoder.decode("sonwtoel iaDtnLredes") + cb)
        downloadListener = cb
    }

    fun setFillMode(mode: SVGAImageView.FillMode) {
        svgaView.setFillMode(mode)
    }

    /**
     * Unlike setAnimLoop, the value reaches both players at once.
     */
    fun setLoop(loop: Int) {
        this.loop = loop
        svgaView.setLoops(loop)
        animView.setLoop(this.loop)
    }

    fun getAnimLoop(): Int = loop
    fun getVolume(): Float = volume

    /**
     * Stores the value without telling either player.
     */
    fun setAnimLoop(loop: Int) {
        this.loop = loop
    }

    fun setVolume(volume: Float) {
        this.volume = volume
    }

    /**
     * svgaView takes the type as given. For video, any type other than FIT_XY and CENTER_CROP,
     * such as CENTER_INSIDE, becomes FIT_CENTER.
     */
    fun setScaleType(type: ImageView.ScaleType) {
        svgaView.setScaleType(type)
        when (type) {
            ImageView.ScaleType.FIT_XY -> animView.setScaleType(ScaleType.FIT_XY)
            ImageView.ScaleType.CENTER_CROP -> animView.setScaleType(ScaleType.CENTER_CROP)
            else -> animView.setScaleType(ScaleType.FIT_CENTER)
        }
    }

    /**
     * Ignored while playing: the first call sets playing to true through setStatus, and later
     * calls return until stop, clear, an error or a video completion sets it back to false. A null
     * or empty url goes to onLoadError with retry allowed, which also runs resetState.
     */
    fun loadAnimation(mode: Int, key: String?, url: String?, checkChanged: Boolean, vararg sources: ImageSource) {
        this.loadMode = mode
        AppLog.d(TAG, StringDecoder.decode("p niim=PAlyagysialn") + this.playing + StringDecoder.decode(",ep=nTmayi") + mode + StringDecoder.decode(",lr=u") + url)
        if (this.playing) return
        if (!url.isNullOrEmpty()) {
            setStatus(StringDecoder.decode("p:lyinamA") + url, true, false)
            sourceUrl = url
            retryKey = key
            localPath = null
            // Cancels the previous load before launching this one, so an older job is not left
            // running alongside it.
            loadJob?.cancel(null)
            loadJob = scope.launch(Dispatchers.IO) { loadTask(sources, url, mode, checkChanged) }
            return
        }
        onLoadError(Exception(StringDecoder.decode("Acummmesniweye ifipiyfpEtVTl:n:tra  e ") + mode + "."), true)
    }

    /**
     * When a download is in flight, its entry in DownloadTasks.running is removed, keyed by
     * CacheFiles.keyFor(url). Unlike resetState, this does not call listener.onClear.
     */
    fun stop() {
        if (downloading) {
            val url = sourceUrl
            if (url != null) {
                val hash = CacheFiles.keyFor(url)
                DownloadTasks.running.remove(hash)
                Log.d(FileDownloader.TAG, StringDecoder.decode("rweDko=ove dyolnmae") + hash)
            }
            downloading = false
        }
        loadJob?.cancel(null); loadJob = null
        stopAnimation()
        textItemCache.clear(); paintCache.clear(); bitmapCache.clear()
        sourceUrl = null; retryKey = null; localPath = null
        setStatus(StringDecoder.decode("cuecntrsenrceeua  tlqr"), false, false)
    }

    /**
     * Stops the player and clears playing, but keeps the caches, url and key.
     */
    fun clear() {
        stopAnimation()
        setStatus(StringDecoder.decode("caerl"), false, false)
    }

    /**
     * After scope.cancel, launches on scope do nothing until onAttachedToWindow creates a new
     * scope. The listeners are dropped last, after stop has run.
     */
    fun release() {
        stop()
        setStatus(StringDecoder.decode("release"), false, false)
        scope.cancel(null)
        listener = null; downloadListener = null
    }

    /**
     * loadMode chooses the player: mode 1 calls two svgaView methods, and mode 2 stops the video.
     */
    fun stopAnimation() {
        setStatus(StringDecoder.decode("smtpnaoi "), false, false)
        if (loadMode == 1) { svgaView.vz(); svgaView.jh() }
        if (loadMode == 2) {
            animView.stopPlay()
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    private suspend fun loadTask(sources: Array<out ImageSource>, path: String, mode: Int, checkChanged: Boolean) {
        try {
            // A later source with the same key overwrites an earlier one in the same map.
            for (src in sources) {
                when (src) {
                    is TextItem -> textItemCache[src.getKey()] = src
                    is DynamicItem -> src.drawable?.toBitmap()?.let { bitmapCache[src.getKey()] = it }
                    is UrlImageSource -> {
                        val url = src.url
                        val resId = src.resId
                        // The resource branch runs only for a blank url with a positive resId, and
                        // only a BitmapDrawable gives a bitmap. Otherwise Glide loads the url, so
                        // a failed load leaves the key out of bitmapCache and is only logged.
                        val bitmap: Bitmap? = if (url.isBlank() && resId > 0) {
                            (ResourceHelper.getDrawable(resId) as? BitmapDrawable)?.bitmap
                        } else {
                            var request = com.bumptech.glide.Glide.with(this).asBitmap().load(url)
                            if (src.centerCrop) {
                                request = request.centerCrop()
                            }
                            if (resId != 0) {
                                // resId serves as both placeholder and error image, so a failed
                                // url load can still return the resource bitmap.
                                request = request.placeholder(resId).error(resId)
                            }
                            // Integer.MIN_VALUE is Glide's original-size marker, so the bitmap is
                            // not scaled.
                            FutureAwait.await(request.submit(Int.MIN_VALUE, Int.MIN_VALUE))
                        }
                        if (bitmap != null) bitmapCache[src.getKey()] = bitmap
                        else AppLog.e(TAG, StringDecoder.decode("ea:ptrt roxie brm") + path)
                    }
                }
            }
            when (mode) {
                1 -> {
                    // With checkChanged, Glide resolves the path to a file through its own loader;
                    // otherwise only CacheFiles is consulted.
                    var file: File? = if (checkChanged) {
                        FutureAwait.await(
                            com.bumptech.glide.Glide.with(this).asFile().load(path).submit(Int.MIN_VALUE, Int.MIN_VALUE)
                        )
                    } else {
                        CacheFiles.fileFor(path)
                    }
                    // A missing file is downloaded, with downloadListener told before and after.
                    // These calls run on the IO thread.
                    if (file == null || !file.exists()) {
                        downloadListener?.onStart()
                        AppLog.i(TAG, StringDecoder.decode("sdiiaFlolgo i  oennnolsiDwdgav=onnwdgw") + downloading)
                        downloading = true
                        val result = FileDownloader.download(path)
                        file = result.file
                        downloadListener?.onFinished(result.success)
                        AppLog.i(TAG, StringDecoder.decode("sdiledto Favogg urlnnsliew:") + result.success)
                        // A failed download only logs and clears playing; listener.onError is not
                        // called and the caches stay filled.
                        if (file == null || !file.exists() || !result.success) {
                            AppLog.e(TAG, StringDecoder.decode("sd ioglFd lfnwaielaov"))
                            setStatus(StringDecoder.decode("d nlfvsgiwoa :") + path, false, false)
                            return
                        }
                    }
                    AppLog.d(TAG, StringDecoder.decode("saPiuglFe =aostheltbv") + file.absolutePath)
                    localPath = FileHash.digest(file)
                    // A null drawable throws, and the catch below turns that into onLoadError with
                    // retry.
                    val drawable = SvgaLoader.load(file, svgaParser, svgaView, path)
                        ?: throw Exception(
                            StringDecoder.decode("Acse  Ewieufveem c,tfif lVd[argl eao:elfindid") + path +
                                StringDecoder.decode("]delM[f 5i,") + localPath + StringDecoder.decode("].")
                        )
                    val entity = drawable.dynamicItem
                    // Text items are laid out at the view's current width
                    for ((key, value) in textItemCache) {
                        AppLog.d(TAG, StringDecoder.decode("t=etzixeS") + value.paint.textSize + StringDecoder.decode(" width=") + width + " " + value.paint)
                        val text = value.text
                        // Adds 5 px of extra line spacing with a multiplier of 1. Overlong text is
                        // ellipsized as MARQUEE, capped at the item's maxLines.
                        entity.setDynamicText(
                            StaticLayout.Builder.obtain(text, 0, text.length, value.paint, width)
                                .setLineSpacing(5.0f, 1.0f)
                                .setAlignment(value.alignment)
                                .setEllipsizedWidth(width)
                                .setEllipsize(TextUtils.TruncateAt.MARQUEE)
                                .setMaxLines(value.maxLines)
                                .build(),
                            key
                        )
                    }
                    for ((key, value) in bitmapCache) {
                        entity.setDynamicImage(value, key)
                    }
                    // loadTask runs on IO, so the view changes happen on Main. onLoadStart fires
                    // before the drawable is set and onLoadReady after it, followed by
                    // svgaView.mq().
                    scope.launch(Dispatchers.Main) {
                        listener?.onLoadStart()
                        svgaView.visibility = View.VISIBLE
                        animView.visibility = View.GONE
                        svgaView.setImageDrawable(drawable)
                        listener?.onLoadReady()
                        svgaView.mq()
                    }
                }
                2 -> {
                    // Mode 2 ignores checkChanged and always looks in CacheFiles first.
                    var file: File? = CacheFiles.fileFor(path)
                    if (file == null || !file.exists()) {
                        downloadListener?.onStart()
                        AppLog.i(TAG, StringDecoder.decode("mdi4nn ge wpdllioawooFn"))
                        downloading = true
                        val result = FileDownloader.download(path)
                        file = result.file
                        downloadListener?.onFinished(result.success)
                        AppLog.i(TAG, StringDecoder.decode("mdiledto Fapo4g urlnnsliew:") + result.success)
                        if (file == null || !file.exists() || !result.success) {
                            AppLog.e(TAG, StringDecoder.decode("md io4lFd lfnwaielaop"))
                            setStatus(StringDecoder.decode("d nlfpm4iwoa :") + path, false, false)
                            return
                        }
                    }
                    localPath = FileHash.digest(file)
                    AppLog.i(
                        TAG,
                        StringDecoder.decode("mulF4i =lepr") + path + StringDecoder.decode(" eshPulttbaao=") + file.absolutePath +
                            StringDecoder.decode(" dra=iwnsolLeodtne") + downloadListener
                    )
                    val videoFile: File = file
                    // Launched on GlobalScope rather than scope, so release's scope.cancel does
                    // not stop this block.
                    GlobalScope.launch(Dispatchers.Main) {
                        listener?.onLoadStart()
                        animView.visibility = View.VISIBLE
                        svgaView.visibility = View.GONE
                        animView.setMute(muted)
                        // post defers startPlay to a later main-thread message, after the
                        // visibility change has been applied.
                        animView.post { animView.startPlay(videoFile) }
                    }
                }
            }
        } catch (ex: Exception) {
            // Cancellation from stop or from a newer load returns quietly, without onLoadError.
            if (ex is CancellationException) {
                AppLog.d(TAG, StringDecoder.decode("p eanrm iuallcnAcl=leyd") + path)
                return
            }
            AppLog.e(TAG, StringDecoder.decode("p lrA:rmieryaon ") + ex)
            // loadTask is on IO, so the error report is sent to the main-thread scope.
            scope.launch { onLoadError(ex, true) }
        }
    }

    /**
     * A player failure passes allowRetry false, so onLoadError leaves the caches and url in place.
     */
    override fun onFailed(error: Int, errorInfo: String?) {
        scope.launch {
            onLoadError(
                Exception(
                    StringDecoder.decode("Acvriie:t [eofpmaErVeT :rpefywn") + error + StringDecoder.decode("]Mr,:g[ero sr") + errorInfo +
                        StringDecoder.decode("],u:l [r") + sourceUrl + StringDecoder.decode("]dlf iM[:e,5") + localPath + StringDecoder.decode("].")
                ),
                false
            )
        }
    }

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}
    override fun onRepeat() {}
    override fun onStep(frame: Int, percentage: Double) {}

    /**
     * Clears playing and calls listener.onError. When allowRetry is true, it also runs resetState,
     * which empties the caches and calls onClear.
     */
    fun onLoadError(error: Exception, allowRetry: Boolean) {
        AppLog.d(TAG, StringDecoder.decode("orC=omnae tcAorielnEllmpr") + allowRetry + StringDecoder.decode(" =e") + error)
        setStatus(StringDecoder.decode("orEmrrnAoin"), false, false)
        listener?.onError()
        if (allowRetry) resetState(StringDecoder.decode(""))
    }

    /**
     * Completion resets with retryKey, or a decoded fallback when there is no key.
     */
    override fun onVideoComplete() {
        scope.launch { resetState(retryKey ?: StringDecoder.decode("")) }
    }

    override fun onVideoDestroy() {
        scope.launch { resetState(retryKey ?: StringDecoder.decode("")) }
    }

    /**
     * For video, onLoadReady comes from the player's start callback; for SVGA, loadTask calls it
     * directly.
     */
    override fun onVideoStart() {
        scope.launch {
            if (retryKey == null) StringDecoder.decode("")
            listener?.onLoadReady()
        }
    }

    /**
     * showRetry is only logged. retryKey and localPath survive; sourceUrl is cleared, so a later
     * stop finds no download to remove.
     */
    fun resetState(showRetry: String) {
        AppLog.d(TAG, StringDecoder.decode("omnnt=ldeAaoiImnC emip") + showRetry)
        setStatus(StringDecoder.decode("ap nteemmoilc"), false, false)
        textItemCache.clear(); paintCache.clear(); bitmapCache.clear()
        loadJob?.cancel(null)
        // svgaView.jh() is called only when the view is set to clear after detaching.
        if (svgaView.getClearsAfterDetached()) svgaView.jh()
        sourceUrl = null
        listener?.onClear()
    }

    /**
     * Besides setPlaying, this is the only writer of playing. allowRetry picks only the log level
     * (error versus debug), and msg is only logged.
     */
    fun setStatus(msg: String, playing: Boolean, allowRetry: Boolean) {
        this.playing = playing
        if (allowRetry) AppLog.e(TAG, StringDecoder.decode("status:") + playing + StringDecoder.decode(",ranoe:s") + msg)
        else AppLog.d(TAG, StringDecoder.decode("status:") + playing + StringDecoder.decode(",ranoe:s") + msg)
    }

    override fun onPause() {}
    override fun onFinished() {}

    /**
     * The key names the slot an item fills: the dynamic text or image key in SVGA, or the resource
     * tag in video.
     */
    interface ImageSource {
        fun getKey(): String

        companion object {
            /** An image fetched from [url], drawn into the effect under [key]. */
            @JvmStatic
            fun create(key: String, url: String): ImageSource = UrlImageSource(key, url)
        }
    }

    /**
     * SVGA uses paint, alignment and maxLines to build a StaticLayout. Video uses only the text,
     * cut to 12 characters.
     */
    class TextItem(
        @JvmField val key: String,
        val text: String,
        val paint: TextPaint,
        val alignment: Layout.Alignment,
        val maxLines: Int
    ) : ImageSource {
        override fun getKey(): String = key
    }

    companion object {
        /**
         * [loadAnimation] on [animView] without the changed-file check, as the gift player and the
         * rank banners start their effects.
         */
        @JvmStatic
        fun startLoad(animView: AnimEffectView, type: Int, animKey: String?, animUrl: String?, vararg items: ImageSource) =
            animView.loadAnimation(type, animKey, animUrl, false, *items)

        /**
         * Flag 1 is Paint.ANTI_ALIAS_FLAG. LazyThreadSafetyMode.NONE takes no lock, so concurrent
         * first reads may each build a paint.
         */
        val defaultPaint: TextPaint by lazy(LazyThreadSafetyMode.NONE) {
            TextPaint(1).apply { color = Color.WHITE; textSize = 20f }
        }

        /**
         * Same as startLoad, but takes the sources as an array.
         */
        @JvmStatic
        fun startAnimation(view: AnimEffectView, mode: Int, key: String?, url: String?, sources: Array<ImageSource>) {
            view.loadAnimation(mode, key, url, false, *sources)
        }
    }

    override fun releaseResource(list: List<Resource>) {
        // Resources stay cached until resetState() or stop()
        for (item in list) {
            item as Resource
        }
    }

    /**
     * Returning true accepts the player's config unchanged.
     */
    override fun onVideoConfigReady(config: AnimConfig): Boolean = true

    /**
     * Looks up text by resource.tag. For example, "HappyBirthdayFriend" (19 characters) comes back
     * as "HappyBirthda". A missing or empty entry logs at error level and, through setStatus, also
     * sets playing to false while the video keeps running.
     */
    override fun fetchText(resource: Resource, callback: (String?) -> Unit) {
        val t = textItemCache[resource.tag]
        val text = t?.text
        if (text != null && text.isNotEmpty()) {
            callback.invoke(text.take(12))
        } else {
            setStatus(StringDecoder.decode("fx:ttrtcroe e hre") + sourceUrl, false, true)
            callback.invoke(StringDecoder.decode(""))
        }
    }

    /**
     * A missing bitmap returns null to the player and, like fetchText, sets playing to false.
     */
    override fun fetchImage(resource: Resource, callback: (Bitmap?) -> Unit) {
        val bmp = bitmapCache[resource.tag]
        if (bmp == null) { setStatus(StringDecoder.decode("farm:ecr i grteeho") + sourceUrl, false, true); callback.invoke(null) }
        else callback.invoke(bmp)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replaces a scope that release cancelled, so callbacks after reattaching can launch
        // again.
        if (!scope.isActive) {
            scope = CoroutineScope(Dispatchers.Main.immediate)
        }
        if (!clearsAfterDetached) svgaView.mq()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppLog.d(TAG, StringDecoder.decode("oenaD=doAcaishh redetcaotFfrtwDereenWmdlc") + clearsAfterDetached)
        // release cancels scope and drops the listeners, so a view reattached later needs new
        // listeners.
        if (clearsAfterDetached) release()
    }

    /**
     * Both methods are called from loadTask on the IO thread: onStart before a download, and
     * onFinished with its result.
     */
    interface DownloadListener { fun onStart(); fun onFinished(success: Boolean) }

    /**
     * onLoadStart and onLoadReady arrive on the main thread during a load; onError or onClear
     * follows when a load fails or ends.
     */
    interface AnimListener { fun onLoadStart(); fun onLoadReady(); fun onError(); fun onClear() }

    /** An image already at hand as a drawable (a level badge), drawn into the frame under [key]. */
    class DynamicItem(@JvmField val key: String, val drawable: Drawable?) : ImageSource {
        override fun getKey(): String = key

        companion object {
            @JvmStatic
            fun create(key: String, drawable: Drawable?): DynamicItem = DynamicItem(key, drawable)
        }
    }

    /**
     * With a blank url and a positive resId, the bitmap comes from the resource. Otherwise Glide
     * loads the url, and centerCrop applies Glide's center crop.
     */
    class UrlImageSource(
        @JvmField val key: String,
        val url: String,
        val resId: Int = 0,
        val centerCrop: Boolean = false
    ) : ImageSource {
        override fun getKey(): String = key
    }

    object PathUtils {
        @JvmStatic
        fun withPrefix(path: String): String = StringDecoder.decode("faaeo/dtrl_/:esi/di/sn") + path
    }
}
