/*
 * Checks that ErrorDispatcher.reportError resumes a suspended coroutine with the given exception,
 * so the suspending call throws it; the five-second timeout turns a continuation that is never
 * resumed into a failure instead of a hang.
 */
package app.error

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import java.io.IOException

class ErrorDispatcherTest {

    @Test
    fun reportErrorResumesTheWaitingCallWithTheError() = runBlocking {
        val error = IOException("down")
        try {
            withTimeout(5_000) {
                suspendCancellableCoroutine<String> { cont: CancellableContinuation<String> ->
                    ErrorDispatcher.reportError(error, cont)
                }
            }
            fail("the call should have failed")
        } catch (e: IOException) {
            // Accepts either the error itself or an exception that carries it as cause; a timeout
            // is not an IOException, so it escapes and fails the test.
            assertSame(error, e.cause ?: e)
        }
    }
}
