package app.util8

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core3.Failure
import app.core3.Result2
import app.core4.Logger
import com.prirerex.lite.vibe.app.lib_commons.model.ReviewVersion
import java.net.URLDecoder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.yield
import org.json.JSONObject
import traffic.model.ActiveTrafficDetail
import traffic.model.TrafficDetail

/**
 * App-wide helpers: the review-mode switches the server hands out, view-model scopes, lifecycle
 * lookups, request-result logging and small conversions.
 */
object AppUtils {
    private const val TAG = "AppUtils"

    /** The "shield adult content" answer read from the store once (LoginManager, PersistFlag). */
    @JvmField
    @Volatile
    var reviewChecked: Boolean = false

    /** Set when the signed-in account is a video/picture reviewer. */
    @JvmField
    @Volatile
    var videoPicReviewer: Boolean = false

    /** The review build switch: the store build under review shows a reduced app. */
    @JvmField
    @Volatile
    var reviewVersion: Boolean = false

    /** The first-review switch (the first review of a new install). */
    @JvmField
    @Volatile
    var firstReview: Boolean = false

    /** The general review switch. */
    @JvmField
    @Volatile
    var reviewEnabled: Boolean = false

    /** Seconds left on the recharge reward's countdown (0 once it has run out); the room's reward holder sets it and the recharge dialog counts it down. */
    @JvmField
    @Volatile
    var sessionCount: Int = 0

    /** The enhanced (beauty / green-screen) video mode. */
    @JvmField
    @Volatile
    var enhancedMode: Boolean = false

    /** Hides the social parts of the app (chat, calls) while set. */
    @JvmField
    @Volatile
    var hideSocialElements: Boolean = false

    /**
     * Whether a live room session is up (the user is in a running room): the pay dialogs then count
     * as inside the room and the room's audio plays. Nothing in the tree sets it yet (the live room
     * manager keeps its own session), so it stays off.
     */
    @JvmField
    @Volatile
    var liveSessionReady: Boolean = false

    @JvmStatic
    fun isLiveSessionReady(): Boolean = liveSessionReady

    @JvmStatic
    fun isReviewVersionEnabled(): Boolean = reviewVersion

    /** Takes the server's answer whether this build is the one under store review. */
    @JvmStatic
    fun applyReviewVersion(version: ReviewVersion) {
        reviewVersion = version.isReview
    }

    @JvmStatic
    fun isFirstReview(): Boolean = firstReview

    @JvmStatic
    fun isReviewEnabled(): Boolean = reviewEnabled

    @JvmStatic
    fun isEnhancedMode(): Boolean = enhancedMode

    @JvmStatic
    fun isVideoPicReviewerEnabled(): Boolean = videoPicReviewer

    @JvmStatic
    fun isHideSocialElementsEnabled(): Boolean = hideSocialElements

    /** The scope of a view model, cancelled when the view model is cleared. */
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Logs a failed request result; a success is passed over. */
    @JvmStatic
    fun reportNetError(result: Result2<*>?) {
        if (result is Failure<*>) {
            Logger.e(TAG, "request failed", result.error)
        }
    }

    /** Logs a failed result under the given tag, with the given message when there is one. */
    @JvmStatic
    fun logErrorResult(result: Result2<*>?, tag: String?, message: String?) {
        if (result is Failure<*>) {
            Logger.e(tag ?: TAG, message ?: result.error?.message ?: "request failed", result.error)
        }
    }

    @JvmStatic
    fun logInfo(message: String?) {
        Logger.i(TAG, message ?: "")
    }

    @JvmStatic
    fun logError(message: String?, error: Throwable?) {
        Logger.e(TAG, message ?: "", error)
    }

    /** URL-decodes a query or value (UTF-8); text that is not valid percent-encoding is kept. */
    @JvmStatic
    fun urlDecode(value: String?): String? {
        if (value == null) return null
        return try {
            URLDecoder.decode(value, "UTF-8")
        } catch (e: IllegalArgumentException) {
            value
        }
    }

    /** A stored parameter value as it was before URL-encoding. */
    @JvmStatic
    fun decodeValue(value: String?): String? = urlDecode(value)

    /** Throws CancellationException when the job of [context] is no longer active. */
    @JvmStatic
    fun ensureJobActive(context: CoroutineContext) {
        context.ensureActive()
    }

    /** Gives way to other coroutines on the current dispatcher once. */
    @JvmStatic
    suspend fun awaitDispatch() {
        yield()
    }

    @JvmStatic
    fun toMillis(seconds: Long): Long = seconds * 1000L

    /** A copy of a list taken while holding the list's own lock (for iterating listeners). */
    @JvmStatic
    fun <T> copyListSynchronized(list: List<T>): ArrayList<T> = synchronized(list) { ArrayList(list) }

    /**
     * Compose's changed-flags update for a restarted group: each parameter's "same" bit pair is
     * turned into "unknown/static" as the runtime does before a recomposition replays the group.
     */
    @JvmStatic
    fun shuffleBits(flags: Int): Int {
        val lowBits = flags and CHANGED_LOW_BITS
        val highBits = flags and CHANGED_HIGH_BITS
        return (flags and CHANGED_MASK) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    private const val CHANGED_LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val CHANGED_HIGH_BITS = CHANGED_LOW_BITS shl 1
    private const val CHANGED_MASK = (CHANGED_LOW_BITS or CHANGED_HIGH_BITS).inv()

    /** The lifecycle owner behind a context (an activity, possibly wrapped), or null. */
    @JvmStatic
    fun findLifecycleOwner(context: Context?): LifecycleOwner? {
        var current = context
        while (current != null) {
            if (current is LifecycleOwner) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun findLifecycleOwner(activity: Activity?): LifecycleOwner? = findLifecycleOwner(activity as Context?)

    /** The lifecycle of the context's owner, or null. */
    @JvmStatic
    fun findLifecycle(context: Context?): Lifecycle? = findLifecycleOwner(context)?.lifecycle

    /** The fragment's view lifecycle owner while it has a view, else the fragment itself; null without one. */
    @JvmStatic
    fun findLifecycleOwnerOf(fragment: Fragment?): LifecycleOwner? {
        if (fragment == null) return null
        return if (fragment.view != null) fragment.viewLifecycleOwner else fragment
    }

    /** The traffic report's summary row of an active-traffic entry (TrafficPlugin's flush). Key names are the fields'. */
    @JvmStatic
    fun toJsonSummary(detail: ActiveTrafficDetail): JSONObject = JSONObject().apply {
        put("tag", detail.tag)
        put("count", detail.count)
        put("txBytes", detail.txBytes)
        put("rxBytes", detail.rxBytes)
    }

    /** The traffic report's detailed row of a totals record (TrafficPlugin's flush). Key names are the fields'. */
    @JvmStatic
    fun toJsonDetailed(detail: TrafficDetail): JSONObject = JSONObject().apply {
        put("key", detail.key)
        put("type", detail.type)
        put("bizType", detail.bizType)
        put("count", detail.count)
        put("txBytes", detail.txBytes)
        put("rxBytes", detail.rxBytes)
    }

    /** A totals record as an active-traffic entry (its key as the tag, its bytes; TrafficPlugin's batched flush). */
    @JvmStatic
    fun toActiveDetail(detail: TrafficDetail): ActiveTrafficDetail = ActiveTrafficDetail().apply {
        tag = detail.key
        txBytes = detail.txBytes
        rxBytes = detail.rxBytes
    }
}
