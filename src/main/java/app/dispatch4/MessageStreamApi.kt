package app.dispatch4

import app.core4.ExecutorHolder

/**
 * Posted by core4.RecorderStopTask when stopping a recording fails. Kind 1 hands that failure to
 * the recorder's callback (nothing happens without one), as DispatchRunnable3's kind 6 does when
 * the recording left no file. No other kind is constructed in the tree.
 */
class MessageStreamApi(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val arg: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> (target as ExecutorHolder).callback?.invoke(arg as Exception)
        }
    }
}
