package app.dispatch3

import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp

/**
 * Branches of [ActionRunnable.run] moved unchanged here, for actions nothing
 * in the tree constructs (ActionRunnable is built only with 5, 6 and 8): action 1 reads Lottie's shrunk task
 * internals (`an0.jf`/`h1`/`fE`, `cv`; no public API gives them), action 2 calls
 * `ComInfoJsImp.onAppLifecycleDeferred`, which ComInfoJsImp does not declare, and action 7 calls the Facebook SDK's
 * shrunk internal `com.facebook.internal.eu.mq`. This file stays out of the build.
 */
internal object ActionRunnableInternals {

    fun run(action: Int, target: Any?) {
        when (action) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val task = target as com.airbnb.lottie.an0<Any?>
                val result = task.jf
                // With a null result no listener is called at all. A null value sends result.cv to
                // task.fE instead.
                if (result != null) {
                    val value = result.h1
                    if (value != null) {
                        // Notify a copy of the success listeners while holding the task's lock
                        synchronized(task) {
                            // Iterating over a copy lets a listener add or remove listeners during
                            // onResult without a ConcurrentModificationException.
                            for (listener in ArrayList(task.h1)) {
                                listener.onResult(value)
                            }
                        }
                    } else {
                        task.fE(result.cv)
                    }
                }
            }
            2 -> {
                val comInfoJsImp = target as ComInfoJsImp
                ComInfoJsImp.onAppLifecycleDeferred(comInfoJsImp)
            }
            7 -> {
                val task = target as com.facebook.internal.eu
                com.facebook.internal.eu.mq(task)
            }
        }
    }
}
