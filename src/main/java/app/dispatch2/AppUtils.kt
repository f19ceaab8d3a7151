package app.dispatch2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.core4.ToastHelper
import app.ui12.ActivityHelper
import app.user3.UserManager
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.OutputStream

/**
 * App-wide helpers: the current user's kind, lists, the soft keyboard, files and streams.
 */
object AppUtils {

    /** Logs a failed request result, as [app.util8.AppUtils.reportNetError] does. */
    @JvmStatic
    fun reportNetError(result: app.core3.Result2<*>?) = app.util8.AppUtils.reportNetError(result)

    // the current user

    /** True when the signed-in user is an interviewee (false when nobody is signed in). */
    @JvmStatic
    fun isCurrentUserInterviewee(): Boolean = UserManager.currentUser?.isInterviewee == true

    /** True for the interview flavors (7, 8, 44 and 40: the flavors the call message sender's interview mode names). */
    @JvmStatic
    fun isInterviewType(): Boolean = app.core4.CodeMatcher.isAnyOf(7, 8, 44, 40)

    /**
     * True when the game tab hides its list of game rooms (the tab then skips that request). Nothing
     * in the tree sets it, so the list is shown.
     */
    @JvmStatic
    fun isGameListHidden(): Boolean = false

    /** True when the signed-in user is an anonymous anchor (false when nobody is signed in). */
    @JvmStatic
    fun isAnonymousUser(): Boolean = UserManager.currentUser?.isAnonymousAnchor == true

    /** The paging request for [range]: offset = its position, limit = its duration (the page size the view models build it with). */
    @JvmStatic fun toPage(range: app.core3.TimeRange): com.prirerex.lib.scommon.Page = com.prirerex.lib.scommon.Page(range.position, range.duration)

    // lists

    @JvmStatic fun <T> listOf(vararg items: T): List<T> = items.toList()
    @JvmStatic fun <T> newArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)
    @JvmStatic fun <T> arrayListOf(vararg items: T): ArrayList<T> = ArrayList(items.asList())
    @JvmStatic fun <T> toArrayList(vararg items: T): ArrayList<T> = ArrayList(items.asList())
    @JvmStatic fun <T> toArrayList(items: Collection<T>?): ArrayList<T> = if (items == null) ArrayList() else ArrayList(items)
    @JvmStatic fun <T> toList(items: Array<out T>?): List<T> = items?.toList() ?: emptyList()
    @JvmStatic fun <T> toList(items: Iterable<T>?): List<T> = items?.toList() ?: emptyList()
    @JvmStatic fun <T> emptyList(): List<T> = kotlin.collections.emptyList()

    /** Index of the last element, -1 for an empty or null list. */
    @JvmStatic fun lastIndex(list: List<*>?): Int = (list?.size ?: 0) - 1

    /** True when the collection (or array) holds at least two elements. */
    @JvmStatic fun hasTwoOrMore(items: Collection<*>?): Boolean = items != null && items.size >= 2
    @JvmStatic fun hasTwoOrMore(items: IntArray?): Boolean = items != null && items.size >= 2

    /** The element at [index], or null when the list is null or too short. */
    @JvmStatic fun <T> getItem(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /** Returns [value]; throws NullPointerException when it is null. */
    @JvmStatic fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()

    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
    @JvmStatic fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")

    // activities and the keyboard

    @JvmStatic fun isActivityInvalid(target: Any?): Boolean = ActivityHelper.isActivityInvalid(target)
    @JvmStatic fun isActivityUnavailable(target: Any?): Boolean = ActivityHelper.isActivityUnavailable(target)

    /** Hides the soft keyboard from the activity's focused view (or the given view). */
    @JvmStatic
    fun hideKeyboard(target: Any?) {
        val view: View? = when (target) {
            is View -> target
            else -> ActivityHelper.activityOf(target)?.let { it.currentFocus ?: it.window?.decorView }
        }
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic fun hideSoftInput(target: Any?) = hideKeyboard(target)

    /** Opens the system settings page of this app. */
    @JvmStatic
    fun openAppDetailsSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic fun showToast(text: String?) = ToastHelper.show(text)

    /** The page the live room's toggle row opens (ui11.MenuClickListener kind 4): the tree gives no page for it, so nothing opens. */
    @JvmStatic fun openPage(activity: Activity?) {}

    /**
     * The switch for the anchor entrance on the profile media preview (read with the target's
     * relation). Nothing in the tree sets it: on, so the preview takes its ordinary path.
     */
    @JvmStatic fun isEnabled(): Boolean = true

    // files and streams

    /** Deletes the file or folder with everything in it; true when it is gone. */
    @JvmStatic fun deleteRecursively(file: File?): Boolean = file == null || file.deleteRecursively()

    /** Copies everything from [input] to [output]; returns the number of bytes copied. */
    @JvmStatic fun copyStream(input: InputStream, output: OutputStream): Long = input.copyTo(output)

    /**
     * Closes [closeable] (null: nothing). When [cause] is set, a failure to close is added to it
     * as suppressed instead of being thrown.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (e: Throwable) {
                cause.addSuppressed(e)
            }
        }
    }

    /**
     * The room-and-member view of a stored group row for member [uid] with profile [info]: the inverse of
     * GroupMember.GroupMemberFactory.from (the group's ids back to numbers, pinned from selected, the member's online flag
     * from enabled, its status callback from status). FetchUserLambda and MappingCollector hand stored rows to the UI so.
     */
    @JvmStatic
    fun toUiModel(
        member: group.GroupMember,
        uid: Long,
        info: com.prirerex.lite.vibe.app.data.model.user.UserInfo?,
    ): app.ids.RoomMember = app.ids.RoomMember(
        app.ids.Room(
            member.groupId.toLongOrNull() ?: 0L, member.ownerId.toLongOrNull() ?: 0L, member.name, member.icon,
            member.memberCount, member.selected, member.extra,
        ),
        app.ids.Member(uid, member.role, member.enabled, info, member.status),
    )
}
