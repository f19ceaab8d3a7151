/*
 * Gathers stateless helpers used across the app: a string cipher, lenient converters that turn
 * loose values (strings, numbers, JSON views, Bundles, arrays) into typed values, Cursor column
 * lookups, tagged logging, system-property reads, a walk of a semantics tree for scrollable nodes,
 * and a builder that turns a dialog DSL into a view tree. Only decode and encode are instance
 * members. Everything else sits in the companion object and keeps no shared mutable state, so the
 * helpers can be called in any order. Many companion entries are aliases that delegate to one
 * implementation, so a change in behaviour belongs in the target method. The JSON helpers chain:
 * toJsonObject flattens Bundles through bundleToMap, and asJsonArray falls back from toJsonArray.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.device.util

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.WithHint
import androidx.fragment.app.FragmentActivity
import app.model6.KeyTable
import app.core4.ClickDisableListener
import app.crypto2.StringCipher
import app.device2.LocaleUtils
import app.dispatch2.AppUtils as DispatchAppUtils
import app.game.AppUtils as GameAppUtils
import app.item.ItemInfo
import app.media.Marker
import androidx.compose.ui.layout.boundsInRoot
import app.prefs3.AppPrefs
import app.report3.EventReporter
import app.serialize.SdkUtils
import app.theme.typography.DtFontStyle
import app.util.Clock
import capture.CacheIndex
import capture.ScrollCandidate
import collection.ObjectVector
import com.prirerex.lib.images.wrapper.LinearLayoutWrapper
import com.prirerex.lib.images.wrapper.ViewWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.decoration.Decoration
import com.prirerex.lite.vibe.app.design.component.button.DtGradientButton
import com.prirerex.lite.vibe.app.design.component.text.DtTextView
import com.prirerex.lite.vibe.app.lib_commons.model.bag.PersonalDecorationsData
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.Observer
import decoration.DecorationStore
import filecache.AnchorChangeAvatarNotifyType
import filecache.AppContext
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import com.bumptech.glide.request.RequestOptions
import input.AfterCallAction
import input.ChatPanelMode
import input.EventRegistry
import input.PointerChange
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Array as ReflectArray
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import json.JsonArrayView
import json.JsonArrayWrapper
import json.JsonElement2
import json.JsonObjectView
import json.JsonObjectWrapper
import okhttp3.logging.HttpLoggingInterceptor.Logger
import nodes.NodeVisibility
import okio.BufferedSource
import okio.buffer
import okio.source
import org.json.JSONArray
import org.json.JSONObject
import app.dialog3.PopupConfig
import semantics.AppContextHolder
import semantics.CallState
import semantics.SemanticsConfigs
import semantics.SemanticsNode
import semantics.findCoordinator
import StringDecoder.StringDecoder as DecodeUtils
import text.ValueHolder
import ui.DimenUtils
import unit.LinearFontScaleConverter
import unit.ScreenDensity
import util.log.LogUtils
import util.tag.TagFormatter

/**
 * Implements both sides of StringCipher, but they need not round-trip: encode hands off to
 * SdkUtils.encrypt, while decode decrypts locally with a key chosen from KeyTable.
 */
class AppUtils() : Marker, StringCipher {

    // Overload for callers that pass an int; the value is ignored.
    constructor(unused: Int) : this()

