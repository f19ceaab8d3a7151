/*
 * An ImageView subclass records every image and background it is given, as a drawable or a
 * resource id, on one AfterCallAction per view. That action is created lazily and holds the view
 * only through a weak reference. Drawable setters run the action's check on the main thread,
 * either at once or by launching it there through the UI scope. Resource setters only record the
 * id before the superclass loads it. While attached, the action is registered as an idle handler
 * of the current looper. The shared ImageChecker compares an image's pixel size with the screen
 * and with the view's measured size, and posts a report through ModuleHub when the image is too
 * large.
 */
package com.prirerex.lib.goldeneye.largeimagemonitor

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieDrawable
import StringDecoder.StringDecoder
import coroutine.UiScope as MainLauncher
import app.bootstrap.ModuleHub
import app.work.Tags
import app.report3.Issue
import app.core4.Logger
import app.svga.SvgaDrawable
import java.lang.ref.WeakReference

open class MonitorImageView : AppCompatImageView {
    companion object {
        @JvmField
        val checker = ImageChecker()

        /**
         * Factor by which an image dimension may exceed the view's measured dimension before it
         * counts as oversized: with a view 100 px wide, an image 200 px wide or wider is reported,
         * since 100 * 2 <= 200.
         */
        private const val sizeRatio = 2
    }

    /**
     * Created by whichever lifecycle callback or setter below runs first, then reused, so all of
     * them share one AfterCallAction.
     */
    var state: AfterCallAction? = null

