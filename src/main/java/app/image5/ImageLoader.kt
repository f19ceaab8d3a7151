/*
 * Loads images into ImageViews and custom targets through Glide, and can also preload them. Most
 * loaders first return when ActivityHelper reports the context's activity destroyed. Each then
 * loads a model (a URL string, a Uri, or a resource id through ResourceLoader) and applies
 * ImageOptions such as crop, rounding, circle border, blur, decode format and disk cache strategy.
 * Many loaders add an error request for a fallback, and the request ends in the view, a custom
 * target, or preload(). Many small functions forward to a few core loaders, and some take a bit
 * mask that swaps chosen arguments for their defaults.
 */
package app.image5

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Size
import android.widget.ImageView
import app.image5.ImageLoader.ImageLoadListener as AvatarLoadListener
import app.core4.AppResources
import app.core.Logger
import app.target.DataTarget
import app.target.ImageViewTarget
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import app.avatar.AvatarLoader
import bitmap.BlurTransformation
import bitmap.CircleBorderTransformation
import bitmapload.BitmapDecodeOptions
import bitmapload.CropTransformation
import bitmapload.RoundCornerTransformation
import bitmapload.SampleStrategy
import app.text.LogChain as StringBuilderHelper
import cache.CacheStrategy
import checks.Checks
import com.prirerex.lib.images.ResourceLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.GlideException
import gif.GifDecodeOptions
import imageload.DecodeFormat
import imageload.Transformation
import imageload.Transition
import ComposeTypes.LazyValue
import app.text.LogChain as LogHelper
import request.ImageOptions
import request.LoadListener
import request.listener
import StringDecoder.StringDecoder
import app.text.StringUtils
import app.media2.DataSource2
import StringDecoder.StringDecoder.decode

/**
 * Glideで画像を読み込むユーティリティ。
 */
object ImageLoader {

    /**
     * A LazyValue over the LazyGlideProvider lambda, so the service lookup runs through the
     * LazyValue rather than when the object is created; loadWithPlaceholder's default placeholder
     * argument reads its value.
     */
    @JvmField
    val lazyProvider = LazyValue(LazyGlideProvider)

    /** [lazyProvider] under the names other Java callers read. */
    @JvmField
    val lazyInstance = lazyProvider

    @JvmField
    val lazyValue = lazyProvider

    /**
     * onResourceReady2 gets where Glide took the ready resource from (Glide's DataSource), so
     * callers can see how the image was delivered.
     */
    interface ImageLoadListener {
        fun onLoadStarted()
        /**
         * loadImage calls this from its Glide listener when the load succeeds, before the resource
         * reaches the view; both arguments come straight from Glide and may be null.
         */
        fun onResourceReady2(resource: Drawable?, dataSource: com.bumptech.glide.load.DataSource?)
        /**
         * Gets Glide's exception, which may be null; loadImage calls it after logging and before
         * putting the fallback drawable into the view.
         */
        fun onLoadError(e: GlideException?)
    }

    /**
     * Uri画像を読み込む。radiusが指定されていれば角を丸める。
     */
    fun loadUri(context: Context, view: ImageView, uri: Uri?, radius: Float?) {
        // Glide.with rejects a destroyed activity, so nothing is requested, and the view is left
        // as it is, once the screen is gone.
        if (!ActivityHelper.isDestroyed(context)) {
            val options = if (radius == null) {
                // Without a radius the image is only cropped, with the FULL disk cache strategy.
                ImageOptions().transform(CropTransformation()).diskCacheStrategy(CacheStrategy.FULL)
            } else {
                // Rounding comes after the crop, so corners are cut on the cropped bitmap; the
                // radius is in dp and is turned into whole pixels, e.g. 8 dp at a density of 2
                // gives 16 px.
                ImageOptions()
                    .transform(CropTransformation(), RoundCornerTransformation(ViewAndNetUtil.dpToPx(radius).toInt()))
                    .diskCacheStrategy(CacheStrategy.FULL)
            }
            // Asking for a Drawable lets GIFs and bitmaps go through the same request type.
            val builder = Glide.with(context).`as`(Drawable::class.java)
            val loaded = builder.load(uri)
            // Glide's load(Uri) already applies the resource theme and signature to android.resource URIs.
            loaded
                .apply(options)
                .listener(CallbackLoadListener(null))
                .into(view)
        }
    }

