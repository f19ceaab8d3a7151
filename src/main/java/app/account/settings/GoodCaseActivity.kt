/*
 * Shows a looping carousel of case items: each item's image goes into the cover view, and when the
 * page type from the launching intent is "VIDEO" its video is played through a shared local
 * caching proxy. onAfterContent binds the views, sets up the player and the listener callbacks on
 * video pages, and starts a list fetch coroutine. showNextGoodCase advances carouselIndex and
 * calls playUrl, which sends the URL through the cache and starts playback. The player callbacks
 * toggle the cover, overlay and progress views and report analytics using playCount and
 * startTimeMillis, which they share with playUrl. Launcher stores the type as an intent extra that
 * initComponents reads back, and it must have run before onAfterContent compares pageType.
 */
package app.account.settings

import log.api.Analytics
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import app.context5.AppContextHolder
import com.danikula.videocache.Config as CacheManager
import com.danikula.videocache.HttpProxyCacheServer as ProxyServer
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.GoodCaseInfo
import app.core4.AppResources
import app.core4.Logger
import app.core4.ToastHelper
import StringDecoder.StringDecoder
import app.device.util.AppUtils
import app.analytics4.EventBuilder
import app.ui11.FetchListCoroutine
import app.ui11.FinishOnClickListener
import app.ui11.PlayClickListener
import app.ui11.RetryClickListener
import app.ui11.RoundOutlineProvider
import app.image5.ImageLoader
import kotlinx.coroutines.launch
import app.player.VideoPlayerFactory as MediaPlayerFactory
import app.ui14.LifecycleForwarder
import app.player5.LifecycleVideoObserver
import app.player5.PlayerStateCallbacks as PlayerActions
import app.cache.CacheManager as DiskUsageTracker
import app.cache.SizeLimitedCacheManager
import app.player6.MediaUtils as VideoCacheProxy
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.Objects
import xyz.doikki.videoplayer.player.VideoView

/**
 * 好评案例页面
 *
 * 展示好评案例相关内容，支持图片和视频两种类型。
 */
class GoodCaseActivity : BaseActivity() {

    /** 封面图 */
    lateinit var coverImage: ImageView

    /** 播放完成或出错时显示 */
    lateinit var overlayImage: ImageView

    /** 视频播放器 */
    lateinit var videoView: VideoView

    /** 加载进度 */
    lateinit var progressBar: ProgressBar

    /** 标题栏 */
    lateinit var titleText: TextView

    /** 关闭按钮 */
    lateinit var closeButton: ImageView

    /** 重试按钮 */
    lateinit var actionText: TextView

    lateinit var rootView2: View

    /** 当前类型 */
    @JvmField
    var pageType: String = StringDecoder.decode("")

    /**
     * Holds the index of the next item to show, not the one on screen: showNextGoodCase reads it
     * and then increments it. For example, after three items have each been shown once it is 3,
     * and the next call wraps it to 0.
     */
    var carouselIndex = INITIAL_INDEX

    /** 播放次数 */
    var playCount: Int = 0

    /** 加载次数 */
    @JvmField
    var loadCount: Int = 0

    /** 播放开始时间戳（毫秒），用于首帧加载耗时统计 */
    var startTimeMillis: Long = 0L

    /** 为 true 时不再请求更多数据 */
    @JvmField
    var finished = false
    /**
     * Assigned only on "VIDEO" pages; while it is null, playUrl reports its event but never
     * resolves or plays the URL.
     */
    var lifeCycleHelper: LifecycleVideoObserver? = null

    /** 生命周期转发器是否已注册 */
    private var lifecycleForwarderAdded = false

    /** 视频播放地址 */
    @JvmField
    var currentUrl: String = StringDecoder.decode("")

    /** 日志 TAG */
    val LOG_TAG = StringDecoder.decode("GatdsyCtaoctAivoaAevir")

    /** 轮播图片列表 */
    @JvmField
    val goodCases = ArrayList<GoodCaseInfo>()

