/*
 * Collects independent static helpers in one object: application context lookup, rotation and
 * normalized-device-coordinate math, bundle conversion, download error classification and
 * reporting, grapheme boundary lookup, a base64 encoder and file suffix helpers. Only two pieces
 * of state are shared. lastActionTime throttles isRapidRepeat, and SamplingState.sampleRate is
 * loaded lazily by shouldSampleEvent. A download failure either becomes a code and message in
 * toErrorInfo, or goes through reportPlaybackEvent, which checks shouldSampleEvent, builds a stats
 * event with logErrorEvent and adds playback fields. fillRectVertices uses toNdcY for the flipped
 * Y axis, and halveFloatPair depends on the bit layout written by packFloats.
 */
package app.media5

import app.callbacks.ConfirmCallback
import checks.Checks
import app.context5.AppContextHolder2
import app.core4.AppLog
import app.core4.DialogFactory
import app.device3.RomDetector
import app.dispatch3.LogTags
import app.download.error.WrappedDownloadException
import app.download2.DownloadResult
import androidx.emoji2.text.EmojiSpan
import app.error.GameListLiveData as ViewModelBase
import androidx.webkit.internal.ApiFeature
import androidx.webkit.internal.ConditionallySupportedFeature
import app.dispatch3.BundleUtils as ClassMessages
import app.player.Rect2
import app.platform.Registry2 as AppJointCompanion
import app.lifecycle6.FlowViewModel
import app.liveroom.dialogs.DismissCallbackClickListener3
import app.liveroom.dialogs.DismissClickListener2
import app.core4.Logger as DebugLog
import androidx.compose.ui.input.pointer.PointerIcon
import app.random.SeededRandom
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import app.sampling.SamplingState
import app.context.ContextProvider
import app.stats4.StatsParams
import StringDecoder.StringDecoder
import app.text.StringUtils
import kotlin.time.DurationUnit
import app.stats4.StatsParams as StatsEvent
import app.ui14.RtlDialog
import unnamed.ReflectionUtils
import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.os.SystemClock
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.emoji2.text.EmojiCompat
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lib.downloader.exception.DownloadException
import com.prirerex.lib.downloader.exception.DownloadFileException
import com.prirerex.lib.downloader.exception.DownloadHttpException
import com.prirerex.lib.downloader.exception.DownloadThreadUnknownException
import com.prirerex.lib.downloader.exception.DownloadWriteCacheException
import com.prirerex.lib.downloader.exception.TorrentException
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.text.BreakIterator
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.Flow
import androidx.fragment.app.FragmentActivity
import StringDecoder.StringDecoder.decode

object AppUtils{

    /**
     * Time in epoch milliseconds of the last call that isRapidRepeat accepted; 0 until the first
     * call, so that first call is always accepted.
     */
    var lastActionTime = 0L

    /**
     * Returns the application [Context], falling back to the registered [ContextProvider] service.
     */
    @JvmStatic
    fun getAppContext(): Context {
        // The holder's context wins whenever it is set; the service lookup below runs only when it
        // is null.
        AppContextHolder2.context?.let { return it }
        val serviceName = decode("_iujaot_p_felptnad_")
        var provider: ContextProvider? = null
        try {
            val appJoint = AppJoint.Holder.instance
            // Looks in the AppJoint service cache first, keyed by the interface class and the
            // decoded service name.
            var service = appJoint.serviceCache()?.getService(ContextProvider::class.java, serviceName) as? ContextProvider
            if (service == null) {
                // On a cache miss, resolves the implementing class from the routes and creates it
                // reflectively with its no-arg constructor. A successful instance is cached, so
                // later calls skip the reflection.
                val serviceClass = appJoint.serviceRoutes().findServiceClass(ContextProvider::class.java, serviceName) as Class<*>?
                service = serviceClass?.newInstance() as? ContextProvider
                if (service != null) {
                    appJoint.serviceCache()?.putService(ContextProvider::class.java, serviceName, service)
                }
            }
            provider = service
        } catch (e: Throwable) {
            // Any failure in the lookup is only printed, and provider stays null, which leads to
            // the exception below.
            e.printStackTrace()
        }
        if (provider == null) {
            throw IllegalStateException(
                ClassMessages.join("Nlp ei emd", StringBuilder(), ContextProvider::class.java, " caenreift")
            )
        }
        // Reached only with a non-null provider; the context comes from provideContext on every
        // call and is not stored in AppContextHolder2.
        return provider.provideContext()
    }

