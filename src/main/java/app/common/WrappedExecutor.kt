package app.common

import java.util.concurrent.Executor

/** An executor that hands every task to [delegate]; marked as wrapped ([ExecutorMarker]). */
class WrappedExecutor(private val delegate: Executor) : ExecutorMarker {
    override fun execute(command: Runnable) {
        delegate.execute(command)
    }
}
