package request

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** The latest result of a request, kept for the screens that show it (a view model holds one per request kind). */
class RequestState<T> : MutableLiveData<T>() {
    /** Calls [block] with every result while [owner] is at least started. */
    fun bind(owner: LifecycleOwner, block: (T) -> Unit) {
        observe(owner) { block(it) }
    }
}
