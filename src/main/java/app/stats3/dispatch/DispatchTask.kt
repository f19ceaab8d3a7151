package app.stats3.dispatch

import app.stats3.StatsReporter

/** Hands one sample map to a reporter's dispatcher, on the dispatcher's handler thread. */
class DispatchTask(private val dispatcher: StatsReporter.Dispatcher, private val sample: Map<*, *>) : Runnable {
    override fun run() {
        dispatcher.add(sample)
    }
}