    /**
     * Callbacks added to videoView in onAfterContent; they run against the activity's views, so
     * they rely on onAfterContent having bound them first.
     */
    val listener: PlayerActions = PlayerActions().apply {
        playingAction = {
            val now = System.currentTimeMillis()
            val costMs = now - startTimeMillis
            Logger.i(
                LOG_TAG,
                "${StringDecoder.decode("vasiet neoo y=ic\uff0ctelpmrd")}$costMs${StringDecoder.decode(",uylPao=tCmn")}$playCount"
            )
            if (playCount < 1) {
                // The timing event is sent only while playCount is 0, and playCount is incremented
                // just after and never reset, so only the first playback in the activity reports
                // its cost. A second video arrives with playCount 1 and is skipped.
                val event = EventBuilder(
                    StringDecoder.decode(
                        "aocdos_g_oaitcne"
                    )
                )
                event.putParam(
                    StringDecoder.decode("vas_teedtoi"),
                    StringDecoder.decode("vaoinigelpdy_")
                )
                event.putParam(
                    StringDecoder.decode("duaoirnt"),
                    costMs.toString()
                )
                Analytics.EventDispatcher.report(event, false, 3)
            }
            playCount++
            coverImage.visibility = View.INVISIBLE
            progressBar.visibility = View.GONE
        }

        completedAction = {
            Logger.i(LOG_TAG, StringDecoder.decode("vaD_aie_,nlOm= ToyAu NoTdSeIrCPEIFyp lVt") + playCount)
            if (playCount <= 1) {
                // Uses <= 1 because playingAction has already raised playCount to 1 by the first
                // completion, so the first video's completion is reported and later ones are not.
                val event = EventBuilder(
                    StringDecoder.decode(
                        "aocdos_g_oaitcne"
                    )
                )
                event.putParam(
                    StringDecoder.decode("vas_teedtoi"),
                    StringDecoder.decode("vn_edoihsfii")
                )
                Analytics.EventDispatcher.report(event, false, 3)
            }
            overlayImage.visibility = View.VISIBLE
        }

        // No work is done on start or prepare; the start time used for the cost comes from playUrl
        // instead.
        startAction = {}

        // 创建后未注册到回调中
        val markStart: () -> Unit = {
            startTimeMillis = System.currentTimeMillis()
        }

        // The progress bar reappears on this callback and is hidden again by playingAction or
        // fullscreenAction.
        frameAction = {
            progressBar.visibility = View.VISIBLE
        }

        fullscreenAction = {
            coverImage.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }

        prepareAction = {}

        // Gated the same way as completion. The overlay is shown so the user can tap it, and its
        // PlayClickListener is bound in onBeforeContent.
        errorAction = {
            if (playCount <= 1) {
                val event = EventBuilder(
                    StringDecoder.decode(
                        "aocdos_g_oaitcne"
                    )
                )
                event.putParam(
                    StringDecoder.decode("vas_teedtoi"),
                    StringDecoder.decode("vre_rredooi")
                )
                Analytics.EventDispatcher.report(event, false, 3)
            }
            progressBar.visibility = View.GONE
            overlayImage.visibility = View.VISIBLE
            ToastHelper.show(getString(R.string.jt9))
            Logger.e(LOG_TAG, StringDecoder.decode("vaEEpDRySeIiVd_l_T rOT oAeR"))
        }
    }

