/*
 * Collects app-wide helpers in one singleton object. They show a two-button confirm dialog, launch
 * coroutines through CoroutineLauncher on the main dispatcher, and temporarily shift a pointer's
 * MotionEvent. They also extract a zip archive, pick a cache directory, start activities, and
 * provide small numeric, boxing, coroutine and logging helpers. The object keeps no mutable state
 * of its own: each method works only on its arguments and on app singletons such as the logger,
 * the user manager and the dispatcher holders. startActivity and startActivityWithExtras both
 * delegate to launchActivity, and logInfo, logDebugIfEnabled, logError and logWarn use the same
 * decoded tag.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import app.core.AppDispatchers
import app.base.CoroutineLauncher
import app.upload4.MainDispatcher
import StringDecoder.StringDecoder
import app.core4.AppResources
import app.core4.Dialogs as DialogFactory
import app.core4.Logger
import app.coroutines.RepeatWhileActive
import app.dispatch.DispatcherHolder
import app.graphics.BitmapConverter
import app.graphics.CanvasWrapper
import androidx.compose.ui.graphics.ImageBitmap
import app.graphics.SharedCanvas
import app.input.PointerEventHolder
import app.live.LiveInfoResolver
import app.live.ui.ConfirmCallbackClickListener
import app.live.ui.DismissClickListener
import app.media.Marker
import app.svga.CommonUtils
import app.ui14.RtlDialog
import app.user3.UserManager
import dialogs.DialogViews
import app.widget.ResultHolder
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedHashMap
import java.util.zip.ZipFile
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object AppUtils : Marker {
    /**
     * The elvis covers the whole chain, so a null resolver (or a null value) yields 0f instead of
     * null.
     */
    fun valueOrZero(resolver: LiveInfoResolver?): Float {
        return resolver?.value ?: 0f
    }

    /**
     * isEnable selects which of two string resources fills the message view. Cancel only dismisses
     * the dialog, while confirm is given onConfirm through ConfirmCallbackClickListener. The
     * dialog is returned so the caller can keep a handle on it.
     */
    fun showConfirmDialog(context: Context, isEnable: Boolean, onConfirm: () -> Unit): RtlDialog {
        val fullView =
            LayoutInflaterProvider.forContext(context).inflate(R.layout.m9t, null as ViewGroup?)
        val dialog = DialogFactory.showCenterDialog(context, fullView)
        // The cast throws ClassCastException if the view that setup returns is not a TextView.
        val cancelBtn = DialogViews.setup(
            dialog, true, true, fullView,
            R.id.tvCancel,
        ) as TextView
        val confirmBtn = fullView.findViewById<TextView>(R.id.tvConfirm)
        val contentTv = fullView.findViewById<TextView>(R.id.hkw)
        contentTv.text = AppResources.getString5(if (isEnable) R.string.j92 else R.string.j95)
        cancelBtn.setOnClickListener(DismissClickListener(cancelBtn, dialog))
        confirmBtn.setOnClickListener(ConfirmCallbackClickListener(confirmBtn, dialog, onConfirm))
        return dialog
    }

    /**
     * Wraps block in RepeatWhileActive and launches it on the main dispatcher with a fresh context
     * from DispatcherHolder. The unchecked casts let the (Any?) lambda pass where a
     * CoroutineScope-receiver block is expected.
     */
    @JvmStatic
    fun launchWithDefaultScope(block: suspend (Any?) -> Unit) {
        val dispatcher = AppDispatchers.IO
        val launchFactory = DispatcherHolder.instance.newContext()
        CoroutineLauncher.launch(MainDispatcher.getDispatcher(), launchFactory, block = RepeatWhileActive(block as Function2<Any?, Any?, Any?>, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * The caller's event is changed in place and then restored. Its location is shifted by minus
     * the offset, block runs, and the location is shifted back. For example, x=10 and y=20 packed
     * in offset make a touch at (110,220) reach block as (100,220-20)=(100,200). A null
     * motionEvent throws IllegalArgumentException before anything changes.
     */
    fun dispatchOffsetPointerEvent(
        receiver: PointerEventHolder,
        offset: Long,
        block: (MotionEvent) -> Unit,
        isCancel: Boolean,
    ) {
        val originalEvent = receiver.motionEvent
        requireNotNull(originalEvent) { "The PointerEvent receiver cannot have a null MotionEvent." }

        // Saved before the optional ACTION_CANCEL overwrite so that the original action can be put
        // back after block.
        val originalAction = originalEvent.action
        if (isCancel) {
            originalEvent.action = MotionEvent.ACTION_CANCEL
        }
        // The offset packs x and y as float bits in its high and low 32 bits.
        val offsetX = Float.fromBits((offset shr 32).toInt())
        // The mask keeps only the low 32 bits, and toInt hands exactly those bits to
        // Float.fromBits.
        val offsetY = Float.fromBits((offset and 0xffffffffL).toInt())
        originalEvent.offsetLocation(-offsetX, -offsetY)
        block(originalEvent)
        originalEvent.offsetLocation(offsetX, offsetY)
        originalEvent.action = originalAction
    }

    /**
     * Works like launchWithDefaultScope, except that AppDispatchers.IO is the context passed to
     * CoroutineLauncher.launch.
     */
    @JvmStatic
    fun launchWithIoScope(block: suspend (Any?) -> Unit) {
        val dispatcher = AppDispatchers.IO
        CoroutineLauncher.launch(MainDispatcher.getDispatcher(), dispatcher, block = RepeatWhileActive(block as Function2<Any?, Any?, Any?>, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    // Reads the 64 bits as an unsigned value and converts it to Double.
    fun ulongToDouble(value: Long): Double {
        return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
    }

    fun <S, T> startUninterceptedOrReturn(receiver: S, completion: Continuation<T>, block: suspend S.() -> T): Any? {
        // Runs block on the current thread with receiver. It returns COROUTINE_SUSPENDED if block
        // suspends; otherwise it returns block's result directly.
        return block.startCoroutineUninterceptedOrReturn(receiver, completion)
    }

    @JvmStatic
    fun logInfo(message: String) {
        Logger.ErrorLogger.info(StringDecoder.decode("WoLgS"), message)
    }

    @JvmStatic
    fun unzip(zipFilePath: String, destDirectory: String): Boolean {
        return try {
            val destCanonicalDir = File(destDirectory).canonicalPath
            val zipFile = ZipFile(zipFilePath)
            zipFile.use {
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    val entryName = entry.name
                    val filePath = destDirectory + File.separator + entryName
                    val canonicalEntryPath = File(filePath).canonicalPath
                    // Each entry's canonical path must be the destination itself or lie under it.
                    // A name such as ../x.txt resolves above destDirectory, so it throws and the
                    // whole call returns false.
                    if (canonicalEntryPath != destCanonicalDir &&
                        !canonicalEntryPath.startsWith(destCanonicalDir + File.separator)
                    ) {
                        throw IOException("Entry is outside the destination directory: $entryName")
                    }
                    if (entry.isDirectory) {
                        File(filePath).mkdirs()
                    } else {
                        val entryDestination = File(filePath)
                        // Creates missing parent directories, since a file entry may appear before
                        // its directory entry or without one.
                        entryDestination.parentFile.mkdirs()
                        zipFile.getInputStream(entry).use { stream ->
                            FileOutputStream(filePath).use { output ->
                                val buffer = ByteArray(1024)
                                // Copies in 1024-byte chunks until read returns -1 at end of
                                // stream (the loop also stops on 0).
                                var count = stream.read(buffer)
                                while (count > 0) {
                                    output.write(buffer, 0, count)
                                    count = stream.read(buffer)
                                }
                            }
                        }
                    }
                }
            }
            true
        } catch (ioe: IOException) {
            val prefix = StringDecoder.decode("urpn:r irezo ")
            ioe.message
            // Failure reaches the caller only as the false return.
            false
        }
    }

    // Returns the index of value, or -(insertion point + 1) when it is absent.
    fun binarySearchLong(array: LongArray, value: Long): Int {
        // The array must be sorted ascending; with duplicate values, any matching index may be
        // returned. For example, searching [1,3,5] for 4 narrows to low=2 and high=1, then returns
        // -(2+1)=-3.
        var low = 0
        var high = array.size - 1
        while (low <= high) {
            // Unsigned shift keeps the midpoint correct even if low+high overflows Int.
            val middle = (low + high) ushr 1
            val midValue = array[middle]
            if (value > midValue) {
                low = middle + 1
            } else if (value < midValue) {
                high = middle - 1
            } else {
                return middle
            }
        }
        return -(low + 1)
    }

    /**
     * The returned wrapper draws into a new Canvas over the Bitmap that BitmapConverter produces
     * from image.
     */
    fun createCanvas(image: ImageBitmap): CanvasWrapper {
        val sharedCanvas = SharedCanvas.canvas
        val wrapper = CanvasWrapper()
        wrapper.canvas = Canvas(BitmapConverter.toBitmap(image))
        return wrapper
    }

    /**
     * Declaring Boolean? makes the JVM return a boxed java.lang.Boolean.
     */
    fun boxBoolean(value: Boolean): Boolean? {
        return value
    }

    fun <S, T> createUnintercepted(receiver: S, completion: Continuation<T>, block: suspend S.() -> T): Continuation<Unit> {
        // The coroutine is created but not started, and it bypasses any dispatcher. Resuming the
        // result with Unit runs it, and interceptedOf can wrap it for dispatching first.
        return block.createCoroutineUnintercepted(receiver, completion)
    }

    @JvmStatic
    fun logDebugIfEnabled(message: String) {
        // CommonUtils.enabled is read on every call, so toggling it affects later messages at
        // once.
        if (CommonUtils.enabled) {
            Logger.ErrorLogger.d(StringDecoder.decode("WoLgS"), message)
        }
    }

    @JvmStatic
    fun boxInt(value: Int): Int? {
        return value
    }

    /** Logs [message] at debug level (only while debug logging is on, like [logDebugIfEnabled]). */
    fun logDebug(message: String) = logDebugIfEnabled(message)

    /** Starts [clazz] with [bundle] as its extras (see [launchActivity]). */
    fun startActivity(context: Context, clazz: Class<*>, bundle: Bundle?) = launchActivity(context, clazz, bundle)

    /** Starts [clazz] with [extras] (see [launchActivity]). */
    fun startActivityWithExtras(context: Context, clazz: Class<*>, extras: Bundle?) = launchActivity(context, clazz, extras)

    @JvmStatic
    fun logError(message: String) {
        // Logs at error level under the same tag as logInfo.
        Logger.ErrorLogger.e(StringDecoder.decode("WoLgS"), message)
    }

    /** A warning under the same tag (the long connection's request retries). */
    @JvmStatic
    fun logWarn(message: String) {
        Logger.ErrorLogger.w(StringDecoder.decode("WoLgS"), message)
    }

    // Prefers the external cache dir, then a cache path under external storage, then /sdcard.
    fun getCacheDirectoryPath(context: Context): String {
        // Stays null until one of the sources below yields a path.
        var path: String? = null
        try {
            val externalCacheDir = context.externalCacheDir
            if (externalCacheDir != null) {
                path = externalCacheDir.canonicalPath
            }
        } catch (e: Exception) {
            Logger.ErrorLogger.e(
                StringDecoder.decode("NgmlfCreineHopi"),
                StringDecoder.decode(""),
                e
            )
        }
        // isEmpty is true for null too, so this runs when there is no external cache dir or
        // reading it threw.
        if (android.text.TextUtils.isEmpty(path)) {
            // The suffix is built from decoded pieces around the package name and is reused by
            // both fallbacks below.
            val extSToRageDirectory =
                StringDecoder.decode("//dadiodtnAar/") + context.packageName + StringDecoder.decode("/ahcec")
            try {
                path = Environment.getExternalStorageDirectory().toString() + extSToRageDirectory
            } catch (e: Exception) {
                Logger.ErrorLogger.e(
                    StringDecoder.decode("NgmlfCreineHopi"),
                    StringDecoder.decode(""),
                    e
                )
            }
            // This last fallback needs no system call, so the method cannot end up returning null.
            if (android.text.TextUtils.isEmpty(path)) {
                val internalStoragePath = "/sdcard" + extSToRageDirectory
                path = internalStoragePath
            }
        }
        return path.orEmpty()
    }

    @JvmStatic
    fun toStringMap(value: Any?): LinkedHashMap<Any?, String?> {
        val resultMap = LinkedHashMap<Any?, String?>()
        if (value != null) {
            if (value is Map<*, *>) {
                val mapEntries = value.entries
                val iterator = mapEntries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val entryKey = entry.key
                    val entryValue = entry.value
                    if (entryValue != null) {
                        resultMap[entryKey] = entryValue.toString()
                    }
                }
            }
        }
        return resultMap
    }

    fun buildUniqueName(prefix: String): String {
        val manager = UserManager.instance
        // With uid 42 and prefix img, this gives 42_img_ followed by the current epoch
        // milliseconds.
        return manager.uid.toString() + "_" + prefix + "_" + System.currentTimeMillis()
    }

    fun extractLiveInfoResolver(data: ResultHolder): LiveInfoResolver? {
        val value = data.result()
        // as? yields null when the result is missing or of another type.
        return value as? LiveInfoResolver
    }

    fun <T> interceptedOf(continuation: Continuation<T>): Continuation<T> {
        // Wraps the continuation with the ContinuationInterceptor from its context, or returns it
        // unchanged when there is none.
        return continuation.intercepted()
    }

    fun launchActivity(context: Context, clazz: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, clazz)
        // Starting from a non-Activity context requires a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // A null bundle simply starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }
}
