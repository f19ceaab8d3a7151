package callbacks

import app.call.message.FlagsCallback
import java.lang.ref.WeakReference

/** Matches a weak reference to [target] or a cleared one (ReferenceTargetFilter's shape, for a FlagsCallback). */
class FlagsCallbackFilter(val target: FlagsCallback) : Function1<WeakReference<*>, Boolean> {
    override fun invoke(reference: WeakReference<*>): Boolean {
        return reference.get() === target || reference.get() == null
    }
}
