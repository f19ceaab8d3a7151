/*
 * Provides static helpers for the svga package. Several build raw Duration longs: values within
 * about ±4.6e18 nanoseconds are stored as nanoseconds with a 0 low bit, and larger ones as
 * milliseconds clamped to ±(2^62−1) with a 1 low bit. Each of these paths ends in encodeNanos or
 * encodeMillis. Three binary searches look up entries of a ChatPanelMode list by text offset,
 * vertical position or line offset, so each list must be ordered by that key. forEachLineInRange
 * builds on findParagraphIndex.
 */
package app.svga

import kotlin.time.DurationUnit
import ranges.RandomUtil
import listutil.ListJoiner
import app.util.strings.TextChecks
import StringDecoder.StringDecoder
import app.dispatch2.AppUtils
import app.media5.AppUtils as MediaAppUtils
import app.model6.FragmentHost
import app.ui14.LifecycleForwarder
import app.ui14.LifecycleHooks
import app.user3.UserManager
import app.util7.NetworkChecker
import androidx.lifecycle.Lifecycle
import paragraphs.ChatPanelMode
import paragraphs.ParagraphDescriber
import androidx.compose.ui.util.unpackInt1
import androidx.compose.ui.util.fastJoinToString
import checks.Checks
import androidx.compose.ui.util.unpackInt2
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import StringDecoder.StringDecoder.decode
import kotlin.math.roundToLong

object CommonUtils {
    @JvmField var enabled: Boolean = true
    @JvmField var verbose: Boolean = false

    /** [value] density-independent pixels in pixels of this screen (the pay dialog's sizes). */
    @JvmStatic
    fun dp(value: Int): Float = value * android.content.res.Resources.getSystem().displayMetrics.density

    /** The JSON text of an object the block fills (the pay dialog's report extras), as ViewAndNetUtil builds it. */
    @JvmStatic
    fun buildJson(block: (com.google.gson.JsonObject) -> Unit): String = app.ui12.ViewAndNetUtil.buildJson(block)

    /** Whether [value] lies from [min] to [max], both included. */
    @JvmStatic
    fun inRange(value: Int, min: Int, max: Int): Boolean = value in min..max

    /** A countdown of whole seconds as the pay rows show it (ViewAndNetUtil.formatSeconds: minutes and seconds, hours once reached). */
    @JvmStatic
    fun formatCountdown(seconds: Int): String = app.ui12.ViewAndNetUtil.formatSeconds(seconds)

    /**
     * True only when AppUtils reports the current user as an interviewee and AppJoint returns a
     * FragmentHost; the && skips the AppJoint lookup when the first test fails.
     */
    @JvmStatic
    fun hasAppJoint(): Boolean {
        return AppUtils.isCurrentUserInterviewee() && AppJoint.get(FragmentHost::class.java) != null
    }

    /**
     * The nanosecond limit is first expressed in unit. A value inside it becomes nanoseconds, and
     * anything outside becomes clamped milliseconds. Example: 5 SECONDS lies within the limit of
     * 4611686018 seconds, becomes 5000000000 ns and is encoded as 10000000000.
     */
    @JvmStatic
    fun fromLongWithUnit(value: Long, unit: DurationUnit): Long {
        val nanos = unit.timeUnit().convert(4611686018426999999L, DurationUnit.NANOSECONDS.timeUnit())
        if (value in -nanos..nanos) {
            return encodeNanos(DurationUnit.NANOSECONDS.timeUnit().convert(value, unit.timeUnit()))
        }
        val millis = DurationUnit.MILLISECONDS.timeUnit().convert(value, unit.timeUnit())
        return encodeMillis(RandomUtil.coerceIn(millis, -4611686018427387903L, 4611686018427387903L))
    }

    /**
     * The bounds are the nanosecond limit in whole milliseconds, so millis * 1000000 cannot
     * overflow. Example: 1500 ms becomes 1500000000 ns, encoded as 3000000000.
     */
    @JvmStatic
    fun millisToDuration(millis: Long): Long {
        return if (millis in -4611686018426L..4611686018426L) {
            encodeNanos(millis * 1000000)
        } else {
            encodeMillis(RandomUtil.coerceIn(millis, -4611686018427387903L, 4611686018427387903L))
        }
    }

