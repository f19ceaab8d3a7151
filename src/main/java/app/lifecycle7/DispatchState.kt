package app.lifecycle7

/**
 * The state a [LifecycleDispatcher] holds, with the listener call that announces it: none for
 * [INIT] (nothing to tell yet), onActive for [ON], onInactive for [OFF].
 */
enum class DispatchState(val callback: ((LifecycleListener) -> Unit)?) {
    INIT(null),
    ON({ it.onActive() }),
    OFF({ it.onInactive() }),
}