    /**
     * Pipeline: Base64-decode the text, read the last byte as a key selector, strip that byte,
     * decrypt with the selected key, then cut the plain text at its first zero byte. Any
     * exception, such as bad Base64 or a cipher failure, turns the result into null. Input passes
     * through unchanged only when the key table is empty.
     */
    override fun decode(str: String?): String? {
        // Builds a fresh KeyTable on every call; no map is kept between decodes.
        val keyTable = KeyTable().getKeyMap()
        var result = str
        // With an empty table the input is returned as is, even a null one.
        if (keyTable.size != 0) {
            try {
                // Flag 0 is Base64.DEFAULT. If the decoded array is empty, length below becomes -1
                // and the index throws, so the catch returns null.
                var bytes = Base64.decode(result, 0)
                val length = bytes.size - 1

                // The last byte selects the key, which is also used as the IV.
                var key: String? = keyTable[bytes[length].toInt().toChar()]
                // The selector byte is sign-extended before it becomes a Char. Bytes 0x80–0xFF
                // therefore look up U+FF80–U+FFFF, not U+0080–U+00FF. An unmatched selector falls
                // back to the decoded default key.
                if (key == null) {
                    key = DecodeUtils.decode("")
                }
                // The selector byte is dropped only when a non-blank key was found; otherwise the
                // full array goes to the cipher.
                if (!key.isBlank()) {
                    val trimmed = ByteArray(length)
                    System.arraycopy(bytes, 0, trimmed, 0, length)
                    bytes = trimmed
                }
                val instance = Cipher.getInstance(DecodeUtils.decode("ANgoSdC/niEBaPCd/"))
                val charset = Charsets.UTF_8
                // Mode 2 is Cipher.DECRYPT_MODE. The key's UTF-8 bytes serve as both key material
                // and IV, and a failure in init or doFinal ends in the catch with a null result.
                instance.init(2, SecretKeySpec(key.toByteArray(charset), DecodeUtils.decode("ASE")), IvParameterSpec(key.toByteArray(charset)))
                val plain = instance.doFinal(bytes)
                // The plain text ends at the first zero byte.
                var i = 0
                // Scans to the first 0x00. With no zero byte, i reaches plain.size and the whole
                // buffer is used.
                while (i < plain.size && plain[i] != 0.toByte()) {
                    i++
                }

                result = String(plain, 0, i, Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                result = null
            }
        }
        return result
    }

    /**
     * Encryption is entirely delegated; decode above does not call SdkUtils.
     */
    override fun encode(str: String?): String? {
        return SdkUtils.encrypt(str)
    }

    companion object {
        /** A new parent job for a shared scope (JobFactory's supervisor): a failed child cancels no other. */
        @JvmStatic
        fun createDefaultBuilder(): kotlinx.coroutines.CompletableJob = app.job.JobFactory.createDefaultBuilder()

        /**
         * Returns the path of a cached copy of the content URI. The cache name is derived from
         * width, height and path, plus options and cacheKey. An existing file is reused without
         * reopening the URI. Any failure returns null, including a null stream from the resolver,
         * which fails the !! below.
         */
        @JvmStatic
        fun copyUriToCache(context: Context, path: String, width: Int, height: Int, options: String?, cacheKey: String?): String? {
            var bufferedSource: BufferedSource? = null
            try {
                val parsed = Uri.parse(path)
                // The cache path is computed before any I/O, so a cache hit never touches the
                // content resolver.
                val cachePath = AnchorChangeAvatarNotifyType.appendPath(context, AppContext.cacheName(width, height, path), options, cacheKey)
                val cacheFile = File(cachePath)
                if (cacheFile.exists()) {
                    return cachePath
                }
                val stream = context.contentResolver.openInputStream(parsed)
                bufferedSource = stream!!.source().buffer()
                val copied = AnchorChangeAvatarNotifyType.copyToFile(bufferedSource, cacheFile)
                // A false result from copyToFile yields null rather than a path to a partial file.
                return if (copied) cachePath else null
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                if (bufferedSource != null && bufferedSource.isOpen) {
                    AnchorChangeAvatarNotifyType.closeQuietly(bufferedSource)
                }
            }
        }

        /**
         * A new SimpleDateFormat is built per call rather than shared between threads. Locale.US
         * keeps the output independent of the device locale, and the pattern and time-zone ID come
         * from DecodeUtils.
         */
        @JvmStatic
        fun formatUtcDate(date: Date): String {
            val simpleDateFormat = SimpleDateFormat(DecodeUtils.decode("ydmSMHSMm'TSd.'Z:-yss'yH'y:-"), Locale.US)
            simpleDateFormat.timeZone = TimeZone.getTimeZone(DecodeUtils.decode("UCT"))
            return simpleDateFormat.format(date)
        }

        /**
         * A null msg is logged as the text "null" because Kotlin's Any?.toString() never throws.
         * The same applies to logWarn, logInfo and logDebug.
         */
        @JvmStatic
        fun logError(tag: String, msg: String?) {
            Log.e(formatTag(tag), msg.toString())
        }

        /**
         * Returns null when there are no stored decorations or no chat frame. Otherwise it returns
         * a copy whose first and third constructor values are nulled and whose second is kept.
         */
        @JvmStatic
        fun chatFrameDecorations(): PersonalDecorationsData? {
            val personalDecorations = DecorationStore().getDecorations() ?: return null
            val copy = personalDecorations.copy(null, personalDecorations.component2(), null)
            if (copy.chatFrame == null) {
                return null
            }
            return copy
        }

        @JvmStatic
        fun isOneOrTwo(type: Int): Boolean {
            return type == 1 || type == 2
        }

        /**
         * A non-empty stored value wins; an empty one falls back to the current language from
         * LocaleUtils.
         */
        @JvmStatic
        fun getLanguage(context: Context): String {
            val saved = AppPrefs.readStoredAccount(context)
            return if (saved.isEmpty()) LocaleUtils.getCurrentLanguage() else saved
        }

        /**
         * Uses the same lookup rules as findColumnIndex, but throws IllegalArgumentException
         * instead of returning -1. The message lists the cursor's columns.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, columnName: String): Int {
            val columnIndex = findColumnIndex(cursor, columnName)
            if (columnIndex >= 0) {
                return columnIndex
            }
            // Collecting the names is guarded so that a failing cursor still yields the intended
            // exception, with "unknown" in place of the list.
            val columnNames = try {
                cursor.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException("column '$columnName' does not exist. Available columns: $columnNames")
        }

        /**
         * Only public fields are visible through getField. The null receiver reads a static value,
         * and any Throwable, such as a missing field or an instance field read without a receiver,
         * gives null.
         */
        @JvmStatic
        fun getStaticField(cls: Class<*>, name: String): Any? {
            return try {
                cls.getField(name).get(null)
            } catch (th: Throwable) {
                null
            }
        }

        // Also matches quoted names and, on older platforms, names with a table prefix.
        @JvmStatic
        fun findColumnIndex(cursor: Cursor, name: String): Int {
            // Tries three forms in order: the exact name, then the name wrapped in backticks, then
            // a suffix match on older platforms.
            val columnIndex = cursor.getColumnIndex(name)
            if (columnIndex >= 0) {
                return columnIndex
            }
            val columnIndex2 = cursor.getColumnIndex("`$name`")
            if (columnIndex2 >= 0) {
                return columnIndex2
            }
            // The suffix scan runs only on SDK 25 and below. There, a column such as "t.id" or
            // "`t.id`" should match name "id".
            if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
                val columnNames = cursor.columnNames
                val str = ".$name"
                val str2 = ".$name`"
                for (i in columnNames.indices) {
                    val str3 = columnNames[i]
                    // The length check requires at least one character before the dot. For name
                    // "id", "t.id" (length 4) passes, while ".id" (length 3) does not.
                    if (str3.length >= name.length + 2 && (str3.endsWith(str) || (str3[0] == '`' && str3.endsWith(str2)))) {
                        return i
                    }
                }
            }
            return -1
        }

        /**
         * Checks a, then b, then each vararg in order; returns null only when all are null.
         */
        @JvmStatic
        fun firstNonNull(a: String?, b: String?, vararg values: String?): String? {
            if (a != null) {
                return a
            }
            if (b != null) {
                return b
            }
            for (value in values) {
                if (value != null) {
                    return value
                }
            }
            return null
        }

        /**
         * Compares the stored-or-current language from getLanguage with "ar" exactly, so a tag
         * such as "ar-EG" does not match.
         */
        @JvmStatic
        fun isArabic(context: Context): Boolean {
            return getLanguage(context) == "ar"
        }

        /** [isArabic] under the name the account settings screens call (right-to-left layout). */
        @JvmStatic
        fun isArabicLocale(context: Context): Boolean = isArabic(context)

        /**
         * Picks one of two encoded role strings depending on
         * DispatchAppUtils.isCurrentUserInterviewee and decodes it on each call.
         */
        @JvmStatic
        fun currentRoleName(): String {
            return DecodeUtils.decode(if (DispatchAppUtils.isCurrentUserInterviewee()) "aconrh" else "usre")
        }

        /** The tag event reports carry as the "role" of the current account: [currentRoleName]. */
        @JvmStatic
        fun getEnvTag(): String = currentRoleName()

        /**
         * Wraps value between a decoded fixed prefix and the suffix "\"." using
         * LogUtils.appendStrings; a null value goes in as given.
         */
        @JvmStatic
        fun formatQuoted(value: String?): String {
            return LogUtils.appendStrings("Iprle \"aglte eralma", StringBuilder(), value, "\".")
        }

        /**
         * Same shape as formatQuoted, with a different fixed prefix.
         */
        @JvmStatic
        fun formatQuotedAlt(value: String?): String {
            return LogUtils.appendStrings("Mprge \"aiite srasmn", StringBuilder(), value, "\".")
        }

        /**
         * Class.forName also initializes the class. Any Throwable, including a failing static
         * initializer, reads as absent.
         */
        @JvmStatic
        fun isClassPresent(className: String): Boolean {
            return try {
                Class.forName(className).name.isNotEmpty()
            } catch (th: Throwable) {
                false
            }
        }

        /**
         * Copies the pairs into insertion-ordered parameters and adds one fixed decoded entry
         * before reporting.
         */
        @JvmStatic
        fun reportEvent(event: String, vararg args: Pair<Any?, Any?>) {
            // With duplicate keys among args, the last pair wins, and the fixed entry below
            // overwrites any pair that uses its key.
            val params = mapOf(*args)
            val eventParams = LinkedHashMap<Any?, Any?>()
            eventParams.putAll(params)
            eventParams[DecodeUtils.decode("cevrm")] = DecodeUtils.decode("1.13.")
            EventReporter.reportAction(event, eventParams)
        }

        /**
         * Only Strings and the two JSON view types produce text. Numbers, booleans and null give
         * null rather than their toString().
         */
        @JvmStatic
        fun stringValue(o: Any?): String? {
            return when (o) {
                is String -> o
                is JsonObjectView, is JsonArrayView -> o.toString()
                else -> null
            }
        }

        /**
         * Turns the view from 180° to 360° around its centre over 350 ms. The pivot uses the
         * current size, so a view not yet laid out (size 0) rotates around its top-left corner.
         */
        @JvmStatic
        fun playRotateAnimation(imageView: ImageView) {
            val pivotX = imageView.width.toFloat() / 2.0f
            val pivotY = imageView.height.toFloat() / 2.0f
            val rotateAnimation: Animation = RotateAnimation(180.0f, 360.0f, pivotX, pivotY)
            rotateAnimation.duration = 350L
            imageView.startAnimation(rotateAnimation)
        }

        /**
         * Rounds to the nearest millisecond: 2.5 s gives 2500 ms, and 0.0004 s gives 0.
         */
        @JvmStatic
        fun secondsToMillis(d: Double): Long {
            return Math.round(d * 1000.0)
        }

        /**
         * Null entries are skipped, so ["a", null, "b"] becomes a two-element array. Each add is
         * made while holding the new array's monitor.
         */
        @JvmStatic
        fun stringsToJsonArray(values: Array<String?>): JsonArrayWrapper {
            val newEmpty = JsonArrayWrapper.newEmpty()
            for (str in values) {
                if (str != null) {
                    synchronized(newEmpty) { newEmpty.addValue(str) }
                }
            }
            return newEmpty
        }

        /**
         * Removes the fragment with the decoded tag from whichever manager fits the activity: the
         * support manager for FragmentActivity, otherwise the platform one. A message is logged
         * only when a fragment was found, and every Throwable is swallowed.
         */
        @JvmStatic
        fun removeTaggedFragment(activity: Activity, logger: Logger) {
            try {
                if (activity is FragmentActivity) {
                    val fragment = activity.supportFragmentManager.findFragmentByTag(DecodeUtils.decode("FsmmargstFiePinneoxr"))
                    if (fragment != null) {
                        val supportFragmentManager = activity.supportFragmentManager
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.remove(fragment)
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity has saved its state, where commit() would throw.
                        transaction.commitAllowingStateLoss()
                        logger.log(DecodeUtils.decode("f-sePonsmsomactivsexerityiFrsmxme nS,F> un osesierpmsecr g"))
                    }
                } else {
                    val fragment = activity.fragmentManager.findFragmentByTag(DecodeUtils.decode("FsmmargstFiePinneoxr"))
                    if (fragment != null) {
                        activity.fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                        logger.log(DecodeUtils.decode("f-sePonsmsomactivsexerityiFrsmxme nS,F> un osesierpmsecr g"))
                    }
                }
            } catch (th: Throwable) {
            }
        }

        /**
         * Snapshots the list while holding its monitor. This is consistent only against writers
         * that also synchronize on the same list.
         */
        @JvmStatic
        fun copyList(list: List<*>): ArrayList<*> {
            return synchronized(list) { ArrayList(list) }
        }

        /**
         * Narrows to Int after the Long range check. Because min and max are Ints the result
         * always fits, but defaultValue itself is never range-checked.
         */
        @JvmStatic
        fun getIntSystemProperty(propertyName: String, defaultValue: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int {
            return getLongSystemProperty(defaultValue.toLong(), min.toLong(), max.toLong(), propertyName).toInt()
        }

        /**
         * A missing property, or one the SecurityManager hides, returns defaultValue. A present
         * but unparseable or out-of-range value throws IllegalStateException. For example, "0"
         * with min 1 throws, while an absent property returns the default.
         */
        @JvmStatic
        fun getLongSystemProperty(defaultValue: Long, min: Long, max: Long, propertyName: String): Long {
            val property = try { System.getProperty(propertyName) } catch (e: SecurityException) { null } ?: return defaultValue
            val parsedValue = property.toLongOrNull() ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$property'")
            if (min <= parsedValue && parsedValue <= max) {
                return parsedValue
            }
            throw IllegalStateException("System property '$propertyName' should be in range $min..$max, but is '$parsedValue'")
        }

        /**
         * A field-by-field copy in Decoration's constructor order; nothing is converted or
         * validated.
         */
        @JvmStatic
        fun toDecoration(itemInfo: ItemInfo): Decoration {
            return Decoration(itemInfo.itemId, itemInfo.itemType, itemInfo.itemUtype, itemInfo.itemName, itemInfo.itemRscType, itemInfo.itemRscUrl, itemInfo.itemAnimUrl, itemInfo.itemDisplayUrl, itemInfo.coins, itemInfo.effectiveDay, itemInfo.ext, itemInfo.isOnline, itemInfo.ctime, itemInfo.utime)
        }

        @JvmStatic
        fun logWarn(tag: String, msg: String?) {
            Log.w(formatTag(tag), msg.toString())
        }

        /**
         * Every log helper passes its tag through here before calling android.util.Log.
         */
        @JvmStatic
        fun formatTag(tag: String): String {
            return TagFormatter.appendPair("[]M", StringBuilder(), tag)
        }

        // Depth-first walk reporting visible, non-empty, vertically scrollable nodes.
        @JvmStatic
        fun visitScrollableNodes(rootNode: SemanticsNode, depth: Int, out: CacheIndex) {
            // Uses an explicit stack, starting with room for 16, instead of recursing per child.
            // It recurses only into scrollable nodes.
            val stack = ObjectVector<SemanticsNode?>(arrayOfNulls(16))
            var children = rootNode.getChildren(false, false, false)
            while (true) {
                // Children are appended at the end and popped from the end, so siblings are
                // visited last-first.
                stack.addAll(stack.size, children)
                while (true) {
                    var index = stack.size
                    if (index == 0) {
                        return
                    }
                    // An empty stack ends the walk.
                    index--
                    val node = stack.removeAt(index) as SemanticsNode
                    // A hidden node, a disabled node, or a node with empty bounds is dropped
                    // together with its whole subtree.
                    if (!NodeVisibility.isHidden(node)) {
                        val disabled = AppContextHolder.disabled
                        val config = node.config
                        if (config.props.contains(disabled)) {
                            continue
                        }
                        // A visible node without a coordinator is treated as an error and throws;
                        // it is never skipped.
                        val coordinator = node.findCoordinator() ?: throw Clock.newException("Expected semantics node to have a coordinator.")
                        val bounds = GameAppUtils.toRoundedRect(coordinator.boundsInRoot())
                        // A zero-width or zero-height rounded rectangle counts as empty and is
                        // skipped.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val scrollAction = SemanticsConfigs.getOrNull(config, CallState.scrollAction)
                            val scrollRange = SemanticsConfigs.getOrNull(config, AppContextHolder.verticalScrollRange)
                            // A node qualifies when it has a scroll action and a vertical range
                            // whose maximum is above 0. A range of 0, meaning nothing to scroll,
                            // does not count.
                            if (scrollAction != null && scrollRange != null && (scrollRange.maxValue.invoke() as Number).toFloat() > 0.0f) {
                                val childDepth = depth + 1
                                out.invoke(ScrollCandidate(node, childDepth, bounds, coordinator))
                                // depth counts scrollable ancestors, not tree levels. A scrollable
                                // node found from depth 0 is reported at 1, and a scrollable node
                                // inside it at 2. Its children are walked by the recursive call,
                                // not by this stack.
                                visitScrollableNodes(node, childDepth, out)
                                continue
                            }
                            // A node that is not scrollable hands its children to the outer loop
                            // to be pushed.
                            children = node.getChildren(false, false, false)
                            break
                        }
                    }
                }
            }
        }

        /**
         * Compares two loosely typed values type by type; null against null is false. Mixed
         * numeric types are compared as doubles within 1e-4, so Int 1 and Long 1 match, as do 1
         * and 1.00005. A String and a number never match.
         */
        @JvmStatic
        fun valuesEqual(expected: Any?, actual: Any?): Boolean {
            // The identity shortcut requires a non-null value, which is why two nulls fall through
            // to false.
            if (expected != null && expected === actual) {
                return true
            }
            if (expected is String && actual is String) {
                return expected == actual
            }
            if (expected is Boolean && actual is Boolean) {
                return expected == actual
            }
            if (expected is Int && actual is Int) {
                return expected == actual
            }
            if (expected is Long && actual is Long) {
                return expected == actual
            }
            // Floats use a looser tolerance (1e-4) than doubles (1e-6).
            if (expected is Float && actual is Float) {
                return Math.abs(expected - actual) < 1.0E-4
            }
            if (expected is Double && actual is Double) {
                return Math.abs(expected - actual) < 1.0E-6
            }
            if (expected is JsonObjectView && actual is JsonObjectView) {
                return expected == actual
            }
            if (expected is JsonArrayView && actual is JsonArrayView) {
                return expected == actual
            }
            if (expected is JsonElement2 && actual is JsonElement2) {
                return expected == actual
            }
            return if (expected is Number && actual is Number) {
                Math.abs(expected.toDouble() - actual.toDouble()) < 1.0E-4
            } else {
                false
            }
        }

        @JvmStatic
        fun logInfo(tag: String, msg: String?) {
            Log.i(formatTag(tag), msg.toString())
        }

        /**
         * Rejects both null and Uri.EMPTY.
         */
        @JvmStatic
        fun isNonEmptyUri(uri: Uri?): Boolean {
            return uri != null && Uri.EMPTY != uri
        }

        /**
         * Null elements from getString are dropped, so the result can be shorter than
         * array.length().
         */
        @JvmStatic
        fun jsonArrayToStrings(array: JsonArrayView): Array<String> {
            val arrayList = ArrayList<String>()
            for (i in 0 until array.length()) {
                val string = array.getString(i)
                if (string != null) {
                    arrayList.add(string)
                }
            }
            return arrayList.toTypedArray()
        }

        /**
         * Returns quietly for a null view or an empty URL. The placeholder drawable also serves as
         * the error image, and exceptions are only printed.
         */
        @JvmStatic
        fun loadImage(placeholder: Int, imageView: ImageView?, imageUrl: String?) {
            try {
                if (imageView == null || TextUtils.isEmpty(imageUrl)) {
                    return
                }
                val options = RequestOptions().placeholder(placeholder).error(placeholder)
                Glide.with(imageView.context).load(imageUrl).apply(options).listener(null).into(imageView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Wraps Kotlin's iterator builder: the block runs lazily, advancing one yield per next()
         * call.
         */
        @JvmStatic
        fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
            return iterator(block)
        }

        /**
         * Each observer receives the whole event list, in list order. The cast is unchecked, so
         * elements are not verified to be observers until they are called.
         */
        @JvmStatic
        fun notifyObservers(event: ArrayList<*>, observers: ArrayList<*>) {
            @Suppress("UNCHECKED_CAST")
            for (observer in observers as ArrayList<Observer<Any?>>) {
                observer.onEvent(event)
            }
        }

        /**
         * Accepts a Boolean, the strings "true"/"false"/"1"/"0" (case-insensitive), or a number
         * whose integer part is 1 or 0. Anything else gives defaultValue: "yes" and 2 both do,
         * while 1.9 truncates to 1 and gives true.
         */
        @JvmStatic
        fun asBoolean(`object`: Any?, defaultValue: Boolean?): Boolean? {
            if (`object` is Boolean) {
                return `object`
            }
            if (`object` is String) {
                if (true.toString().equals(`object`, ignoreCase = true) || "1".equals(`object`, ignoreCase = true)) {
                    return true
                }
                if (false.toString().equals(`object`, ignoreCase = true) || "0".equals(`object`, ignoreCase = true)) {
                    return false
                }
            }
            val b: Boolean? = if (`object` is Number) {
                when {
                    1 == `object`.toInt() -> true
                    `object`.toInt() == 0 -> false
                    else -> null
                }
            } else {
                null
            }
            return b ?: defaultValue
        }

        /**
         * Doubles are returned directly, other numbers are widened, and strings are parsed. An
         * unparseable string or any other type gives defaultValue.
         */
        @JvmStatic
        fun asDouble(`object`: Any?, defaultValue: Double?): Double? {
            val d: Double?
            if (`object` is Double) {
                return `object`
            }
            if (`object` is Number) {
                d = `object`.toDouble()
            } else if (`object` is String) {
                d = try {
                    `object`.toDouble()
                } catch (th: Throwable) {
                    null
                }
            } else {
                d = null
            }
            return d ?: defaultValue
        }

        /**
         * Fills hintText only when an input connection exists and no hint is set yet. The nearest
         * WithHint ancestor supplies the hint.
         */
        @JvmStatic
        fun applyHintFromParent(view: View, outAttrs: EditorInfo, inputConnection: InputConnection?) {
            if (inputConnection == null || outAttrs.hintText != null) {
                return
            }
            var parent: ViewParent? = view.parent
            // The walk stops at the first parent that is not a View, typically the root of the
            // view hierarchy, leaving the hint unset.
            while (parent is View) {
                if (parent is WithHint) {
                    outAttrs.hintText = parent.hint
                    return
                } else {
                    parent = parent.parent
                }
            }
        }

        /**
         * Numbers are truncated, so 3.9 becomes 3. Strings must be whole integers, so "3.9" gives
         * null, as does any other type.
         */
        @JvmStatic
        fun asInteger(`object`: Any?): Int? {
            if (`object` is Number) {
                return `object`.toInt()
            }
            if (`object` is String) {
                return try {
                    `object`.toInt()
                } catch (th: Throwable) {
                    null
                }
            }
            return null
        }

        /**
         * With allowEmpty, a value that cannot be converted, or null, becomes a new empty array
         * instead of null.
         */
        @JvmStatic
        fun asJsonArray(json: Any?, allowEmpty: Boolean): JsonArrayView? {
            val arr = toJsonArray(json)
            if (arr == null && allowEmpty) {
                return JsonArrayWrapper.newEmpty()
            }
            return arr
        }

        /**
         * Checks in order: null, an existing view, a raw JSONObject, then a JSON string, a Map or
         * a Bundle. A parse failure or any other type gives null.
         */
        @JvmStatic
        fun toJsonObject(json: Any?): JsonObjectView? {
            if (json == null) {
                return null
            }
            if (json is JsonObjectView) {
                return json
            }
            if (json is JSONObject) {
                return JsonObjectWrapper(json)
            }
            try {
                if (json is String) {
                    return JsonObjectWrapper(JSONObject(json))
                }
                if (json is Map<*, *>) {
                    return JsonObjectWrapper(JSONObject(json))
                }
                // The Bundle is first turned into a map, with nested Bundles as nested maps, so
                // JSONObject sees plain maps.
                if (json is Bundle) {
                    val map = bundleToMap(json)
                    return JsonObjectWrapper(JSONObject(map as Map<*, *>))
                }
            } catch (th: Throwable) {
            }
            return null
        }

        /**
         * Accepts an existing view, a JSONArray, a Collection, a JSON string or any Java array.
         * Failures and other types give null.
         */
        @JvmStatic
        fun toJsonArray(json: Any?): JsonArrayView? {
            if (json == null) {
                return null
            }
            if (json is JsonArrayView) {
                return json
            }
            if (json is JSONArray) {
                return JsonArrayWrapper(json)
            }
            try {
                if (json is Collection<*>) {
                    return JsonArrayWrapper(JSONArray(json))
                }
                if (json is String) {
                    return JsonArrayWrapper(JSONArray(json))
                }
                // Reflection is used so that primitive arrays such as IntArray convert too,
                // element by element in index order.
                if (json.javaClass.isArray) {
                    val jsonArray = JSONArray()
                    val length = ReflectArray.getLength(json)
                    for (i in 0 until length) {
                        jsonArray.put(ReflectArray.get(json, i))
                    }
                    return JsonArrayWrapper(jsonArray)
                }
            } catch (th: Throwable) {
            }
            return null
        }

        /**
         * Only a null input is turned away up front; everything else goes to Uri.parse, and an
         * exception there yields null.
         */
        @JvmStatic
        fun parseUri(str: String?): Uri? {
            if (str == null) {
                return null
            }
            return try {
                Uri.parse(str)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Numbers are truncated to Long and strings must parse as whole integers, so "12.5" gives
         * defaultValue, as does any other type.
         */
        @JvmStatic
        fun asLong(`object`: Any?, defaultValue: Long?): Long? {
            val long: Long?
            if (`object` is Number) {
                long = `object`.toLong()
            } else if (`object` is String) {
                long = try {
                    `object`.toLong()
                } catch (th: Throwable) {
                    null
                }
            } else {
                long = null
            }
            return long ?: defaultValue
        }

        /**
         * java.util.concurrent.CancellationException has no constructor taking a cause, so the
         * cause is attached afterwards.
         */
        @JvmStatic
        fun cancellationException(str: String?, th: Throwable?): CancellationException {
            val cancellationException = CancellationException(str)
            cancellationException.initCause(th)
            return cancellationException
        }

        /**
         * Pairs display density with the user's font scale. When FontScaleConverterFactory has no
         * converter for that scale, a linear converter is used instead.
         */
        @JvmStatic
        fun createDensity(context: Context): ScreenDensity {
            val fontScale = context.resources.configuration.fontScale
            return ScreenDensity(context.resources.displayMetrics.density, fontScale,
                FontScaleConverterFactory.forScale(fontScale) ?: LinearFontScaleConverter(fontScale))
        }

        @JvmStatic
        fun newEmptyHolder(): ValueHolder {
            return ValueHolder(null)
        }

        /**
         * A missing or non-positive timestamp at either end gives 0, and so does a negative span.
         * Start 1000 and end 1500 give 500; start 1000 and end 900 give 0.
         */
        @JvmStatic
        fun durationBetween(start: Long?, end: Long?): Long {
            if (start == null || start.toLong() <= 0) {
                return 0
            }
            if (end == null || end.toLong() <= 0) {
                return 0
            }
            return Math.max(0L, end.toLong() - start.toLong())
        }

        /**
         * null and false both map to the decoded "0" form; only true maps to "1".
         */
        @JvmStatic
        fun flagString(value: Boolean?): String {
            return DecodeUtils.decode(if (value == true) "1" else "0")
        }

        // Waits until an event of the expected type arrives whose changes all qualify, then returns the first change.
        @JvmStatic
        suspend fun awaitFirstMatchingChange(scope: AfterCallAction): PointerChange {
            // Suspends indefinitely until a qualifying event arrives; non-matching events are
            // simply discarded.
            while (true) {
                val eventRegistry = scope.awaitEvent(ChatPanelMode.Main) as EventRegistry
                // Only event types sharing a bit with the mask 0x42 are examined.
                if ((eventRegistry.type and 0x42) != 0) {
                    val list = eventRegistry.changes
                    val size = list.size
                    var allMatch = true
                    for (i in 0 until size) {
                        val change = list[i]
                        // A change disqualifies the event if it is consumed, was already down
                        // before, or is not down now. Every change must pass for the event to
                        // qualify.
                        if (change.isConsumed() || change.wasDown || !change.isDown) {
                            allMatch = false
                            break
                        }
                    }
                    if (allMatch) {
                        return list[0]
                    }
                }
            }
        }

        /**
         * Positive values are printed in decimal; null, zero and negative values give the decoded
         * "0" form.
         */
        @JvmStatic
        fun positiveOrZero(l: Long?): String {
            return if (l != null && l > 0) {
                l.toString()
            } else {
                DecodeUtils.decode("0")
            }
        }

        /**
         * Nested Bundles become nested maps recursively, and all other values are stored as they
         * are. The map is a HashMap, so Bundle key order is not kept.
         */
        @JvmStatic
        fun bundleToMap(extras: Bundle): HashMap<String, Any?> {
            val dataMap = HashMap<String, Any?>()
            for (key in extras.keySet()) {
                val value = extras.get(key)
                if (value is Bundle) {
                    dataMap[key] = bundleToMap(value)
                    continue
                }
                dataMap[key] = value
            }
            return dataMap
        }

        /**
         * An IOException on close is swallowed; other exceptions propagate.
         */
        @JvmStatic
        fun closeStream(stream: InputStream?) {
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                    DecodeUtils.decode("Eosogeicnrelrrurcr  os")
                }
            }
        }

        /** [buildDialogView] under the names the login screen and its dialogs call it by. */
        @JvmStatic
        fun create(dialogContext: Context, dialogDslContent: (PopupConfig) -> Unit): LinearLayoutWrapper =
            buildDialogView(dialogContext, dialogDslContent)

        /**
         * Alias of buildDialogView under another name.
         */
        @JvmStatic
        fun createDialogView(dialogContext: Context, dialogDslContent: (PopupConfig) -> Unit): LinearLayoutWrapper =
            buildDialogView(dialogContext, dialogDslContent)

        /**
         * Builds the dialog as a vertical, centred column. The order is: title with a 12 dp gap,
         * subtitle, a fixed 20 dp gap, optional anchor view with its own 20 dp gap, a gradient
         * button for message, and a text button for buttonText. Each part appears only when its
         * value is set.
         */
        @JvmStatic
        fun buildDialogView(dialogContext: Context, dialogDslContent: (PopupConfig) -> Unit): LinearLayoutWrapper {
            // The DSL block fills a blank config; every field starts null, so anything the block
            // does not set is left out of the layout.
            val dialogBuilder = PopupConfig(dialogContext, null, null, null, null, null, null, null)
            dialogDslContent.invoke(dialogBuilder)

            // The filled values are copied into a second config, and only that copy is read below.
            val copy = PopupConfig(dialogContext, dialogBuilder.title, dialogBuilder.subtitle, dialogBuilder.message, dialogBuilder.onConfirm, dialogBuilder.buttonText, dialogBuilder.onCancel, dialogBuilder.anchor)
            val dialogRoot = LinearLayoutWrapper(dialogContext)
            // Orientation 1 is LinearLayout.VERTICAL and gravity 17 is Gravity.CENTER. -1/-2 in
            // the layout params below mean MATCH_PARENT/WRAP_CONTENT.
            dialogRoot.setOrientation(1)
            dialogRoot.setGravity(17)
            val dp24 = DimenUtils.dpToPxInt(24)
            dialogRoot.setPadding(dp24, dp24, dp24, dp24)
            dialogRoot.setBackgroundResource(R.drawable.ke1)
            val title = copy.title
            if (title != null) {
                val titleView = DtTextView(dialogRoot.context, null)
                titleView.setTextColor(titleView.context.getColor(R.color.cgn))
                titleView.setDtFontStyle(DtFontStyle.Bold)
                titleView.setTextSize(16f)
                titleView.setGravity(17)
                titleView.setText(title)
                dialogRoot.addView(titleView, LinearLayout.LayoutParams(-1, -2))
                // Spacers are empty views with 0 width and a fixed height, used only for vertical
                // gaps.
                dialogRoot.addView(ViewWrapper(dialogRoot.context), LinearLayout.LayoutParams(0, DimenUtils.dpToPxInt(12)))
            }
            val subtitle = copy.subtitle
            if (subtitle != null) {
                val subtitleView = DtTextView(dialogRoot.context, null)
                subtitleView.setTextColor(subtitleView.context.getColor(R.color.cgi))
                subtitleView.setDtFontStyle(DtFontStyle.Regular)
                subtitleView.setTextSize(13f)
                subtitleView.setGravity(17)
                subtitleView.setText(subtitle)
                dialogRoot.addView(subtitleView, LinearLayout.LayoutParams(-1, -2))
            }
            // This 20 dp gap is added even when there is no title or subtitle.
            dialogRoot.addView(ViewWrapper(dialogRoot.context), LinearLayout.LayoutParams(0, DimenUtils.dpToPxInt(20)))
            val anchor1 = copy.anchor
            if (anchor1 != null) {
                // anchor is a function called once here. The View it returns must not already have
                // a parent, or addView throws; a null return adds nothing.
                val anchor2 = anchor1.invoke() as View?
                if (anchor2 != null) {
                    dialogRoot.addView(anchor2, LinearLayout.LayoutParams(-1, -2))
                    dialogRoot.addView(ViewWrapper(dialogRoot.context), LinearLayout.LayoutParams(0, DimenUtils.dpToPxInt(20)))
                }
            }
            val message = copy.message
            if (message != null) {
                // The message text becomes the label of the main button. onConfirm is attached
                // only when it is set, so a button without it does nothing when clicked.
                val button = DtGradientButton(dialogRoot.context, null)
                button.setText(message)
                val onConfirm = copy.onConfirm
                if (onConfirm != null) {
                    button.setOnClickListener(ClickDisableListener(button, onConfirm))
                }
                button.setTextSize(16f)
                val layoutParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(-1, -2)
                layoutParams.setMarginStart(DimenUtils.dpToPxInt(4))
                layoutParams.setMarginEnd(DimenUtils.dpToPxInt(4))

                dialogRoot.addView(button, layoutParams)
            }
            // The secondary action is a plain text view with 18 dp of top padding; onCancel is
            // attached to it the same way as onConfirm.
            val buttonText = copy.buttonText
            if (buttonText != null) {
                val textButton = DtTextView(dialogRoot.context, null)
                textButton.setText(buttonText)
                textButton.setTextSize(13f)
                textButton.setTextColor(textButton.context.getColor(R.color.cve))
                textButton.setPadding(0, DimenUtils.dpToPxInt(18), 0, 0)
                textButton.setGravity(17)
                val onCancel = copy.onCancel
                if (onCancel != null) {
                    textButton.setOnClickListener(ClickDisableListener(textButton, onCancel))
                }
                dialogRoot.addView(textButton, LinearLayout.LayoutParams(-1, -2))
            }
            return dialogRoot
        }

        /**
         * Only IOException is swallowed; any other exception from close still propagates.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * Debug-level counterpart of logInfo, with the same tag formatting and "null" handling.
         */
        @JvmStatic
        fun logDebug(tag: String, message: String?) {
            Log.d(formatTag(tag), message.toString())
        }

        /**
         * The charset name is decoded before use. An UnsupportedEncodingException is rethrown
         * unchecked, while malformed percent escapes surface as URLDecoder's own
         * IllegalArgumentException.
         */
        @JvmStatic
        fun urlDecode(s: String?): String? {
            return try {
                URLDecoder.decode(s, DecodeUtils.decode("u-f8t"))
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(DecodeUtils.decode("Ecreldo id ogrrnru"), e)
            }
        }

        /** [millis] as seconds with their fraction (the inverse of [secondsToMillis]). */
        @JvmStatic
        fun elapsedSeconds(millis: Long): Double = millis / 1000.0

        /** [copyList] keeping the element type, for the listener lists copied before notifying. */
        @JvmStatic
        fun <T> copyListSynchronized(list: List<T>): ArrayList<T> = synchronized(list) { ArrayList(list) }

        // The value readers under the names the manifest reader and SharedPrefsStore use.

        @JvmStatic
        fun isClassAvailable(className: String): Boolean = isClassPresent(className)

        /**
         * Alias of getStaticField: public static fields only, null on any failure.
         */
        @JvmStatic
        fun getStaticFieldValue(cls: Class<*>, name: String): Any? = getStaticField(cls, name)

        /**
         * Alias of stringValue; numbers and booleans give null.
         */
        @JvmStatic
        fun toJsonString(o: Any?): String? = stringValue(o)

        /**
         * Alias of asBoolean with the same accepted forms.
         */
        @JvmStatic
        fun toBooleanOrDefault(o: Any?, defaultValue: Boolean?): Boolean? = asBoolean(o, defaultValue)

        /**
         * Alias of asInteger; numbers are truncated, and non-integer strings give null.
         */
        @JvmStatic
        fun toIntOrNull(o: Any?): Int? = asInteger(o)

        /**
         * Alias of asLong; non-integer strings fall back to defaultValue.
         */
        @JvmStatic
        fun toLongOrDefault(o: Any?, defaultValue: Long?): Long? = asLong(o, defaultValue)

        /**
         * Alias of asJsonArray; allowEmpty turns a failed conversion into an empty array.
         */
        @JvmStatic
        fun toJsonArrayOrEmpty(json: Any?, allowEmpty: Boolean): JsonArrayView? = asJsonArray(json, allowEmpty)

        /**
         * Alias of formatUtcDate; each call still builds its own formatter.
         */
        @JvmStatic
        fun formatUtcTimestamp(date: Date): String = formatUtcDate(date)
    }
}