    /**
     * Rounds the Double that MediaAppUtils.computeDelayScale gives against nanoseconds, and
     * require rejects NaN with IllegalArgumentException. When the rounded value is out of range,
     * it asks again against milliseconds and lets millisToDuration pick the form.
     */
    @JvmStatic
    fun convertToDuration(unit: DurationUnit): Long {
        val nanosValue = MediaAppUtils.computeDelayScale(unit, DurationUnit.NANOSECONDS)
        require(!nanosValue.isNaN()) { "Duration value cannot be NaN." }

        val nanos = nanosValue.roundToLong()
        return if (nanos in -4611686018426999999L..4611686018426999999L) {
            encodeNanos(nanos)
        } else {
            val millis = MediaAppUtils.computeDelayScale(unit, DurationUnit.MILLISECONDS).roundToLong()
            millisToDuration(millis)
        }
    }

    /**
     * Units up to SECONDS can take the direct path because any Int fits: Int.MAX_VALUE seconds is
     * about 2.1e18 ns, below the 4.6e18 limit. Larger units go through fromLongWithUnit's range
     * test.
     */
    @JvmStatic
    fun durationOfInt(value: Int, unit: DurationUnit): Long {
        return if (unit <= DurationUnit.SECONDS) {
            encodeNanos(DurationUnit.NANOSECONDS.timeUnit().convert(value.toLong(), unit.timeUnit()))
        } else {
            fromLongWithUnit(value.toLong(), unit)
        }
    }

    @JvmStatic
    fun refreshUserInfo() {
        val curUser: UserInfo? = UserManager.getCurrentUser()
        curUser?.isPayPhoneCheckComplete
        NetworkChecker.evaluate()
    }

    // Low bit 0 marks a nanosecond value
    @JvmStatic
    fun encodeNanos(value: Long): Long {
        // The shift drops the top bit, so the callers' range checks keep the input within ±2^62.
        // Example: 5 becomes 10, while encodeMillis turns 3 into 7.
        val newValue = value shl 1
        return newValue
    }

    // Low bit 1 marks a millisecond value
    @JvmStatic
    fun encodeMillis(value: Long): Long {
        val newValue = (value shl 1) + 1
        return newValue
    }

    /**
     * Registers a new forwarder for hooks on target and returns it, so the caller holds the
     * registered observer.
     */
    @JvmStatic
    fun attachObserver(target: Lifecycle, hooks: LifecycleHooks): LifecycleForwarder {
        val forwarder = LifecycleForwarder(hooks)
        target.addObserver(forwarder)
        return forwarder
    }

    @JvmStatic
    fun isArrow(arrow: String?): Boolean {
        return arrow == "->" || arrow == "<>"
    }

    /**
     * Whether a user's special-follow status marks a special follow (the chat list's row mark). The
     * tree gives no status value for it, so no status counts (the row shows as an ordinary one).
     */
    @JvmStatic
    fun isSpecialFollow(status: String?): Boolean = false

    /**
     * The only other result is decode("<>"), returned only when arrow equals decode("<-"). Every
     * other value, null included, returns decode("->").
     */
    @JvmStatic
    fun normalizeArrow(arrow: String?): String {
        return when (arrow) {
            decode(""), decode("--") -> decode("->")
            decode("<-") -> decode("<>")
            else -> decode("->")
        }
    }