    protected constructor() : super(null as Context)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    public final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val s = state ?: AfterCallAction(WeakReference(this))
        state = s
        // The action is registered only while it reports itself enabled, and exceptions from the
        // message queue are caught so they do not escape attach.
        if (s.enabled) {
            try {
                // re-register so the idle handler is queued only once
                val queue = Looper.myQueue()
                queue.removeIdleHandler(s)
                queue.addIdleHandler(s)
            } catch (e: Exception) {
            }
        }
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val s = state ?: AfterCallAction(WeakReference(this))
        state = s
        if (s.enabled) {
            try {
                // Removing the handler on detach keeps it from running while the view is
                // off-screen.
                Looper.myQueue().removeIdleHandler(s)
            } catch (e: Exception) {
            }
        }
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(background)
        val s = state ?: AfterCallAction(WeakReference(this))
        state = s
        // The drawable is stored on the action first, and then the background check runs on the
        // main thread.
        s.backgroundDrawable = background
        val task = Runnable { s.checkBackground() }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            MainLauncher.launchOnMain { task.run() }
        }
    }

    override fun setBackgroundResource(resId: Int) {
        val s = state ?: AfterCallAction(WeakReference(this))
        state = s
        // The id is recorded before super because View.setBackgroundResource resolves the drawable
        // and passes it on to setBackgroundDrawable above, so the id is already stored when that
        // override runs.
        s.backgroundResId = resId

        super.setBackgroundResource(resId)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        val s = state ?: AfterCallAction(WeakReference(this))
        state = s
        s.imageDrawable = drawable
        val task = Runnable { s.checkDrawable() }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            MainLauncher.launchOnMain { task.run() }
        }
    }

    override fun setImageResource(resId: Int) {
        val s = state ?: AfterCallAction(WeakReference(this))
        state = s
        // Only the id is stored here, and no check is started; the superclass then resolves and
        // shows the resource.
        s.imageResId = resId

        super.setImageResource(resId)
    }

    /**
     * Holds no state and is shared through the companion's checker field: checkLegal decides
     * whether an image is oversized, and reportLargeImage posts the result.
     */
    class ImageChecker {
        /**
         * Posts one Issue with the image's size in pixels and bytes, the view's measured size, the
         * screen size and the view key. The code is 1282 for SVGA drawables and 1281 otherwise,
         * and nothing is posted when no plugin is found under the tag.
         */
        fun reportLargeImage(
            width: Int, height: Int, w: Int, h: Int, size: Int,
            drawable: Drawable, dm: DisplayMetrics, uri: String?, viewId2: String
        ) {
            val isSvgaImage = try {
                drawable is SvgaDrawable
            } catch (e: Exception) {
                false
            }
            if (ModuleHub.getInstance()?.findPluginByTag(StringDecoder.decode("lai_megrgea")) == null) {
                return
            }
            ModuleHub.getInstance() ?: return
            ModuleHub.postReport(
                Issue(
                    if (isSvgaImage) 1282 else 1281,
                    StringDecoder.decode("lai_megrgea"),
                    mapOf(
                        StringDecoder.decode("ulr") to uri,
                        StringDecoder.decode("bymmom_re") to size,
                        StringDecoder.decode("bmwtd_hi") to width,
                        StringDecoder.decode("btmhgi_he") to height,
                        StringDecoder.decode("vtdhew_iiw") to w,
                        StringDecoder.decode("vgehitweh_i") to h,
                        StringDecoder.decode("sinerewht_cd") to dm.widthPixels,
                        StringDecoder.decode("seechgteh_rin") to dm.heightPixels,
                        StringDecoder.decode("view_id") to viewId2
                    ),
                    ModuleHub.getInstance()?.findPluginByTag(StringDecoder.decode("lai_megrgea"))
                        ?: ImageReportMonitor()
                ), null
            )
        }

        /**
         * Returns early unless ModuleHub exists and the ImageReportMonitor plugin is started.
         * Otherwise it works out the image's pixel width and height and compares them with the
         * screen and the view, reporting at the first rule that fails. A non-zero resId makes the
         * size come from the resource's decoded bounds instead of from the drawable.
         */
        fun checkLegal(
            view: ImageView,
            uri: String?,
            drawable: Drawable,
            clazzName: String, resId: Int = 0, fsp: Int = 15
        ) {
            ModuleHub.instance ?: return
            val l = ModuleHub.getInstance()?.getPlugin(ImageReportMonitor::class.java)?.takeIf { it.isStarted() }
                ?: return

            // Walks the base contexts of ContextWrapper instances until it finds an Activity,
            // because views inflated with a wrapped or themed context do not expose the Activity
            // directly; the result is null when the chain holds none.
            val activity = view.context as? Activity ?: let {
                var ctx = view.context
                while (ctx is ContextWrapper && ctx !is Activity) {
                    ctx = ctx.baseContext
                }
                ctx as? Activity
            }
            // With a real view id and a FragmentActivity, this picks the first fragment whose view
            // tree resolves that id to this exact view, so the report names the fragment rather
            // than the activity.
            val fragment = if (view.id != View.NO_ID && activity is FragmentActivity) {
                activity.supportFragmentManager.fragments
                    .firstOrNull {
                        it.view?.findViewById<View>(view.id) == view
                    }
            } else null

            // The owner is used only for its class name in viewId2; when neither a fragment nor an
            // activity is found, the fallback is a String, so the key then starts with
            // java.lang.String.
            val viewId = (fragment ?: activity) ?: StringDecoder.decode("")

            val w = view.measuredWidth
            val h = view.measuredHeight
            // getResourceEntryName throws for a view with no id or with an id missing from the
            // resources, so the numeric id is used instead; for example, a view without an id
            // yields -1.
            val viewName = try {
                view.resources.getResourceEntryName(view.id)
            } catch (e: Throwable) {
                view.id.toString()
            }
            // Key that identifies the view in every report, e.g. MainActivity->avatar.
            val viewId2 = viewId.javaClass.name + "->" + viewName

            ModuleHub.getInstance()?.getPlugin(ImageReportMonitor::class.java)?.config
            val plugin = ModuleHub.getInstance()?.getPlugin(ImageReportMonitor::class.java)
            // Views whose ids appear in the plugin config's ridWhiteList are skipped; a null list
            // counts as not containing the id.
            val inRidWhiteList: Boolean = if (plugin != null) {
                plugin.config.ridWhiteList?.contains(view.id) == true
            } else {
                false
            }
            // A view that is not yet measured has a width or height of 0, and 0 * sizeRatio <=
            // width would then flag every image, so the check stops here.
            if (w == 0 || h == 0 || inRidWhiteList) {
                Logger.d(
                    Tags.TAG,
                    "checkIsLegal, view:$viewName, inWhiteList:false, inRidWhiteList:$inRidWhiteList"
                )
                return
            }

            var isSvgaImage = try {
                drawable is SvgaDrawable
            } catch (e: Exception) {
                false
            }


            // For SVGA drawables, the monitor entry for that drawable brackets the width
            // measurement with begin and end; begin and end are called only when such an entry is
            // found.
            val t = if (isSvgaImage) {
                SvgaDrawableMonitor.factory.getInstance().findByDrawable(drawable as SvgaDrawable)
            } else {
                WeakViewMonitor.factory.getInstance().findByView(view)
            }
            if (isSvgaImage && t != null) {
                t.begin()
            }
            // Width sources, in order: the widest image asset of a Lottie composition (bitmap
            // width, else declared width, and 0 when it has no images), then the resource's
            // decoded bounds when resId is set, then the bitmap's width, and otherwise the
            // intrinsic width, which is -1 for drawables without one.
            val width = if ((drawable is LottieDrawable)) {
                drawable.composition.images.values.fold(0) { acc, asset ->
                    maxOf(acc, asset.bitmap?.width ?: asset.width)
                }
            } else if (resId != 0) {
                BitmapFactory.Options().run {
                    // inJustDecodeBounds makes decodeResource fill only outWidth and outHeight
                    // without allocating pixels, and BitmapFactory sets them to -1 when the
                    // resource cannot be decoded.
                    inJustDecodeBounds = true
                    BitmapFactory.decodeResource(
                        view.context.resources,
                        resId,
                        this
                    )
                    inJustDecodeBounds = false
                    outWidth
                }
            } else if (drawable is BitmapDrawable) {
                drawable.bitmap.width
            } else {
                drawable.intrinsicWidth
            }
            if (isSvgaImage && t != null) {
                t.end()
            }

            val height =
                if ((drawable is LottieDrawable)) {
                    drawable.composition.images.values.fold(0) { acc, asset ->
                        maxOf(acc, asset.bitmap?.height ?: asset.height)
                    }
                } else if (resId != 0) {
                    BitmapFactory.Options().run {
                        inJustDecodeBounds = true
                        BitmapFactory.decodeResource(
                            view.context.resources,
                            resId,
                            this
                        )
                        inJustDecodeBounds = false
                        outHeight
                    }
                } else if (drawable is BitmapDrawable) {
                    drawable.bitmap.height
                } else {
                    drawable.intrinsicHeight
                }
            // Bitmaps report their exact byteCount. Other drawables get an estimate of width *
            // height * 4 bytes, or * 2 when opaque: a translucent 100×50 drawable gives 20000.
            val size = if (drawable is BitmapDrawable) {
                drawable.bitmap.byteCount
            } else {
                if (isSvgaImage && drawable is SvgaDrawable) {
                    SvgaDrawableMonitor.factory.getInstance().findByDrawable(drawable)
                }
                drawable.intrinsicWidth * drawable.intrinsicHeight * (if (drawable.opacity != PixelFormat.OPAQUE) 4 else 2)
            }
            // getRealMetrics includes the system bars, so dm holds the full screen size. Below API
            // 30 the display comes from the WindowManager service; if no display is returned, the
            // metrics stay 0.
            val dm = DisplayMetrics().apply {
                val display = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    (view.context.getSystemService(StringDecoder.decode("wnoiwd")) as WindowManager).defaultDisplay
                } else {
                    view.context.display
                }
                display?.getRealMetrics(this)
            }
            // SVGA drawables always post an extra Issue with code 1283 that carries fsp, before
            // and apart from the size rules below.
            if (isSvgaImage) {
                ModuleHub.getInstance()?.also {
                    ModuleHub.postReport(
                        Issue(
                            1283,
                            StringDecoder.decode("lai_megrgea"),
                            mapOf(
                                StringDecoder.decode("ulr") to uri,
                                StringDecoder.decode("soemmyagr_v") to size,
                                StringDecoder.decode("stdhgw_via") to width,
                                StringDecoder.decode("sgehitagh_v") to height,
                                StringDecoder.decode("vtdhew_iiw") to w,
                                StringDecoder.decode("vgehitweh_i") to h,
                                StringDecoder.decode("sinerewht_cd") to dm.widthPixels,
                                StringDecoder.decode("seechgteh_rin") to dm.heightPixels,
                                StringDecoder.decode("view_id") to viewId2,
                                StringDecoder.decode("fsp") to fsp,
                                StringDecoder.decode("faersm") to 0
                            ),
                            ModuleHub.getInstance()?.findPluginByTag(StringDecoder.decode("lai_megrgea"))
                                ?: ImageReportMonitor()
                        ), null
                    )
                }
            }

            // The rules run in order, and the first match reports and returns, so each call posts
            // at most one large-image report. Example: on a screen 1080 px wide, a view 300 px
            // wide and an image 700 px wide pass this rule, but 300 * 2 <= 700 fails the widget
            // width rule.
            if (width > dm.widthPixels) {
                Logger.w(
                    Tags.TAG, "Invalid image loading, display width -> ${dm.widthPixels} , " +
                            "$clazzName width -> $width"
                )
                reportLargeImage(width, height, w, h, size, drawable, dm, uri, viewId2)
                return
            }

            if (height > dm.heightPixels) {
                Logger.w(
                    Tags.TAG, "Invalid image loading, display height -> ${dm.heightPixels} , " +
                            "$clazzName height -> $height"
                )
                reportLargeImage(width, height, w, h, size, drawable, dm, uri, viewId2)
                return
            }

            // Compares with the view's measured width rather than its layout parameters, so
            // padding and scaling are not considered.
            if (w * sizeRatio <= width) {
                Logger.w(
                    Tags.TAG, "Invalid image loading, widget width -> $w , $clazzName width ->" +
                            " $width"
                )
                reportLargeImage(width, height, w, h, size, drawable, dm, uri, viewId2)
                return
            }

            if (h * sizeRatio <= height) {
                Logger.w(Tags.TAG, "Invalid image loading, widget height -> $h , $clazzName height" +
                        " -> $height")
                reportLargeImage(width, height, w, h, size, drawable, dm, uri, viewId2)
                return
            }
        }
    }
}
