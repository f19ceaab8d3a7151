package androidx.compose.foundation.lazy.layout

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * The coroutine scope screens start their collectors in (callers name it `bmq.p1(owner)`): for a
 * fragment, the scope of its view's lifecycle, null while it has no view (callers then skip the
 * work); for any other lifecycle owner (an activity), its own lifecycle scope.
 */
object bmq {

    @JvmStatic
    fun p1(owner: LifecycleOwner?): LifecycleCoroutineScope? = when (owner) {
        null -> null
        is Fragment -> owner.viewLifecycleOwnerLiveData.value?.lifecycleScope
        else -> owner.lifecycleScope
    }
}