    /**
     * Returns whether [span] has a [LinkAnnotation] that overlaps its text.
     */
    fun hasMatchingSpan(span: AnnotatedString): Boolean {
        val textLength = span.text.length
        // Link annotations of any kind that overlap [0, textLength) count.
        return span.hasLinkAnnotations(0, textLength)
    }

    /**
     * Computes the rotation needed to transform from the source buffer orientation to the
     * destination orientation.
     *
     * @param destRotationDegrees Target rotation in degrees (relative to sensor)
     * @param sourceRotationDegrees Source rotation in degrees (relative to sensor)
     * @param isOppositeFacing Whether source and target are opposite-facing cameras
     * @return Rotation in degrees
     */
    fun computeImageRotation(

        destRotationDegrees: Int,

        sourceRotationDegrees: Int,

        isOppositeFacing: Boolean,

    ): Int {
        // Worked example with dest 90 and source 270: opposite facing gives (270 - 90 + 360) % 360
        // = 180, and same facing gives (270 + 90) % 360 = 0. Adding 360 keeps the opposite-facing
        // result in 0..359 when dest is larger than source.
        return if (isOppositeFacing) {
            // For opposite facing cameras (like front/back), we need to adjust the rotation
            (sourceRotationDegrees - destRotationDegrees + 360) % 360
        } else {
            // For same facing cameras, the rotations add up
            (sourceRotationDegrees + destRotationDegrees) % 360
        }.also { result ->
            Log.d(
                LogTags.truncateTag("CameraOrientationUtil"),
                String.format(
                    "getRelativeImageRotation: destRotationDegrees=%s, " +
                            "sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
                    destRotationDegrees, sourceRotationDegrees, isOppositeFacing, result,
                ),
                null
            )
        }
    }

    fun isContentUri(audioPath: String?): Boolean {
        // Null and empty paths are rejected here, so the requireNotNull below cannot fail.
        if (TextUtils.isEmpty(audioPath)) {
            return false
        }
        return requireNotNull(audioPath).startsWith(decode("c/:/nneott"))
    }

