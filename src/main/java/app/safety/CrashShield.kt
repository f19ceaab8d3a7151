package app.safety

import java.util.Collections
import java.util.WeakHashMap

/**
 * Guard of the bundled SDK helpers: a class whose code has thrown once is listed in
 * [crashingClasses], and its guarded code is skipped from then on.
 */
object CrashShield {
    @JvmField
    val crashingClasses: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    @JvmStatic
    fun handleThrowable(target: Any, error: Throwable) {
        crashingClasses.add(target)
    }

    /** The same set as [crashingClasses], under the SDK wrappers' name. */
    @JvmField
    val reported: MutableSet<Any> = crashingClasses

    /** The same as [handleThrowable]. */
    @JvmStatic
    fun report(target: Any, error: Throwable) {
        handleThrowable(target, error)
    }
}
