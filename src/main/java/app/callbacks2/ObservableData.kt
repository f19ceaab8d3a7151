package app.callbacks2

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.aeF_2

/**
 * Observable holder that publishes an optional initial value and offers lambda-based
 * observe helpers; a null owner observes forever.
 */
open class ObservableData<T>(val initialValue: T?) : aeF_2<T>() {

    /**
     * The value is set directly only on the main thread. From other threads it is posted, so
     * observers may see it later.
     */
    init {
        if (initialValue != null) {
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                setValue(initialValue)
            } else {
                postValue(initialValue)
            }
        }
    }

    /**
     * With a null owner the observer is registered forever and is not tied to any lifecycle.
     */
    fun observeAny(owner: LifecycleOwner?, observer: (T) -> Unit) {
        if (owner == null) {
            observeForever(app.callbacks2.ObserverWrapper { observer(it) })
        } else {
            observe(owner) { observer(it) }
        }
    }

    /**
     * Null values are dropped here rather than passed to the observer.
     */
    fun observeNonNull(owner: LifecycleOwner?, observer: (T) -> Unit) {
        if (owner == null) {
            observeForever(app.callbacks2.ObserverWrapper { if (it != null) observer(it) })
        } else {
            observe(owner) { if (it != null) observer(it) }
        }
    }

    /** The value held now, or null before the first one (as GameListLiveData.current). */
    fun current(): T? = value

    /** Publishes [newValue]: at once on the main thread, posted to it from any other thread (as GameListLiveData.update). */
    fun update(newValue: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(newValue)
        } else {
            postValue(newValue)
        }
    }
}
