package errorguard

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps a failing helper from failing again: an object whose call threw is reported here, marked failed, and
 * its later calls return at once (they check [failed] first).
 */
object ClassErrorRegistry {
    private const val TAG = "ClassErrorRegistry"

    /** The objects whose calls threw (held weakly). */
    @JvmField
    val failed: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    /** The same set as [failed], under the names other callers read it by. */
    @JvmField
    val failedObjects: MutableSet<Any> = failed

    @JvmField
    val failedClasses: MutableSet<Any> = failed

    @JvmField
    val disabled: MutableSet<Any> = failed

    @JvmField
    val registered: MutableSet<Any> = failed

    @JvmField
    val reportedClasses: MutableSet<Any> = failed

    @JvmField
    val classes: MutableSet<Any> = failed

    @JvmField
    val registry: MutableSet<Any> = failed

    /** Set once the crash shield has been switched on at start-up (whether or not anything was sent). */
    @JvmField
    @Volatile
    var uploaded: Boolean = false

    @JvmStatic
    fun report(owner: Any, error: Throwable) {
        failed.add(owner)
        Log.e(TAG, owner.javaClass.name, error)
    }

    /** Same as [report]. */
    @JvmStatic
    fun record(owner: Any, error: Throwable) = report(owner, error)

    /** Same as [report]. */
    @JvmStatic
    fun handle(owner: Any, error: Throwable) = report(owner, error)

    /** Same as [report]. */
    @JvmStatic
    fun reportError(owner: Any, error: Throwable) = report(owner, error)
}