    /**
     * Returns a pixel height, or 0 when no dimension resource can be found.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0

        // On devices matched by RomDetector, the resource id is looked up by decoded name, type
        // and package. getIdentifier returns 0 when nothing matches, so the result stays 0.
        if (RomDetector.isTargetManufacturer()) {
            val resourceId = context.resources.getIdentifier(
                decode("satrae_thgtsh_uib"), decode("demni"), decode("android")
            )
            if (resourceId > 0) {
                statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
            }
            return statusBarHeight
        }
        // Otherwise the id is read reflectively. The field value is converted to text and parsed
        // as the int resource id. Any missing class, missing field or parse failure is printed and
        // yields 0.
        try {
            val c = Class.forName(decode("corintddnn.\$iRdeeao.lm.nimar"))
            val obj = c.newInstance()
            val field = c.getField("status_bar_height")
            val x = field.get(obj).toString().toInt()
            if (x > 0) {
                statusBarHeight = context.resources.getDimensionPixelSize(x)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return statusBarHeight
    }

    fun isFeatureSupported(featureName: String): Boolean {
        val tokens: MutableSet<ConditionallySupportedFeature> = HashSet()
        // Several internal features can report the same public name, so every ApiFeature constant
        // is checked, not just the first match.
        for (feature in ApiFeature.values()) {
            tokens.add(feature)
        }

        // Find all tokenized names corresponding to featureName.
        val tokenSubset: MutableSet<ConditionallySupportedFeature> = HashSet()
        for (token in tokens) {
            if (token.getPublicFeatureName() == featureName) {
                tokenSubset.add(token)
            }
        }

        // If no tokens are found for featureName, throw an exception.
        if (tokenSubset.isEmpty()) {
            // An unknown name throws instead of returning false, which lets callers tell
            // "unsupported" apart from "not a known feature".
            throw RuntimeException("Unknown feature $featureName")
        }

        // If any of the tokens are supported, then return true.
        for (token in tokenSubset) {
            // One supported token is enough; the result is false only when all matching tokens are
            // unsupported.
            if (token.isSupported()) {
                return true
            }
        }
        return false
    }

    fun isVideoUrl(url : String?) : Boolean{
        // Null returns false; otherwise this is a plain prefix test against one decoded prefix.
        return url != null && url.startsWith(decode("vedoi"))
    }

    fun isHttpUrl(url: String?): Boolean {
        // Accepts either of two decoded prefixes. Null or empty input fails the first test, and
        // the safe call turns null into false in the second.
        return if (!TextUtils.isEmpty(url) && url!!.startsWith(decode("htpt"))) {
            true
        } else {
            url?.startsWith(decode("hptst")) == true
        }
    }

    fun isImageType(type: String?): Boolean {
        // Null is rejected first; otherwise the type must equal one of two decoded values exactly.
        return if (type == null) {
            false
        }else {
            TextUtils.equals(type, decode("ifmgg/aie")) || TextUtils.equals(
                type,
                decode("iFmgG/aIe")
            )
        }
    }

    /**
     * Maps a download failure to a numeric code band and a message. Each exception family has its
     * own band: 10000s for file, 20000s for HTTP, 30000 for cache write, 40000 for unknown thread,
     * 50000s for torrent and 90000 for anything else, including null.
     */
    fun toErrorInfo(e: Throwable?): DownloadResult {
        val code: Int
        val message: String
        if (e is DownloadHttpException) {
            message = decode("horrte trp")
            // A positive rangeSize is added to the band, so rangeSize 416 gives 20416. An EOF
            // cause is filed under the file code 10011 instead.
            code = if (e.rangeSize > 0) {
                20000 + e.rangeSize
            } else if (e.cause is EOFException) {
                10011
            } else {
                20000
            }
        } else if (e is DownloadFileException) {
            message = decode("forrle ire")
            val cause = e.cause
            // FileNotFoundException and EOFException are checked first because both are
            // IOException subclasses and would otherwise fall into the generic IOException branch.
            code = if (cause is FileNotFoundException) {
                10010
            } else if (cause is EOFException) {
                10011
            } else if (cause is IOException) {
                // The substring tests look at the outer exception's message, not the cause's.
                // Either decoded match gives 10012.
                if (e.message?.let { StringUtils.contains(it, decode("N   fieecveontaploec sd"), false) } == true) {
                    10012
                } else if (e.message?.let { StringUtils.contains(it, decode("EOPNCS"), false) } == true) {
                    10012
                } else {
                    10000
                }
            } else if (e.message?.let { StringUtils.contains(it, decode("m csho ateonm5d dt"), false) } == true) {
                10013
            } else if (e.message ==  "File is deleted in download") {
                10014
            } else {
                10000
            }
        } else if (e is DownloadWriteCacheException) {
            message = decode("wcrhiectorr  eera")
            code = 30000
        } else if (e is DownloadThreadUnknownException) {
            message = decode("d elawen drrrhdoaorto")
            code = 40000
        } else if (e is TorrentException) {
            message = ReflectionUtils.appendErrorMessage(
                "d  oorotnnlrt oere,darrw", StringBuilder(),e)
            // The torrent exception's own code is added to the band, so code 3 gives 50003.
            code = 50000 + e.code
        } else {
            // With a non-null throwable, the message includes its class name and message. A null
            // message is written as the text "null".
            message = if (e == null) decode("ore rrehort") else decode("or ehrr[reto") + e.javaClass.name + decode(": ") + e.message + "]"
            code = 90000
        }
        return DownloadResult(code, message, e)
    }



