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

    @JvmStatic
    fun report(owner: Any, error: Throwable) {
        failed.add(owner)
        Log.e(TAG, owner.javaClass.name, error)
    }
}
