package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the code of this package starts its work on. */
object AppDispatchers {
    /** Blocking work off the main thread (disk, network). */
    @JvmField val background: CoroutineDispatcher = Dispatchers.IO

    /** The same IO dispatcher as [background], under the names other callers use. */
    @JvmField val IO: CoroutineDispatcher = Dispatchers.IO

    @JvmField val io: CoroutineDispatcher = Dispatchers.IO

    /** Chat-room game work (the game's report jobs), off the main thread. */
    @JvmField val gameDispatcher: CoroutineDispatcher = Dispatchers.Default

    /** The main (UI) thread. */
    @JvmField val main: CoroutineDispatcher = Dispatchers.Main
}