    /**
     * Looks up a class and a static one-String method by decoded names through reflection and
     * calls it with name. An empty result, or any Exception from the lookup, the call or the
     * String cast, gives null.
     */
    @JvmStatic
    fun readSystemProperty(name: String?): String? {
        return try {
            val clazz = Class.forName(decode("aomideesortnsdr.tpySPrioe.s"))
            val method = clazz.getMethod(decode("gte"), String::class.java)
            val result = method.invoke(null, name) as String?
            if (TextChecks.isEmptyText(result)) null else result
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the paragraph with startIndex <= i < endIndex; i equal to the last end maps to the
     * last paragraph, and any larger i is rejected. Example: for [0,5), [5,12), [12,20), i = 7
     * returns 1 and i = 20 returns 2.
     */
    @JvmStatic
    fun findParagraphIndex(i: Int, list: ArrayList<ChatPanelMode>): Int {
        val lastEnd = ListJoiner.last(list).endIndex
        if (i > ListJoiner.last(list).endIndex) {
            Checks.throwIllegalArgument("Index $i should be less or equal than last line's end $lastEnd")
        }

        // An index at the last paragraph's end belongs to the last paragraph.
        if (i == lastEnd) return list.size - 1

        // Binary search; a negative result encodes the insertion point
        var low = 0
        var high = list.size - 1
        var index: Int
        while (true) {
            if (low > high) {
                index = -(low + 1)
                break
            }
            index = (low + high) ushr 1
            val line = list[index]
            // 1 means the paragraph lies after i, so the search moves left; -1 means it ended at
            // or before i, so the search moves right.
            val cmp = when {
                line.startIndex > i -> 1
                line.endIndex <= i -> -1
                else -> 0
            }
            if (cmp < 0) {
                low = index + 1
                continue
            }
            if (cmp <= 0) {
                break
            }
            high = index - 1
        }

        // An i in no paragraph, such as a negative one, leaves index at -(low + 1) and ends here
        // with every paragraph listed.
        if (index < 0 || index >= list.size) {
            Checks.throwIllegalArgument(
                "Found paragraph index $index should be in range [0, ${list.size}).\nDebug info: index=$i, paragraphs=[${list.fastJoinToString(transform = ParagraphDescriber)}]"
            )
        }

        return index
    }

    @JvmStatic
    fun findLineByY(list: ArrayList<ChatPanelMode>, y: Float): Int {
        if (y <= 0f) return 0
        if (y >= ListJoiner.last(list).bottom) return AppUtils.lastIndex(list)

        var low = 0
        var high = list.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val line = list[mid]
            val cmp = when {
                line.top > y -> 1
                line.bottom <= y -> -1
                else -> 0
            }
            if (cmp < 0) {
                low = mid + 1
                continue
            }
            if (cmp <= 0) {
                return mid
            }
            high = mid - 1
        }
        return -(low + 1)
    }

    /**
     * Same search without clamping or checks. Example: for lines [0,5) and [5,9), i = 6 gives 1
     * and i = 9 gives -3.
     */
    @JvmStatic
    fun findLineIndex(i: Int, list: ArrayList<ChatPanelMode>): Int {
        var low = 0
        var high = list.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val line = list[mid]
            val cmp = when {
                line.lineStart > i -> 1
                line.lineEnd <= i -> -1
                else -> 0
            }
            if (cmp < 0) {
                low = mid + 1
                continue
            }
            if (cmp <= 0) {
                return mid
            }
            high = mid - 1
        }
        return -(low + 1)
    }

    /**
     * unpackInt1 gives the start offset and unpackInt2 the end. The walk skips empty paragraphs
     * and stops at the first one starting at or after the end. Example: for [0,5), [5,5), [5,12),
     * [12,20) and range 3 to 12, the action runs for [0,5) and [5,12).
     */
    @JvmStatic
    fun forEachLineInRange(list: ArrayList<ChatPanelMode>, range: Long, action: (ChatPanelMode) -> Unit) {
        val index = findParagraphIndex(unpackInt1(range), list)
        val size = list.size
        for (i in index until size) {
            val line = list[i]
            if (line.startIndex >= unpackInt2(range)) break
            if (line.startIndex == line.endIndex) continue
            action.invoke(line)
        }
    }
}

/** The java.util.concurrent unit of a duration unit (same constant name; the durations above convert through it). */
private fun DurationUnit.timeUnit(): java.util.concurrent.TimeUnit = java.util.concurrent.TimeUnit.valueOf(name)