    /**
     * An empty URL shows a toast and returns before any state changes. Otherwise the start time is
     * recorded for playingAction's cost measurement, an event is reported, and the URL is resolved
     * through the cache only when lifeCycleHelper exists.
     */
    fun playUrl(videoUrl: String) {
        var url = videoUrl
        if (url == "") {
            return ToastHelper.show(AppResources.getString5(R.string.jtg))
        }
        Logger.d(LOG_TAG, StringDecoder.decode("p=lyrual ") + url)
        startTimeMillis = System.currentTimeMillis()
        val event = EventBuilder(
            StringDecoder.decode(
                "aocdos_g_oaitcne"
            )
        )
        event.putParam(StringDecoder.decode("vas_teedtoi"), StringDecoder.decode("vas_ttedroi"))
        Analytics.EventDispatcher.report(event, false, 3)
        lifeCycleHelper?.let { helper ->
            if (url.isEmpty()) {
                throw RuntimeException(StringDecoder.decode("v eiamUbe oec!pt' ylrtnd"))
            }
            val application = AppContextHolder.application
            // 首次使用时创建本地缓存代理
            val proxy: ProxyServer? = synchronized(VideoCacheProxy.instance) {
                if (VideoCacheProxy.urlResolver == null) {
                    val cacheDir = VideoCacheProxy.getCacheDir(application)
                    val builder = ProxyServer.Builder(application)
                    builder.cacheRoot = cacheDir
                    // 缓存总大小上限 1 GB
                    val diskUsage = SizeLimitedCacheManager(1073741824L)
                    val nameGenerator = VideoCacheProxy.FileNameMapper()
                    // The config combines the builder's cache root, source storage and headers
                    // with the custom file name mapper and the size-limited disk usage.
                    val config = CacheManager(
                        builder.cacheRoot,
                        nameGenerator,
                        diskUsage,
                        builder.sourceStorage,
                        builder.headers
                    )
                    VideoCacheProxy.urlResolver = ProxyServer(config)
                }
                VideoCacheProxy.urlResolver
            }
            if (proxy != null) {
                // A cache hit is played straight from disk as a file URI. A miss gets a proxy
                // address built from the format pattern, a host string, the proxy port and the
                // URL-encoded original, so the video streams through the proxy.
                if (File(proxy.config.cacheRoot, proxy.config.cacheKeyGenerator.getProxyUrl(url)).exists()) {
                    val cacheFile = File(proxy.config.cacheRoot, proxy.config.cacheKeyGenerator.getProxyUrl(url))
                    try {
                        val tracker = proxy.config.diskUsage as DiskUsageTracker
                        // The hit file is passed to the tracker's executor as a TrimTask, which
                        // runs asynchronously on that executor.
                        tracker.executor.submit(tracker.TrimTask(cacheFile))
                    } catch (e: IOException) {
                        StringDecoder.decode("Eui  rfo ncortielhrg")
                        Objects.toString(cacheFile)
                    }
                    url = Uri.fromFile(cacheFile).toString()
                } else {
                    url = String.format(
                        Locale.US,
                        StringDecoder.decode("hstd/ps%t/%::/%"),
                        StringDecoder.decode("112.0.7.0"),
                        proxy.port,
                        try {
                            URLEncoder.encode(
                                url,
                                StringDecoder.decode("u-f8t")
                            )
                        } catch (e: UnsupportedEncodingException) {
                            throw RuntimeException(
                                StringDecoder.decode("Ecrnldo ie ogrrnru"),
                                e
                            )
                        }
                    )
                }
            }

            // videoView is reached through the helper, which wraps the same videoView bound in
            // onAfterContent.
            helper.videoView?.setUrl(url)
            helper.videoView?.start()
        }
        lifeCycleHelper?.let {
            // The flag keeps repeated playUrl calls from registering more than one
            // LifecycleForwarder on the activity lifecycle.
            if (!lifecycleForwarderAdded) {
                lifecycleForwarderAdded = true
                lifecycle.addObserver(
                    LifecycleForwarder(it)
                )
            }
        }
    }

    override fun onBeforeContent() {
        closeButton.setOnClickListener(FinishOnClickListener(closeButton, this))
        actionText.setOnClickListener(RetryClickListener(actionText, this))
        overlayImage.setOnClickListener(PlayClickListener(overlayImage, this))
    }

    override fun initComponents() {
        // A missing extra falls back to the decoded default, so pageType is never null.
        pageType = intent.getStringExtra(StringDecoder.decode("epyet_axtr")) ?: StringDecoder.decode("")
    }

