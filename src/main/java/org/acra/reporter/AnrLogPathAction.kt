/*
 * Notifies the SignalAnrTracer listener, if any, that reportId's ANR file was written.
 */
package org.acra.reporter

class AnrLogPathAction(private val reportId: String) : () -> Unit {
    override fun invoke() {
        SignalAnrTracer.listener?.onAnrFileWritten(reportId)
    }
}
