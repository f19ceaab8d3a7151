package util

import android.content.Context
import android.net.Uri
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import app.core4.Logger
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Helpers for screens and background work: the interviewee check, a default background scope,
 * logging, locale, URLs, folder sizes and a few Compose pieces.
 */
object AppUtils {
    private const val TAG = "AppUtils"

    /** Background work not tied to a screen; one failing block does not cancel the others. */
    private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun isCurrentUserInterviewee(): Boolean = app.dispatch2.AppUtils.isCurrentUserInterviewee()

    /** Runs [block] on the default dispatcher outside any screen's lifecycle. */
    @JvmStatic
    fun launchWithDefaultScope(block: suspend CoroutineScope.() -> Unit): Job = defaultScope.launch(block = block)

    @JvmStatic
    fun logInfo(message: String?) {
        Logger.i(TAG, message)
    }

    @JvmStatic
    fun logInfo(tag: String?, message: String?) {
        Logger.i(tag, message)
    }

    @JvmStatic
    fun logWarning(tag: String?, message: String?) {
        Logger.w(tag, message)
    }

    /** Logs at error level: (tag, message), or (message, null) under this helper's tag. */
    @JvmStatic
    fun logError(tagOrMessage: String?, message: String?) {
        if (message == null) Logger.e(TAG, tagOrMessage) else Logger.e(tagOrMessage, message)
    }

    /** The app's language code: the one the user chose, else the system's. */
    @JvmStatic
    fun getLanguage(context: Context): String = app.device.util.AppUtils.getLanguage(context)

    @JvmStatic
    fun isArabicLocale(context: Context): Boolean = app.device.util.AppUtils.isArabic(context)

    /** The URL with key=value added to its query (value encoded). */
    @JvmStatic
    fun appendQueryParam(url: String, key: String, value: String?): String =
        Uri.parse(url).buildUpon().appendQueryParameter(key, value ?: "").build().toString()

    /** Bytes taken by the files under [dir] (0 for a missing folder). */
    @JvmStatic
    fun getFolderSize(dir: File): Long {
        val children = dir.listFiles() ?: return if (dir.isFile) dir.length() else 0L
        var total = 0L
        for (child in children) {
            total += if (child.isDirectory) getFolderSize(child) else child.length()
        }
        return total
    }

    /** A size for people: B, KB, MB or GB with two decimals above bytes. */
    @JvmStatic
    fun formatBytes(bytes: Long): String {
        val kb = 1024.0
        return when {
            bytes < kb -> "${bytes}B"
            bytes < kb * kb -> String.format(Locale.US, "%.2fKB", bytes / kb)
            bytes < kb * kb * kb -> String.format(Locale.US, "%.2fMB", bytes / (kb * kb))
            else -> String.format(Locale.US, "%.2fGB", bytes / (kb * kb * kb))
        }
    }

    /** Compose's changed-flags update before a restarted group replays (see app.util8.AppUtils.shuffleBits). */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = app.util8.AppUtils.shuffleBits(flags)

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Compose reports a node emitted under an applier of the wrong kind. */
    @JvmStatic
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")
}
