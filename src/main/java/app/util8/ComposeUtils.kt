package app.util8

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import app.core3.Result2
import app.core4.Dialogs
import app.event2.EventBus
import app.ui14.IntObjectPair
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope

/**
 * Helpers shared by screens and view models: scopes, review switches (the same ones [app.util8.AppUtils]
 * holds), numbered events on the bus and small checks.
 */
object ComposeUtils {

    /** Mirrors the feedback settings' reviewer flag (saved by FeedbackPathLoader). */
    @JvmField
    @Volatile
    var reviewer: Boolean = false

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = app.util8.AppUtils.getViewModelScope(viewModel)

    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = app.util8.AppUtils.getViewModelScope(viewModel)

    @JvmStatic
    fun isReviewEnabled(): Boolean = app.util8.AppUtils.isReviewEnabled()

    @JvmStatic
    fun isReviewVersionEnabled(): Boolean = app.util8.AppUtils.isReviewVersionEnabled()

    @JvmStatic
    fun isHideSocialElementsEnabled(): Boolean = app.util8.AppUtils.isHideSocialElementsEnabled()

    @JvmStatic
    fun applyReviewVersion(version: com.prirerex.lite.vibe.app.lib_commons.model.ReviewVersion) = app.util8.AppUtils.applyReviewVersion(version)

    /** The continuation wrapped by its dispatcher, as a cancellable continuation needs. */
    @JvmStatic
    fun <T> unwrapIntercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()

    /** Logs a failed result; a success is passed over. */
    @JvmStatic
    fun handleResult(result: Result2<*>?) {
        app.util8.AppUtils.reportNetError(result)
    }

    /** Posts a numbered event with its payload on the app's event bus. */
    @JvmStatic
    fun postEvent(code: Int, payload: Any?) {
        EventBus.postPair(IntObjectPair(code, payload))
    }

    /** Throws IllegalArgumentException with [message] when [value] is null or blank. */
    @JvmStatic
    fun assertNotBlank(value: String?, message: String) {
        require(!value.isNullOrBlank()) { message }
    }

    /** Appends prefix, value and suffix to [builder] and returns it. */
    @JvmStatic
    fun appendWithValue(prefix: String?, builder: StringBuilder, value: Long, suffix: String?): StringBuilder =
        builder.append(prefix).append(value).append(suffix)

    /**
     * The pick-me round's tip: a centred dialog saying the round lasts [minutes] minutes, with one
     * button that closes it. The caller shows it (DialogUtils.showSafely).
     */
    @JvmStatic
    fun createConfirmDialog(minutes: Int, context: Context): Dialog {
        val view = LayoutInflater.from(context).inflate(com.prirerex.lite.vibe.app.R.layout.m9d, null)
        val dialog = Dialogs.showCenterDialog(context, view)
        view.findViewById<View>(com.prirerex.lite.vibe.app.R.id.hkw).visibility = View.GONE
        view.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.haw).text =
            context.getString(com.prirerex.lite.vibe.app.R.string.melrara_duration_tip, minutes)
        view.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.tvConfirm).apply {
            setText(com.prirerex.lite.vibe.app.R.string.melrara_duration_tip_ok)
            setOnClickListener { dialog.dismiss() }
        }
        return dialog
    }

    /** The same helpers under the name some callers reach them by. */
    object AppUtils {
        @JvmStatic
        fun createConfirmDialog(minutes: Int, context: Context): Dialog =
            ComposeUtils.createConfirmDialog(minutes, context)

        @JvmStatic
        fun scopeOf(viewModel: ViewModel): CoroutineScope = app.util8.AppUtils.getViewModelScope(viewModel)

        @JvmStatic
        fun isReviewEnabled(): Boolean = app.util8.AppUtils.isReviewEnabled()

        @JvmStatic
        fun isReviewVersionEnabled(): Boolean = app.util8.AppUtils.isReviewVersionEnabled()

        @JvmStatic
        fun findLifecycle(context: Context?): Lifecycle? = app.util8.AppUtils.findLifecycle(context)
    }
}