    /**
     * An image by URL ([loadUri] with the URL parsed): corners rounded by [radius] dp when it is
     * above 0, and [placeholder] (when given) shown instead of a missing URL.
     */
    fun load(context: Context, view: ImageView, url: String?, radius: Float = 0f, placeholder: Int = 0) {
        // The placeholder is only used when it is non-zero; a missing URL with placeholder 0 still
        // goes to loadUri with a null Uri.
        if (url.isNullOrEmpty() && placeholder != 0) {
            view.setImageResource(placeholder)
            return
        }
        // A radius of 0 or less becomes null, so loadUri only crops; e.g. radius 6 rounds by 6 dp.
        loadUri(context, view, if (url.isNullOrEmpty()) null else Uri.parse(url), if (radius > 0f) radius else null)
    }

    /**
     * An image by URL with a [placeholder] resource: circle-cropped ([loadWithPlaceholder]) when
     * [circle], else as [load] without rounding.
     */
    fun load(context: Context, view: ImageView, url: String?, placeholder: Int, circle: Boolean = false) {
        // The circle path keeps loadWithPlaceholder's default border width and colour; the other
        // path passes radius 0, so no rounding is applied.
        if (circle) loadWithPlaceholder(context, view, url, placeholderRes = placeholder)
        else load(context, view, url, 0f, placeholder)
    }

    /**
     * URL画像を読み込む。失敗時はプレースホルダーを表示する。
     */
    fun loadImage(
        context: Context,
        imageView: ImageView,
        uri: String?,
        notAnimationRequestId: Any? = null,
        optionTransform: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null,
        listener: ImageLoadListener? = null,
        isUseAnimation: Boolean? = true
    ) {
        // notAnimationRequestId is the fallback: a non-zero Int is loaded as a drawable through
        // AvatarLoader, a Drawable is used as it is, and anything else, including 0, gives null.
        val animationDrawable = when (notAnimationRequestId) {
            is Int -> if (notAnimationRequestId != 0) AvatarLoader.loadDrawable(context, notAnimationRequestId) else null
            is Drawable -> notAnimationRequestId
            else -> null
        }

        // A destroyed context or a null or empty uri shows the fallback at once; a null fallback
        // clears the view.
        if (ActivityHelper.isDestroyed(context) || uri == null || StringUtils.isEmpty(uri)) {
            imageView.setImageDrawable(animationDrawable)
            return
        }

        val glideRequestBuilderRaw = Glide.with(context).load(uri)
        // The caller's transform runs on the raw request before the listener and error request are
        // added, so it cannot replace them.
        val glideRequestBuilder = if (optionTransform != null) optionTransform(glideRequestBuilderRaw) else glideRequestBuilderRaw

        // The listener handles failure twice over: it logs and shows the fallback itself, and the
        // error request added below may also load the same fallback.
        val listenerWrapper = glideRequestBuilder.listener(object : LoadListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: DataTarget?, isFirstResource: Boolean) {
                // Builds one log line from the failing uri and Glide's message, which may be null,
                // under a fixed tag.
                val tag = decode("GlldtUiie")
                val builder = StringBuilder()
                builder.append(decode("u:l r"))
                StringBuilderHelper.appendWithLabel(builder, uri, "  ,rroe:r")
                LogHelper.appendAndLog(builder, e?.message, tag)
                listener?.onLoadError(e)
                imageView.setImageDrawable(animationDrawable)
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {
                listener?.onResourceReady2(resource, dataSource)
                // Returning false leaves the resource to be set on the view as usual.
                return false
            }
        })