    override fun onAfterContent() {
        val root = contentRoot
        coverImage = root.findViewById(R.id.ohy)
        progressBar = root.findViewById(R.id.ooi)
        overlayImage = root.findViewById(R.id.ofa)
        videoView = root.findViewById(R.id.hzn)
        titleText = root.findViewById(R.id.hwy)
        rootView2 = root.findViewById(R.id.m59)
        closeButton = root.findViewById(R.id.ohc)
        root.findViewById<ImageView>(R.id.ohi)
        actionText = root.findViewById(R.id.hsn)
        // Only "VIDEO" pages get the observer, the player factory and the listener. Other types
        // leave lifeCycleHelper null, and showNextGoodCase then just loads images.
        if (pageType == "VIDEO") {
            lifeCycleHelper = LifecycleVideoObserver(videoView)
            videoView.apply {
                setPlayerFactory(MediaPlayerFactory())
                setScreenScaleType(5)
                setPlayerBackgroundColor(Color.TRANSPARENT)
                if (Ui == null) {
                    Ui = ArrayList()
                }
                Ui.add(listener)
            }
            // Clipping to the outline applies RoundOutlineProvider's shape to the video surface.
            videoView.outlineProvider = RoundOutlineProvider()
            videoView.clipToOutline = true
            titleText.text = AppResources.getString5(R.string.qly)
        }
        // Counts fetches started: this first one and each top-up from showNextGoodCase.
        loadCount++
        lifecycle.coroutineScope.launch(block = FetchListCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun getLayoutId(): Int = R.layout.m78

    /**
     * Arabic locales get right-to-left layout and all others left-to-right.
     */
    override fun getLayoutDirection2(): Int = if (AppUtils.isArabicLocale(this)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

    override fun onResume() {
        super.onResume()
        // An event is reported on every resume, not only on first creation, and it carries
        // pageType as a parameter.
        val event = EventBuilder(
            StringDecoder.decode(
                "aocdos_g_oaitcne"
            )
        )
        event.putParam(StringDecoder.decode("ay_nteitpoc"), pageType)
        Analytics.EventDispatcher.report(event, false, 3)
    }

    /** 页面启动器 */
    object Launcher {

        @JvmStatic
        fun start(context: Context, type: String) {
            // The type is stored under the same extra key that initComponents reads.
            val intent = Intent(context, GoodCaseActivity::class.java)
            intent.putExtra(StringDecoder.decode("epyet_axtr"), type)
            context.startActivity(intent)
        }
    }

    companion object {

        /** 轮播起始索引 */
        const val INITIAL_INDEX = 0

        /**
         * 展示下一张好评案例（循环轮播）
         */
        @JvmStatic
        fun GoodCaseActivity.showNextGoodCase() {
            // Does nothing on an empty list. Otherwise it shows item carouselIndex, wrapping to 0
            // past the end, loads its image with 16dp corners, and on video pages resets the views
            // and plays its URL.
            val dataList = goodCases
            if (dataList.isEmpty()) return
            // 到达末尾后回到第 0 张
            if (carouselIndex >= dataList.size) {
                carouselIndex = 0
            }
            val item = dataList[carouselIndex]
            carouselIndex++
            ImageLoader.loadTransformed(
                context = this,
                view = coverImage,
                uri = item.img,
                cornerRadiusDp = 16f,
                placeholder = R.mipmap.st1,
            )
            if (pageType == "VIDEO") {
                overlayImage.visibility = View.GONE
                coverImage.visibility = View.VISIBLE
                videoView.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
                currentUrl = item.url
                if (videoView.getCurrentPlayState() != 0) videoView.Q9()
                playUrl(videoUrl = currentUrl)
            } else if (pageType == "PICTURE") {
                // INVISIBLE keeps the video view's layout space while hiding it on picture pages.
                videoView.visibility = View.INVISIBLE
            }
            // 剩余不足 4 张时继续请求数据
            if (!finished && dataList.size - carouselIndex < 4) {
                // Requests more data while fewer than 4 unshown items remain and finished is
                // false. For example, with 10 items and carouselIndex at 7, 10 - 7 = 3 is less
                // than 4, so a fetch starts.
                loadCount++
                lifecycle.coroutineScope.launch(block = FetchListCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
