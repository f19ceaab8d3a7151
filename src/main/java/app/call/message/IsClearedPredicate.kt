package app.call.message

import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1

/** Predicate that matches a cleared weak reference. */
internal object IsClearedPredicate : Function1<WeakReference<*>, Boolean> {
    /**
     * True once the referent has been garbage-collected or clear() was called.
     */
    override fun invoke(ref: WeakReference<*>): Boolean = ref.get() == null
}