        // Only when isUseAnimation is exactly true (null counts as false) is an error request
        // added; an Int fallback is loaded as a resource id through ResourceLoader, and any other
        // value is handed to Glide as the model.
        val finalBuilder = if (isUseAnimation == true) {
            val provider = Glide.with(context)
            listenerWrapper.error(if (notAnimationRequestId is Int) ResourceLoader.loadResource(provider, notAnimationRequestId) else provider.`as`(Drawable::class.java).load(notAnimationRequestId))
        } else {
            listenerWrapper
        }
        // The request goes into the view itself, so the success listener reports and the view
        // shows the result.
        finalBuilder.into(imageView)
    }

    /** [loadImage] under the name its callers use, with the same defaults ([url] is the image's uri). */
    @JvmStatic
    fun loadImageWithDefaults(
        context: Context,
        imageView: ImageView,
        url: String?,
        notAnimationRequestId: Any? = null,
        optionTransform: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)? = null,
        listener: ImageLoadListener? = null,
        isUseAnimation: Boolean? = true
    ) = loadImage(context, imageView, url, notAnimationRequestId, optionTransform, listener, isUseAnimation)

    /**
     * The same with a mask of the arguments left at their defaults: bit 3 the fallback, bit 4 the
     * transform, bit 5 the listener, bit 6 the animation flag (so 120 keeps only the first three).
     */
    @JvmStatic
    fun loadImageWithDefaults(
        context: Context,
        imageView: ImageView,
        uri: String?,
        notAnimationRequestId: Any?,
        optionTransform: ((RequestBuilder<Drawable>) -> RequestBuilder<Drawable>)?,
        listener: ImageLoadListener?,
        isUseAnimation: Boolean?,
        mask: Int
    ) = loadImage(
        context, imageView, uri,
        if (mask and 8 != 0) null else notAnimationRequestId,
        if (mask and 16 != 0) null else optionTransform,
        if (mask and 32 != 0) null else listener,
        if (mask and 64 != 0) true else isUseAnimation
    )

    /**
     * 指定された半径でURI画像をロードする。
     */
    fun loadTransformed(
        context: Context,
        view: ImageView,
        uri: String?,
        radius: Float? = null,
        placeholder: Any? = null,
        transformations: List<Transformation>? = null,
        listener: ImageLoadListener? = null,
        cornerRadiusDp: Float? = null
    ) {
        // As in the other loaders, a destroyed activity ends the call before any request.
        if (ActivityHelper.isDestroyed(context)) return
        // The corner radius in dp goes by either name.
        val radius = radius ?: cornerRadiusDp

        val transformList = mutableListOf<Transformation>()
        // The crop always comes first, then the rounding, then the caller's transformations, in
        // list order; e.g. radius 8 with one extra transformation gives crop, round 8 dp, extra.
        transformList.add(CropTransformation())
        if (radius != null) {
            transformList.add(RoundCornerTransformation(ViewAndNetUtil.dpToPx(radius).toInt()))
        }

        if (transformations != null && transformations.isNotEmpty()) {
            transformList.addAll(transformations)
        }
        // The list is spread into the varargs transform, so the order above is the order Glide
        // applies them.
        val options = ImageOptions().transform(*transformList.toTypedArray())

        var request = Glide.with(context).load(uri)
        if (placeholder != null) {
            val manager = Glide.with(context)
            // The fallback gets the same options, so it is cropped and rounded like the main
            // image; an Int placeholder is a resource id, anything else is a Glide model.
            request = request.error((if (placeholder is Int) ResourceLoader.loadResource(manager, placeholder) else manager.`as`(Drawable::class.java).load(placeholder)).apply(options))
        }

        // The options are applied to the main request here, after the error request was built with
        // them.
        request.apply(options).listener(CallbackLoadListener(listener)).into(view)
    }

    /**
     * [loadTransformed] in the compiled default-argument form the Java lists call: every
     * parameter the mask can default defaults to null, so the values passed are used as given.
     */
    @JvmStatic
    fun loadTransformed(
        context: Context,
        view: ImageView,
        uri: String?,
        radius: Float?,
        placeholder: Any?,
        transformations: List<Transformation>?,
        listener: ImageLoadListener?,
        mask: Int
    ) = loadTransformed(context, view, uri, radius, placeholder, transformations, listener, null as Float?)

    /**
     * Loads a URL with a circle border but gives the result to the callbacks rather than the view:
     * a successful image reaches the caller only through onReady, while a failure or empty URL
     * calls onFailed.
     */
    fun loadWithFallback(
        context: Context,
        view: ImageView,
        url: String?,
        borderWidth: Float,
        notAnimationRequestId: Any?,
        borderColorRes: Int,
        onFailed: () -> Unit,
        onReady: (Drawable?) -> Unit
    ) {
        if (ActivityHelper.isDestroyed(context)) return

        // An empty or null URL never reaches Glide: the fallback is shown by its type (resource
        // id, drawable, or nothing) and onFailed runs right away.
        if (TextUtils.isEmpty(url)) {
            when(notAnimationRequestId) {
                is Int -> view.setImageResource(notAnimationRequestId)
                is Drawable -> view.setImageDrawable(notAnimationRequestId)
                else -> view.setImageDrawable(null)
            }
            onFailed()
            return
        }

        // The border colour is chosen as: a positive width with a positive colour resource uses
        // that resource, a positive width without one uses color.fmb, and width 0 uses color.fta;
        // e.g. width 2 with colour 0 gives color.fmb.
        val transformType = if (borderWidth > 0) {
            if (borderColorRes > 0) AppResources.getResourceValue(borderColorRes) else AppResources.getResourceValue(com.prirerex.lite.vibe.app.R.color.fmb)
        } else {
            AppResources.getResourceValue(com.prirerex.lite.vibe.app.R.color.fta)
        }

        // The border width is converted to pixels with StringDecoder.toPixels and truncated to
        // Int; the circle border is listed before the crop, so that is the order they run in.
        val options = ImageOptions().transform(CircleBorderTransformation(StringDecoder.toPixels(borderWidth).toInt(), transformType), CropTransformation())
        val request = Glide.with(context).load(url).apply(options)

        (request.set(GifDecodeOptions.DISABLE_ANIMATION, true) as RequestBuilder<Drawable>)
            .let { builder ->
                if (notAnimationRequestId != null) {
                    // A non-null fallback is loaded as a Glide model with the same circle-border
                    // options.
                    builder.error(Glide.with(context).`as`(Drawable::class.java).load(notAnimationRequestId).apply(options))
                } else {
                    builder
                }
            }
            .apply(options)
            .let {
                // A custom target in place of the view, so the view's own drawable is left to what
                // the callbacks do.
                it.into(object : ImageViewTarget(view) {
                    // Left empty, so the target never puts the loaded drawable into the view
                    // itself.
                    override fun setResource(resource: Drawable?) {
                    }
                    override fun onLoadCleared(drawable: Drawable?) { super.onLoadCleared(drawable) }
                    override fun onLoadFailed(drawable: Drawable?) {
                        super.onLoadFailed(drawable)
                        // The parent handles the failure drawable first, then the caller is told.
                        onFailed()
                    }
                    override fun onResourceReady(resource: Drawable, transition: Transition?) {
                        // The super call is skipped, so the drawable goes only to onReady.
                        onReady(resource as Drawable?)
                    }
                })
            }
    }

    /**
     * Circle-cropped, optionally bordered loading with a resource placeholder, either into the
     * view or as a preload only.
     */
    fun loadWithPlaceholder(
        context: Context,
        view: ImageView,
        url: String?,
        borderWidth: Float = 0f,
        placeholderRes: Int = lazyProvider.value.let { com.prirerex.lite.vibe.app.R.mipmap.st_ },
        borderColorRes: Int = 0,
        preloadOnly: Boolean = false,
        logRequest: Boolean = false
    ) {
        // Both the given context and the view's own context must still be alive.
        if (ActivityHelper.isDestroyed(context) || ActivityHelper.isDestroyed(view.context)) return
        // A missing URL shows the placeholder resource directly, without Glide.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholderRes)
            return
        }

        // Same colour choice as loadWithFallback: positive width with a colour resource uses it,
        // positive width without one uses color.fmb, width 0 uses color.fta.
        val colorVal = if (borderWidth > 0) {
            if (borderColorRes > 0) AppResources.getResourceValue(borderColorRes) else AppResources.getResourceValue(com.prirerex.lite.vibe.app.R.color.fmb)
        } else {
            AppResources.getResourceValue(com.prirerex.lite.vibe.app.R.color.fta)
        }

        val options = ImageOptions()
            .transform(CircleBorderTransformation(StringDecoder.toPixels(borderWidth).toInt(), colorVal), CropTransformation())
            .diskCacheStrategy(if (preloadOnly) CacheStrategy.FULL else CacheStrategy.STANDARD)

        // Only the URL's hash code is logged, with the preloadOnly flag.
        if (logRequest) Logger.log(decode("GroSuedicel"), StringBuilder().append(decode("l odrual ")).append(url.hashCode()).append(decode(",:peaordl")).append(preloadOnly).toString())

        // Glide.with(view) ties the request to the lifecycle of whatever screen holds the view.
        var request = Glide.with(view).load(url).apply(options)

        // A measured view fixes the target size; before layout the width and height are 0 and
        // Glide sizes the request itself.
        if (view.width > 0 && view.height > 0) {
            request = request.override(view.width, view.height)
        }

        if (placeholderRes > 0) {
            // The placeholder fallback gets the same circle-border options, so it matches the main
            // image.
            request = request.error(ResourceLoader.loadResource(Glide.with(view), placeholderRes).apply(options))
        }

        if (preloadOnly) {
            request.preload()
        } else {
            request.into(view)
        }
    }

    /**
     * [loadWithPlaceholder] in the compiled default-argument form the Java screens call: bit 3 of
     * the mask defaults the border width, 4 the placeholder, 5 the border colour, 6 preloadOnly and
     * 7 logRequest (so 248 keeps only the first three).
     */
    @JvmStatic
    fun loadWithPlaceholder(
        context: Context,
        view: ImageView,
        url: String?,
        borderWidth: Float,
        placeholderRes: Int,
        borderColorRes: Int,
        preloadOnly: Boolean,
        logRequest: Boolean,
        mask: Int
    ) = loadWithPlaceholder(
        context, view, url,
        if (mask and 8 != 0) 0f else borderWidth,
        if (mask and 16 != 0) com.prirerex.lite.vibe.app.R.mipmap.st_ else placeholderRes,
        if (mask and 32 != 0) 0 else borderColorRes,
        if (mask and 64 != 0) false else preloadOnly,
        if (mask and 128 != 0) false else logRequest
    )

    /** An avatar: [loadWithPlaceholder] (circle crop) with the default avatar placeholder unless one is given. */
    fun loadAvatar(context: Context, view: ImageView, url: String?, placeholder: Int = com.prirerex.lite.vibe.app.R.mipmap.st_) =
        loadWithPlaceholder(context, view, url, placeholderRes = placeholder)

    /** [loadWithPlaceholder] (circle crop) with the view's own context, as the room avatars load. */
    fun lazyLoadCircle(view: ImageView, url: String?, placeholderRes: Int) =
        loadWithPlaceholder(view.context, view, url, placeholderRes = placeholderRes)

    /**
     * Loads a drawable resource, optionally cropped and decoded at a reduced size.
     */
    fun loadResourceScaled(
        context: Context,
        view: ImageView,
        resId: Int = 0,
        sampleDivisor: Int = 1,
        crop: Boolean = true
    ) {
        if (ActivityHelper.isDestroyed(context)) return

        val ops = mutableListOf<Transformation>()
        if (crop) {
            ops.add(CropTransformation())
        }
        val options = ImageOptions().transform(*ops.toTypedArray())

        val request = ResourceLoader.loadResource(Glide.with(context), resId)
        // Only when downscaling, both bitmap and GIF decoding prefer RGB_565, which uses 2 bytes a
        // pixel rather than 4.
        val raw = if (sampleDivisor > 1) {
            val f = DecodeFormat.PREFER_RGB_565
            Checks.checkNotNull(f)
            request.set(BitmapDecodeOptions.DECODE_FORMAT, f).set(GifDecodeOptions.DECODE_FORMAT, f)
        } else request

        val result = if (view.width > 0 && view.height > 0) {
            // Integer division on the measured size; e.g. a 300 by 201 view with divisor 2
            // requests 150 by 100.
            raw.override(view.width / sampleDivisor, view.height / sampleDivisor)
        } else raw

        // The crop, when asked for, is the only transformation; with crop false the options add
        // none.
        result.apply(options).into(view)
    }

    /**
     * The form the room, call and recharge screens call: (resource, 0, 52) is the compiled
     * default-argument call, so the resource loads with the default divisor and crop. A missing
     * context or view loads nothing.
     */
    @JvmStatic
    fun loadResourceScaled(context: Context?, view: ImageView?, resId: Int, unused: Int, defaultsMask: Int) {
        if (context == null || view == null) return
        // Only resId is passed on, so the divisor stays 1 and crop stays true.
        loadResourceScaled(context, view, resId)
    }

    fun loadSimple(
        context: Context,
        view: ImageView,
        url: String?,
        onFailed: () -> Unit,
        onReady: (Drawable?) -> Unit
    ) {
        // Passes width 0, no fallback and colour 0, so no border is drawn and the color.fta colour
        // value is passed.
        loadWithFallback(context, view, url, 0f, null, 0, onFailed, onReady)
    }

    @JvmStatic
    fun preload(context: Context, uri: String?) {
        if (ActivityHelper.isDestroyed(context)) return
        if (TextUtils.isEmpty(uri)) return
        // Fills Glide's caches for the URL without a target; empty URLs and dead contexts do
        // nothing.
        Glide.with(context).load(uri).preload()
    }

    fun loadSized(
        view: ImageView,
        uri: String?,
        placeholderRes: Int,
        preloadOnly: Boolean,
        halfSize: Boolean
    ) {
        val context = view.context
        if (ActivityHelper.isDestroyed(context)) return

        // Base options: the cache strategy follows preloadOnly, both decoders prefer RGB_565, the
        // default sample strategy is used, and the request runs at HIGH priority.
        val baseOptions = ImageOptions()
            .diskCacheStrategy(if (preloadOnly) CacheStrategy.FULL else CacheStrategy.STANDARD)
            .let { ops ->
                val f = DecodeFormat.PREFER_RGB_565
                Checks.checkNotNull(f)
                val formatOptions = ops.set(BitmapDecodeOptions.DECODE_FORMAT, f).set(GifDecodeOptions.DECODE_FORMAT, f)
                val strategy = SampleStrategy.DEFAULT
                Checks.checkNotNull(strategy)
                formatOptions.set(SampleStrategy.OPTION, strategy).priority(Priority.HIGH)
            }

        // The crop runs before the blur, so the blur works on the cropped image.
        val options = baseOptions.transform(CropTransformation(), BlurTransformation(10, 2))

        var request = Glide.with(context).load(uri).apply(options)
        if (placeholderRes > 0) {
            // The placeholder fallback does not get the crop and blur options.
            request = request.error(ResourceLoader.loadResource(Glide.with(context), placeholderRes))
        }

        if (view.width > 0 && view.height > 0) {
            val scale = if (halfSize) 2 else 1
            request.override(view.width / scale, view.height / scale)
        }

        // Either a preload or a load into the view; preloads never touch the view.
        if (preloadOnly) request.preload() else request.into(view)
    }

    /**
     * Loads a URL or, when the URL is empty, the resource id, at an optional fixed size, reporting
     * to an optional listener through a callback target.
     */
    fun loadWithSize(
        context: Context,
        view: ImageView,
        url: String = decode(""),
        resId: Int = 0,
        size: Size? = null,
        placeholderRes: Int? = null,
        listener: AvatarLoadListener? = null
    ) {
        if (ActivityHelper.isDestroyed(context)) return

        val manager = Glide.with(context)
        // A non-empty URL wins over resId; an empty URL loads resId through ResourceLoader.
        var request = if (url.isEmpty()) ResourceLoader.loadResource(manager, resId) else manager.load(url)

        // The size is only used when both sides are positive; otherwise Glide sizes the request
        // itself.
        if (size != null && size.width > 0 && size.height > 0) {
            request = request.override(size.width, size.height)
        }

        if (placeholderRes != null) {
            request = request.error(ResourceLoader.loadResource(Glide.with(context), placeholderRes))
        }

        // The result goes through ImageViewCallbackTarget with the listener and view rather than
        // straight into the view.
        request.into(ImageViewCallbackTarget(listener, view))
    }

    /** [loadWithSize] under the names the room background and call screens use: a URL or a resource, at [size]. */
    fun loadSized(context: Context, imageView: ImageView, imgUrl: String? = null, imgResId: Int = 0, size: Size? = null) =
        loadWithSize(context, imageView, imgUrl.orEmpty(), imgResId, size)

    fun loadSizedWithDefaults(
        view: ImageView,
        uri: String?,
        placeholderRes: Int = 0,
        halfSize: Boolean = false
    ) {
        // Always a normal load into the view, never a preload.
        loadSized(view, uri, placeholderRes, false, halfSize)
    }

    /** [loadSizedWithDefaults] under the name the avatar carousel calls it by. */
    fun loadUrl(view: ImageView, url: String?, placeholderRes: Int = 0, halfSize: Boolean = false) =
        loadSizedWithDefaults(view, url, placeholderRes, halfSize)

    /** [loadImageWithDefaults] with every default (the chat title's badge icon). */
    fun loadWithDefaults(context: Context, imageView: ImageView, url: String?) =
        loadImageWithDefaults(context, imageView, url)

    /** [loadResourceScaled] under the name callers use; a divisor of 0 or less means no downscaling. */
    fun loadRes(context: Context, view: ImageView, resId: Int, sampleDivisor: Int = 1) =
        loadResourceScaled(context, view, resId, if (sampleDivisor > 0) sampleDivisor else 1)

    /**
     * [loadRes] in the compiled default-argument form the follow page calls: (resource, divisor, 4), the
     * mask leaving the crop at its default.
     */
    fun loadResource(context: Context, view: ImageView, resId: Int, sampleDivisor: Int, defaultsMask: Int) =
        loadRes(context, view, resId, sampleDivisor)

    /**
     * A resource in the compiled default-argument form the payment and room screens call,
     * (resource, 0, 52): [loadResourceScaled]'s.
     */
    fun load(context: Context?, view: ImageView?, resId: Int, unused: Int, defaultsMask: Int) =
        loadResourceScaled(context, view, resId, unused, defaultsMask)

    /** [loadWithDefaults] under the name the gift panel's banner arrow calls it by. */
    fun loadInto(context: Context, view: ImageView, url: String?) =
        loadWithDefaults(context, view, url)

    /** [loadUrl] with the view's own context, as the call chat's avatar calls it. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholderRes: Int) =
        loadUrl(view, url, placeholderRes)

    /** An animated GIF by URL, with [loadingRecId] (when given) shown while it loads. */
    fun loadGif(context: Context, view: ImageView, url: String?, loadingRecId: Int = 0) {
        // No request is started for a destroyed activity.
        if (ActivityHelper.isDestroyed(context)) return
        var request = Glide.with(context).asGif().load(url)
        // The loading resource is a placeholder, shown until the GIF arrives, not a fallback for
        // failure.
        if (loadingRecId != 0) request = request.placeholder(loadingRecId)
        request.into(view)
    }
}
