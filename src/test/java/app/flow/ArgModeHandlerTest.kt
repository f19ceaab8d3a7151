/*
 * Drives ArgModeHandler directly with a block that records each argument and then suspends on a
 * gate, so the test decides when a job finishes. The handler keeps its current job in jobRef,
 * which the test reads in order to join it or inspect it. Each scope runs on Dispatchers.Default
 * and is cancelled at the end to stop any job still waiting. IgnoreNew must drop a call made while
 * a job is running and accept one made after it ends; CancelPrevious must cancel the running job
 * when a new call arrives.
 */
package app.flow

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections
import kotlin.jvm.internal.Ref

class ArgModeHandlerTest {

    private fun handler(mode: ExecutionMode, scope: CoroutineScope, gate: CompletableDeferred<Unit>, seen: MutableList<Any?>) =
        ArgModeHandler(mode, Ref.ObjectRef<Job?>(), scope, { arg ->
            seen.add(arg)
            gate.await()
        }, lazy { StateFactoryInitializer.invoke() as Mutex })

    @Test
    fun ignoreNewDropsCallsWhileTheJobRuns() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default + Job())
        val gate = CompletableDeferred<Unit>()
        val seen = Collections.synchronizedList(mutableListOf<Any?>())
        val h = handler(ExecutionMode.IgnoreNew, scope, gate, seen)
        h.invoke("a")
        // b arrives while a's job is still waiting on the gate, so IgnoreNew drops it.
        h.invoke("b")
        gate.complete(Unit)
        withTimeout(5_000) { h.jobRef.element!!.join() }
        // The first job has completed by now, so c starts a new job.
        h.invoke("c")
        withTimeout(5_000) { h.jobRef.element!!.join() }
        assertEquals(listOf<Any?>("a", "c"), seen.toList())
        scope.cancel()
    }

    @Test
    fun cancelPreviousCancelsTheRunningJob() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default + Job())
        val seen = Collections.synchronizedList(mutableListOf<Any?>())
        // This gate is never completed, so the first job stays suspended until something cancels
        // it.
        val h = handler(ExecutionMode.CancelPrevious, scope, CompletableDeferred(), seen)
        h.invoke(1)
        val first = h.jobRef.element!!
        h.invoke(2)
        // Joining the old job returns once its cancellation finishes, so isCancelled can then be
        // checked.
        withTimeout(5_000) { first.join() }
        assertTrue(first.isCancelled)
        assertTrue(h.jobRef.element!!.isActive)
        scope.cancel()
    }
}
