package app.game.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.chat2.ActivityRouter
import app.chat2.startupRoute
import app.device2.JsonUtils
import app.dispatch2.ActivityHost
import app.live.tasks.ProgressTextLambda
import app.live.tasks.RequestCancelLambda
import app.live.tasks.SkipLogLambda
import app.live.tasks.SplashJumpClickLambda
import app.splash.SplashScreen
import app.splash.SplashScreenImgType
import app.ui12.KvStore
import com.bumptech.glide.Glide
import StringDecoder.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The launcher screen. It shows the app icon, or a splash item with a countdown on its skip
 * button while [splashItem] is set, and then runs the start route ([startupRoute]): the sign-in
 * screen for a new user, the home screen for a signed-in one.
 */
class SplashActivity : ActivityHost() {

    /** The splash item on screen; null while only the icon shows. */
    @JvmField
    var splashItem: SplashScreen? = null

    /** The countdown of the splash item; cancelled when a click leaves the splash. */
    @JvmField
    var loadJob: Job? = null

    /** Seconds of the splash item already shown, reported with skips and clicks. */
    @JvmField
    var retryCount: Int = 0

    /** Set while the start waits to be resumed by startSplash. */
    @JvmField
    var deferredStart: Boolean = false

    /** The skip button, showing the countdown of the splash item. */
    lateinit var titleView: TextView

    /** The splash item's image. */
    lateinit var imageView: ImageView

    /** The app icon, shown while no splash item is. */
    lateinit var iconView: ImageView

    private val router = ActivityRouter()

    private var routeJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        active = true
        val root = FrameLayout(this)
        iconView = ImageView(this)
        iconView.setImageResource(applicationInfo.icon)
        val iconSize = (ICON_SIZE_DP * resources.displayMetrics.density).toInt()
        root.addView(iconView, FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER))
        imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.visibility = ImageView.GONE
        imageView.setOnClickListener { reportClick() }
        root.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        titleView = TextView(this)
        titleView.visibility = TextView.GONE
        titleView.setOnClickListener(SkipLogLambda(this))
        root.addView(titleView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(root)
        if (!deferredStart) {
            startSplash(0L)
        }
    }

    /**
     * Starts the splash: with an item at hand it shows it for its showTime seconds, otherwise
     * the route runs after [delayMs].
     */
    fun startSplash(delayMs: Long) {
        val item = splashItem ?: cachedSplashItem()?.also { splashItem = it }
        if (item != null && item.showTime > 0) {
            showSplash(item)
        } else {
            requestSplashData(delayMs)
        }
    }

    /**
     * The first splash item the home screen stored (SplashScreenView keeps the list as JSON)
     * whose image Glide can show; null when there is none, or when the store cannot be read.
     */
    private fun cachedSplashItem(): SplashScreen? {
        return try {
            val json = KvStore.getString(StringDecoder.decode("scfsoeaie_hr_lpnsn"))
            if (json.isEmpty()) {
                null
            } else {
                JsonUtils.fromJsonList(SplashScreen::class.java, json).firstOrNull {
                    it.showTime > 0 && it.imgUrl.isNotEmpty() && it.imgType in IMAGE_TYPES
                }
            }
        } catch (e: Throwable) {
            null
        }
    }

    private fun showSplash(item: SplashScreen) {
        // The image was loaded into Glide's cache when the item arrived; nothing is fetched here.
        Glide.with(this).load(item.imgUrl).onlyRetrieveFromCache(true).into(imageView)
        imageView.visibility = ImageView.VISIBLE
        iconView.visibility = ImageView.GONE
        titleView.visibility = TextView.VISIBLE
        val countdown = ProgressTextLambda(this, item)
        val job = lifecycleScope.launch {
            var left = item.showTime.toInt()
            while (left > 0) {
                countdown(left)
                delay(1000L)
                left--
            }
        }
        job.invokeOnCompletion(RequestCancelLambda(this, item))
        loadJob = job
    }

    /** Runs the start route once, after [delayMs]; later calls do nothing. */
    fun requestSplashData(delayMs: Long) {
        if (routeJob != null) {
            return
        }
        routeJob = lifecycleScope.launch {
            startupRoute(delayMs, router, this@SplashActivity)
        }
    }

    /** A click on the splash item: follows its jump and reports it. */
    fun reportClick() {
        SplashJumpClickLambda(this).invoke(imageView)
    }

    override fun onDestroy() {
        active = false
        super.onDestroy()
    }

    companion object {
        private const val ICON_SIZE_DP = 96

        /** The image types the splash shows itself (animations and videos are left out). */
        private val IMAGE_TYPES = setOf(
            SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_JPEG,
            SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_PNG,
            SplashScreenImgType.SPLASH_SCREEN_IMG_TYPE_GIF
        )

        /** The count of a plain start: no count to show on the sign-in screen. */
        const val DEFAULT_INDEX = -1

        /** True while a splash screen exists. */
        @JvmField
        var active = false

        /**
         * Restarts the app at the splash screen in a new task; [count] goes to the sign-in
         * screen, which shows it when it is positive.
         */
        @JvmStatic
        fun start(count: Int, context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra(StringDecoder.decode("derepterdtgel_eoire_"), count)
            context.startActivity(intent)
        }

        /** Starts the splash screen, as [start] does. */
        @JvmStatic
        fun launch(count: Int, context: Context) = start(count, context)
    }

    /** Starts the splash screen, as [Companion.start] does. */
    object Launcher {
        @JvmStatic
        fun start(count: Int, context: Context) = SplashActivity.start(count, context)
    }
}
