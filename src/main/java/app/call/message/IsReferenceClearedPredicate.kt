package app.call.message

import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1

/** Predicate that matches a cleared weak reference. */
internal object IsReferenceClearedPredicate : Function1<WeakReference<*>, Boolean> {
    /**
     * Same test as IsClearedPredicate: true once get() returns null.
     */
    override fun invoke(ref: WeakReference<*>): Boolean = ref.get() == null
}