    /**
     * Nothing is reported when the sampler decides to skip. Otherwise the event from logErrorEvent
     * gets the video id, event name, offset and total as strings, and retryCount is set to 1.
     */
    fun reportPlaybackEvent(
            eventName: String,
            videoId: String,
            offset: Long,
            total: Long,
            e: DownloadHttpException,
    ) {

        if(shouldSampleEvent()) return

        // logErrorEvent fills the shared error fields first; the playback-specific parameters are
        // added on top of the same event.
        val event = logErrorEvent(decode("trahde"), e) as StatsEvent
        event.params(decode("item_id"), videoId)
        event.params(decode("itmrsec_"), eventName)
        event.params(decode("ser_pos"), offset.toString())
        event.params(decode("vi_zides"), total.toString())
        event.retryCount(1)
    }

    /**
     * Returns true for a call made less than 500 ms after the last accepted one, without moving
     * the window. Example: accepted at 1000, a call at 1400 returns true, and a call at 1600
     * returns false and records 1600.
     */
    fun isRapidRepeat(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastActionTime < 500) return true
        lastActionTime = now
        return false
    }

    /**
     * Passes false as overrideDescendants, so children with their own hover icon keep it inside
     * their bounds.
     */
    fun Modifier.withHoverIcon(icon: PointerIcon): Modifier = this.pointerHoverIcon(icon, false)

    /**
     * 将归一化的Y坐标（0..1，自上而下）转换为标准化设备坐标（NDC）
     * @param y 归一化Y值
     * @return NDC Y值
     */
    fun toNdcY(y: Float): Float {
        // Simplifies to 1 - 2y, so y = 0 gives 1, y = 0.25 gives 0.5 and y = 1 gives -1, with the
        // top of the image at +1.
        return (y * 2.0f - 2.0f) * -1.0f - 1.0f
    }

    fun <T> Flow<T>.asDemoViewModel(): FlowViewModel<T> {
        return FlowViewModel(this, ViewModelBase(0))
    }

    /** The request flow wrapped in the view model that loads it, as [FlowUtils.wrapFlowWithBuffer]. */
    @JvmStatic
    fun <T> wrapFlowWithBuffer(flow: Flow<T>): FlowViewModel<T> = FlowUtils.wrapFlowWithBuffer(flow)

    /**
     * Only the four Surface rotation constants are accepted; any other int throws instead of being
     * rounded.
     */
    fun surfaceRotationToDegrees(surfaceRotation: Int): Int = when (surfaceRotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
    }

    /**
     * Copies the values of [bundle] that a [PersistableBundle] can hold; other values are skipped.
     */
    fun toPersistableBundle(bundle: Bundle): PersistableBundle {
        // Values are copied one key at a time, and types that PersistableBundle cannot store are
        // skipped silently. For example, a Bundle holding an Int 5 and a Float 1.5f yields a
        // result with only the Int.
        val pBundle = PersistableBundle()
        for (key in bundle.keySet()) {
            // This first when statement acts only as a type filter. The inner when statement below
            // then picks the matching typed put call.
            when (val b = bundle[key]) {
                is Int, is PersistableBundle, is IntArray, is Long, is LongArray, is Double, is DoubleArray, is String, is Array<*>, is Boolean, is BooleanArray -> {
                    // Only String arrays are supported.
                    if (b is Array<*> && !b.isArrayOf<String>()) continue
                    if (b == null) {
                        throw IllegalArgumentException(
                            decode("Uoi  aetusdyllm nrne levtaebfp tnoeue l")
                        )
                    }
                    when (b) {
                        is String -> {
                            pBundle.putString(key, b)
                        }
                        is IntArray -> {
                            pBundle.putIntArray(key, b)
                        }
                        is LongArray -> {
                            pBundle.putLongArray(key, b)
                        }
                        is DoubleArray -> {
                            pBundle.putDoubleArray(key, b)
                        }
                        is BooleanArray -> {
                            pBundle.putBooleanArray(key, b)
                        }
                        is Array<*> -> {
                            // Actually, elements can be only Strings or Nulls.
                            @Suppress("UNCHECKED_CAST")
                            val stringArray = b as Array<String>
                            pBundle.putStringArray(key, stringArray)
                        }
                        is PersistableBundle -> {
                            pBundle.putPersistableBundle(key, b)
                        }
                        is Double -> {
                            pBundle.putDouble(key, b)
                        }
                        is Long -> {
                            pBundle.putLong(key, b)
                        }
                        is Int -> {
                            pBundle.putInt(key, b)
                        }
                        is Boolean -> {
                            pBundle.putBoolean(key, b)
                        }
                        else -> throw IllegalArgumentException(
                            "Objects of type " + b.javaClass.simpleName + " can not be put into a " +
                                    "PersistableBundle"
                        )
                    }
                }
                else -> continue
            }
        }
        return pBundle
    }

    fun computeDelayScale(oldRate: DurationUnit, newRate: DurationUnit): Double {
        // magnitude is how many newRate units fit in one oldRate unit. It is computed through
        // java.util.concurrent.TimeUnit, which truncates to 0 when newRate is the coarser unit.
        val magnitude =
            newRate.unit().convert(1L, oldRate.unit())

        // Example with old SECONDS and new MILLISECONDS: magnitude is 1000, so the result is 0.3 *
        // 1000 = 300.0.
        if (magnitude > 0L) {
            return (0.3 * magnitude.toDouble())
        }

        // With the units reversed, magnitude truncates to 0, so the ratio is inverted: 0.3 / 1000
        // = 0.0003.
        return (0.3 / oldRate.unit().convert(
            1L, newRate.unit()
        ).toDouble())
    }

    /**
     * Stores the receiver's raw float bits in the high 32 bits and val2's bits in the low 32 bits.
     */
    fun Float.packFloats(val2: Float): Long {
        val highBits = java.lang.Float.floatToRawIntBits(this).toLong()
        val lowBits = java.lang.Float.floatToRawIntBits(val2).toLong()
        // The low word is masked because toLong sign-extends a negative int, which would otherwise
        // set all the high bits.
        return (highBits shl Int.SIZE_BITS) or (lowBits and 0xFFFFFFFF)
    }

    /**
     * 填充矩形顶点数据（NDC格式）
     * @param widthPx 像素宽度
     * @param heightPx 像素高度
     * @param clipRect 裁剪矩形参数（left/top/width/height）
     * @param outVertices 输出顶点数组（8个元素：4个顶点的x、y）
     */
    fun fillRectVertices(
        widthPx: Int,
        heightPx: Int,
        clipRect: Rect2,
        outVertices: FloatArray
    ) {
        // 1. 计算NDC范围 (左/右)
        val leftNdc = (clipRect.left / widthPx.toFloat()) * 2.0f - 1.0f
        // The X mapping is px / width * 2 - 1. For example, width 100 with left 25 and clip width
        // 50 gives left -0.5 and right 0.5.
        val rightNdc = ((clipRect.left + clipRect.width) / widthPx.toFloat()) * 2.0f - 1.0f

        // 2. 计算NDC范围 (上/下，Y轴反转)
        val topNdc = toNdcY(clipRect.top / heightPx.toFloat())
        // Y goes through toNdcY, so with height 200, top 0 and clip height 100, top is 1 and
        // bottom is 0.
        val bottomNdc = toNdcY((clipRect.top + clipRect.height) / heightPx.toFloat())

        // 3. 填充顶点数据
        outVertices[0] = leftNdc    // 左上
        // outVertices must hold at least eight floats. The order is top-left, bottom-left,
        // top-right, bottom-right, so x and y alternate.
        outVertices[1] = topNdc
        outVertices[2] = leftNdc    // 左下
        outVertices[3] = bottomNdc
        outVertices[4] = rightNdc   // 右上
        outVertices[5] = topNdc
        outVertices[6] = rightNdc   // 右下
        outVertices[7] = bottomNdc
    }

    /**
     * 显示确认dialog
     *
     * @param activity
     * @param message
     * @param onConfirm
     */
    @JvmStatic
    fun showConfirmDialog(activity: FragmentActivity, message: String, onConfirm: ConfirmCallback): RtlDialog {
        // The layout must contain views with ids haw, tvCancel and tvConfirm; the casts throw if
        // any is missing or is not a TextView.
        val view = LayoutInflaterProvider.from(activity).inflate(R.layout.m95, null)

        val dialog = DialogFactory.createDialog(activity, view)
        // A touch outside the dialog cancels it without calling onConfirm.
        dialog.setCanceledOnTouchOutside(true)
        val tvContent = view.findViewById(R.id.haw) as TextView
        val cancelButton = view.findViewById(R.id.tvCancel) as TextView
        val confirmButton = view.findViewById(R.id.tvConfirm) as TextView
        // An empty message keeps whatever text the layout defines.
        if (message.isNotEmpty()) {
            tvContent.text = message
        }
        // Cancel gets only a dismissing listener; onConfirm is handed only to the confirm button's
        // listener.
        cancelButton.setOnClickListener(DismissClickListener2(cancelButton, dialog))
        confirmButton.setOnClickListener(DismissCallbackClickListener3(confirmButton, dialog, onConfirm))

        return dialog
    }

    fun getCurrentThreadId(): Long {
        return Thread.currentThread().id
    }



    /**
     * Builds and returns a stats event describing a failure, unwrapping at most one wrapper, one
     * DownloadException and two cause levels. The caller decides what else to add.
     */
    fun logErrorEvent(operation: String, e: Throwable?): StatsParams {
        // The event comes from a registry service looked up by decoded name; the cast throws if it
        // is not a StatsParams.
        val event = AppJointCompanion.getService(decode("d_odnxntcaoepwoeli")) as StatsEvent
        event.params(decode("ay_nteitpoc"), operation)
        var error: Throwable? = e
        // A wrapper contributes its extra info, and everything after this point, including the
        // stack trace, uses the inner error.
        if (error is WrappedDownloadException) {
            event.params(decode("fierull_"), error.extraInfo())
            error = error.innerError()
        }
        // For a DownloadException, its class and code are recorded and its cause becomes the first
        // cause level. Any other error, or null, is itself treated as that first level.
        var cause: Throwable? = if (error is DownloadException) {
            event.params(decode("card_id"), error.javaClass.simpleName)
            event.params(decode("cadatrg_"), error.code.toString())
            error.cause
        } else {
            error
        }
        // Records the first cause level, then steps one level deeper. A null message is stored as
        // a decoded fallback.
        if (cause != null) {
            event.params(decode("sried_"), cause.javaClass.simpleName)
            event.params(decode("se_rordw"), cause.message ?: decode(""))
            cause = cause.cause
        }
        // Only the second cause level is recorded; deeper causes appear only in the stack trace
        // text.
        if (cause != null) {
            event.params(decode("tgiad_"), cause.javaClass.simpleName)
            event.params(decode("ta_magen"), cause.message ?: decode(""))
        }
        // Log.getStackTraceString returns an empty string for null, so a null input still produces
        // an event.
        event.params(decode("ex0t"), Log.getStackTraceString(error))
        DebugLog.log(decode("rrtopre : er") + error?.message)
        error?.printStackTrace()
        return event
    }

    /**
     * Returns true when the event should be dropped, so callers return early on true.
     */
    fun shouldSampleEvent(): Boolean {
        // -1 marks a rate not yet loaded. The preference is read once, defaults to 100, and is
        // then cached in SamplingState for later calls.
        if (SamplingState.sampleRate == -1) {
            SamplingState.sampleRate = StringDecoder.openPreferences(decode("baes"), decode("d_onwldkdaos"))
                .getInt(decode("en_xrrtterpe_tcoppnoieec"), 100)

            DebugLog.log(decode("cetoefxrrncptgnc _ e_grit noeo tiepp=e") + SamplingState.sampleRate)
        }
        val sampleRate = SamplingState.sampleRate
        // A rate of 100 or more keeps every event, without drawing a random number.
        return if (sampleRate >= 100) {
            // 记录全部事件
            false
        } else {
            // 随机采样模式 - 按比例记录
            val uptime = SystemClock.uptimeMillis()
            // The generator is seeded from the low and high halves of uptime. The event is dropped
            // when the draw from nextInt(0, 100) exceeds the rate, so a lower rate drops more
            // events.
            SeededRandom(uptime.toInt(), (uptime shr 32).toInt()).nextInt(0, 100) > sampleRate
        }
    }

    fun getGraphemeEnd(offset: Int, charSequence: String): Int {
        // EmojiCompat is used only when it is configured and fully loaded; otherwise the code goes
        // straight to BreakIterator.
        val emojiCompat = if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }
        } else {
            null
        }
        // An offset outside the string gives -1, which takeUnless turns into null, so the
        // BreakIterator fallback runs.
        val emojiEnd = emojiCompat?.let { compat ->
            Checks.state(compat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED, "Not initialized yet")
            Checks.notNull(charSequence, "charSequence cannot be null")
            when {
                // Don't waste time calling into process if it's not a valid offset.
                offset !in charSequence.indices -> -1
                // Process from the offset to the end of the grapheme.
                else -> (charSequence as? Spanned)?.getSpans(offset, offset + 1, EmojiSpan::class.java)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { (charSequence as Spanned).getSpanEnd(it.first()) }
                    ?: compat.getEmojiEnd(charSequence, offset)
            }
        }?.takeUnless { it == -1 }
        // An emoji sequence at the offset returns its end, so a multi-char emoji is treated as one
        // unit.
        if (emojiEnd != null) {
            return emojiEnd
        }
        val v = BreakIterator.getCharacterInstance()
        v.setText(charSequence)
        // following returns the first character boundary after offset, or BreakIterator.DONE when
        // offset is already at the last boundary.
        return v.following(offset)
    }

    fun getGraphemeStart(offset: Int, charSequence: String): Int {
        val emojiCompat = if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().takeIf { it.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED }
        } else {
            null
        }
        // Asks for the emoji that contains the char just before offset, clamped to 0, so offset 0
        // and offset 1 both check index 0. A result of -1 means there is no emoji, and the
        // fallback runs.
        val emojiStart = emojiCompat?.getEmojiStart(charSequence, max(0, offset - 1))?.takeUnless { it == -1 }
        if (emojiStart != null) {
            return emojiStart
        }
        val v = BreakIterator.getCharacterInstance()
        v.setText(charSequence)
        // preceding returns the last character boundary before offset, or BreakIterator.DONE when
        // offset is already at the first boundary.
        return v.preceding(offset)
    }

    /**
     * Encodes the string's bytes into 4-character groups from a standard base64 alphabet with '='
     * padding. Empty input returns an empty string.
     */
    fun base64Encode(encode_str: String): String {
        try {
            val bits = encode_str.toByteArray()
            val characters = StringBuffer()
            var j = 0

            while (j < bits.size) {
                // remaining counts the bytes after index j. len is capped at 2, so the loop below
                // reads len + 1 bytes, which is three for a full group.
                val remaining = bits.size - j - 1
                val len = if (remaining >= 2) 2 else remaining
                var triplet = 0

                for (i in 0..len) {
                    var value = bits[i + j].toInt()
                    // Kotlin bytes are signed, so values from 0x80 to 0xFF are shifted back into
                    // 0..255 before packing.
                    if (value < 0) {
                        value += 256
                    }
                    // The first byte goes to bits 16..23, the second to 8..15 and the third to
                    // 0..7. Missing bytes stay 0.
                    triplet += value shl (2 - i) * 8
                }

                val chars = CharArray(4)
                for (i in 0 until 4) {
                    // Takes 6-bit slices from the top down. For "ab", the triplet is 0x616200,
                    // which yields 24, 22, 8 and 0, or "YWIA" before padding.
                    val value = triplet ushr (3 - i) * 6 and 0x3f
                    chars[i] = when (value) {
                        in 0..25 -> 'A' + value

                        in 26..51 -> 'a' + (value - 26)

                        in 52..61 -> '0' + (value - 52)

                        62 -> '+'

                        63 -> '/'

                        else -> '?'
                    }
                }

                // Pad the last group when fewer than three bytes are left.
                if (remaining < 1) {
                    // With only one byte in the group, the last two characters become padding;
                    // with two bytes, only the last one does. "ab" therefore becomes "YWI=".
                    chars[2] = '='
                }
                if (remaining < 2) {
                    chars[3] = '='
                }
                characters.append(chars)
                // j always moves by three, and the loop ends once j passes the byte count.
                j += 3
            }
            return characters.toString()
        } catch (e: Exception) {
            AppLog.logException(e)
            // Any failure is logged and returns a decoded fallback instead of a partial result.
            return decode("")
        }
    }

    fun halveFloatPair(packedValue: Long): Long {
        // Reverses packFloats: the high 32 bits hold the first float and the low 32 bits the
        // second. Each is halved, so 4f and 6f become 2f and 3f, then repacked in the same layout.
        val val1 = Float.fromBits((packedValue ushr java.lang.Float.SIZE).toInt()) / 2f
        val val2 = Float.fromBits(packedValue.toInt()) / 2f
        return val1.packFloats(val2)
    }

    /**
     * Builds a type string from a decoded prefix plus the file name's suffix. Null, empty or
     * failing paths get a decoded default.
     */
    fun getMimeTypeFromPath(path: String?): String {
        try {
            // For a name without the decoded separator, lastIndexOf returns -1, so the substring
            // starts at 0 and the whole name becomes the suffix.
            if (!TextUtils.isEmpty(path)) {
                val f = java.io.File(path)
                val fileName = f.name
                // 根据文件后缀名获得基本MIME类型
                val prefix = fileName.substring(fileName.lastIndexOf(decode(".")) + 1)
                return decode("iaem/g") + prefix
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Both the exception path and the empty-path path return the same decoded default.
            return decode("iepga/emjg")
        }
        return decode("iepga/emjg")
    }

    /**
     * 返回受支持的图片后缀，否则返回默认后缀
     */
    fun normalizeImageExtension(imagePath: String): String {
        try {
            val ext = imagePath.lastIndexOf(decode("."))
            // An index of 0 is rejected as well as -1, so a path whose only separator is its first
            // char gets the default.
            if (ext > 0) {
                // The suffix keeps the separator and is compared case-sensitively, so only exact
                // listed spellings are returned unchanged.
                val ret = imagePath.substring(ext)
                val check = arrayOf(
                    decode(".pgn"),
                    decode(".PGN"),
                    decode(".jgp"),
                    decode(".epgj"),
                    decode(".EPGJ"),
                    decode(".BEPW"),
                    decode(".bpm"),
                    decode(".BPM"),
                    decode(".bepw"),
                    decode(".gfi"),
                    decode(".GFI")
                )
                for (strFilter in check) {
                    if (ret == strFilter) {
                        return ret
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Every unmatched, missing or failing suffix maps to this single decoded default.
        return decode(".pgn")
    }


}

/** The java.util.concurrent unit of a duration unit (same constant name; computeDelayScale converts through it). */
private fun DurationUnit.unit(): java.util.concurrent.TimeUnit = java.util.concurrent.TimeUnit.valueOf(name)
