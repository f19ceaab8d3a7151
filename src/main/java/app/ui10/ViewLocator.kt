package app.ui10

import android.app.Activity
import android.view.View

object ViewLocator {
    /**
     * The lookup runs on first access; NONE means no locking, so use one thread.
     */
    @JvmStatic
    fun <T : View> findViewLazy(activity: Activity, id: Int): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE) { activity.findViewById(id) }

}
