package app.monitor

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.lifecycle7.Globals
import app.lifecycle7.CallScene
import app.reflect.FieldAccessor

/**
 * On while this process shows an overlay window (one of application-overlay type). The start-up
 * code puts a [ListenedList] in place of the framework's list of window roots ([hookedList],
 * [hooked]); [listListener] hears each root added or removed and reads its view ([accessor]).
 * [pending] holds the roots of the overlay windows shown now.
 */
object LifecycleHookRegistry : HookRegistry() {

    @JvmField
    val TAG: String = Globals.TAG

    @JvmField
    @Volatile
    var hooked = false

    @JvmField
    @Volatile
    var hookedList: ListenedList<Any?>? = null

    @JvmField
    val pending = HashSet<Any>()

    /** Reads a window root's view (its mView field); null when the class can't be found. */
    @JvmField
    val accessor: Lazy<FieldAccessor<*>?> = lazy {
        try {
            FieldAccessor<Any>(Class.forName("android.view.ViewRootImpl"), "mView")
        } catch (e: Throwable) {
            null
        }
    }

    @JvmField
    val overlay = Overlay()

    class Overlay {
        /** Whether an overlay window is shown now. */
        fun hasOverlay(): Boolean = synchronized(pending) { pending.isNotEmpty() }
    }

    @JvmField
    val listListener: Lazy<ListenedList.Listener<Any?>> = lazy {
        object : ListenedList.Listener<Any?> {
            override fun onAdded(element: Any?) {
                if (element != null) CallScene.mainHandler().post { onRootAdded(element) }
            }

            override fun onRemoved(element: Any?) {
                if (element != null) CallScene.mainHandler().post { onRootRemoved(element) }
            }
        }
    }

    /** Whether the window's layout parameters are those of an overlay window. */
    @JvmStatic
    fun isHookable(params: ViewGroup.LayoutParams): Boolean =
        params is WindowManager.LayoutParams &&
            params.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

    /** Whether one of the overlay windows shown is visible. */
    @JvmStatic
    fun hasVisible(): Boolean = synchronized(pending) { pending.toList() }.any {
        (viewOf(it)?.visibility ?: View.GONE) == View.VISIBLE
    }

    /** Whether an overlay window is shown now (the source is on). */
    @JvmStatic
    fun hasLifecycle(): Boolean = isActive()

    private fun viewOf(root: Any): View? = try {
        accessor.value?.let { synchronized(it) { it.getField(root) } } as? View
    } catch (e: Throwable) {
        null
    }

    private fun onRootAdded(root: Any) {
        val params = viewOf(root)?.layoutParams ?: return
        if (isHookable(params)) {
            val first = synchronized(pending) { pending.isEmpty().also { pending.add(root) } }
            if (first) activate()
        }
    }

    private fun onRootRemoved(root: Any) {
        val empty = synchronized(pending) { pending.remove(root) && pending.isEmpty() }
        if (empty) deactivate()
    }
}
