// Stand-in for the obfuscated MutableLiveData subclass the app's code names androidx.lifecycle.aeF_2
// (a live value its view models publish to their screens); tc / p3 publish a new value.
package androidx.lifecycle

import android.os.Looper

open class aeF_2<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    /** Publishes [value]: at once on the main thread, posted to it from any other thread. */
    fun tc(value: T?) {
        publish(value)
    }

    /** The same as [tc]. */
    fun p3(value: T?) {
        publish(value)
    }

    @Suppress("UNCHECKED_CAST")
    private fun publish(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value as T)
        } else {
            postValue(value as T)
        }
    }
}
