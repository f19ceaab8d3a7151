package app.ui12

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import okhttp3.OkHttpClient
import app.ui12.ActivityHelper as Activities
import app.ui12.KvStore as Store
import app.ui12.ViewAndNetUtil as ViewNet
import app.util8.AppUtils

/**
 * The app's switches and the small helpers callers reach through them: stored flags and values go
 * to the app's key-value [Store], view and size helpers to [ViewNet], activity checks to
 * [Activities], log lines to the app Logger. The review switches are the ones [AppUtils] holds;
 * the other switches ([autoAdjust], [simpleMode], [skipPreload], [featureHidden]) are off until
 * start-up or a config turns them on.
 */
object FeatureFlags {
    @JvmField val instance: FeatureFlags = this

    /** The pusher adjusts itself: a manual restart is skipped. */
    @JvmStatic var autoAdjust: Boolean = false

    /** The reduced room header: a non-owner's avatar click opens the profile dialog. */
    @JvmStatic var simpleMode: Boolean = false

    /** The pay products are not fetched ahead of time. */
    @JvmStatic var skipPreload: Boolean = false

    /** The pay entry in the room is forced hidden. */
    @JvmStatic var featureHidden: Boolean = false

    @JvmStatic fun isAutoAdjust(): Boolean = autoAdjust
    @JvmStatic fun isSimpleMode(): Boolean = simpleMode
    @JvmStatic fun shouldSkipPreload(): Boolean = skipPreload
    @JvmStatic fun checkFeatureEnabled(): Boolean = featureHidden

    /** The swipe cards offer the follow button in place of the video call; nothing in the tree sets it (off: the video call shows). */
    @JvmStatic var videoHidden: Boolean = false
    @JvmStatic fun isVideoHidden(): Boolean = videoHidden

    /** The build under store review, before launch. */
    val isBeforeLaunchEnabled: Boolean get() = AppUtils.isReviewVersionEnabled()
    val isReviewEnabled: Boolean get() = AppUtils.isReviewEnabled()
    val isFirstReview: Boolean get() = AppUtils.isFirstReview()

    @JvmStatic fun putBoolean(key: String, value: Boolean) = Store.putFlag(key, value)
    @JvmStatic fun getBoolean(key: String, fallback: Boolean): Boolean = Store.getBoolean(key, fallback)
    @JvmStatic fun putLong(value: Long, key: String) = Store.putValue(value, key)
    @JvmStatic fun putValue(value: Any, key: String) = Store.putValue(value, key)
    @JvmStatic fun save(value: Any, key: String) = Store.putValue(value, key)
    fun getStringOr(key: String, fallback: String): String = Store.getString(key, fallback)

    /** Shows [view] when [shown], else hides it (gone). */
    @JvmStatic fun setShown(view: View?, shown: Boolean) = ViewAndNetUtil.setVisibilityOrGone(view, shown)

    @JvmStatic fun dpToPxInt(dp: Int): Int = ViewNet.dpToPxInt(dp)
    @JvmStatic fun isActivityGone(target: Any?): Boolean = Activities.isFinishingOrDestroyed(target)
    @JvmStatic fun log(tag: String?, msg: Any?) = app.core4.Logger.d(tag, msg)

    object KvStore {
        @JvmField val instance: KvStore = this

        @JvmStatic fun putValue(value: Any, key: String) = Store.putValue(value, key)
        @JvmStatic fun putBoolean(key: String, value: Boolean) = Store.putFlag(key, value)
        @JvmStatic fun getString(key: String): String = Store.getString(key)
        @JvmStatic fun getBoolean2(key: String, fallback: Boolean): Boolean = Store.getBoolean(key, fallback)
        @JvmStatic fun putBoolean2(key: String, value: Boolean) = Store.putFlag(key, value)

        /** The flag stored under [key] (false when none). */
        @JvmStatic fun getFlag(store: KvStore, key: String): Boolean = Store.getBoolean(key, false)
    }

    object KeyValueStore {
        @JvmField val instance: KvStore = KvStore
    }

    object ViewAndNetUtil {
        /** VISIBLE or GONE; a null view is left alone. */
        @JvmStatic fun setVisibleOrGone(view: View?, visible: Boolean) {
            if (view != null) ViewNet.setVisibleOrGone(view, visible)
        }

        /** VISIBLE or GONE; a null view is left alone. */
        @JvmStatic fun setVisibilityOrGone(view: View?, visible: Boolean) {
            view?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /** VISIBLE or INVISIBLE (keeps its space); a null view is left alone. */
        @JvmStatic fun setVisibleOrInvisible(view: View?, visible: Boolean) {
            view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        @JvmStatic fun dpToPx(dp: Float): Float = ViewNet.dpToPx(dp)
        @JvmStatic fun dpToPxFloat(dp: Int): Float = ViewNet.dpToPxFloat(dp)
        @JvmStatic fun dpToPxInt(dp: Int): Int = ViewNet.dpToPxInt(dp)
        @JvmStatic fun formatDuration(seconds: Int): String = ViewNet.formatDuration(seconds)
        @JvmStatic fun formatSeconds(seconds: Int): String = ViewNet.formatSeconds(seconds)
        /** The event extras as JSON text, filled by [block] on the object. */
        @JvmStatic fun buildJson(block: com.google.gson.JsonObject.() -> Unit): String = json.buildJson(block)
        @JvmStatic fun createHttpClient(): OkHttpClient = ViewNet.createHttpClient()
    }

    object Logger {
        @JvmStatic fun d(tag: String?, msg: Any?) = app.core4.Logger.d(tag, msg)
        @JvmStatic fun e(tag: String?, msg: Any?) = app.core4.Logger.e(tag, msg)
    }

    object ActivityHelper {
        @JvmStatic fun isFinishingOrDestroyed(target: Any?): Boolean = Activities.isFinishingOrDestroyed(target)
        @JvmStatic fun isActivityDestroyed(target: Any?): Boolean = Activities.isActivityDestroyed(target)
        @JvmStatic fun isActivityInvalid(target: Any?): Boolean = Activities.isActivityInvalid(target)
        @JvmStatic fun isValid(target: Any?): Boolean = !Activities.isFinishingOrDestroyed(target)
    }

    object FragmentUtil {
        /** Adds [fragment] to [containerId]; a failed transaction is logged, never thrown. */
        @JvmStatic fun addFragment(manager: FragmentManager?, containerId: Int, fragment: Fragment) {
            if (manager == null) return
            try {
                manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
            } catch (e: Exception) {
                app.core4.Logger.e("FragmentUtil", e.toString(), e)
            }
        }
    }
}
