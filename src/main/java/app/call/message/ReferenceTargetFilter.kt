/*
 * A predicate over weak references that matches the given target by identity, or any reference
 * whose referent is gone.
 */
package app.call.message

import java.lang.ref.WeakReference

class ReferenceTargetFilter(val target: ListCallback) : Function1<WeakReference<*>, Boolean> {

    override fun invoke(reference: WeakReference<*>): Boolean {
        return reference.get() === target || reference.get() == null
    }

}
