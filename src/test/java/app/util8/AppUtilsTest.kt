/*
 * Checks AppUtils helpers on small inputs: URL decoding, the changed-flag update done by
 * shuffleBits, error logging of net results, and the conversion from seconds to milliseconds.
 */
package app.util8

import app.core3.Failure
import app.core3.Success
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun urlDecodeKeepsInvalidText() {
        assertEquals("a b&c", AppUtils.urlDecode("a%20b%26c"))
        // A lone percent sign with no hex digits after it is returned as given rather than
        // failing.
        assertEquals("100%", AppUtils.urlDecode("100%"))
        assertEquals(null, AppUtils.urlDecode(null))
    }

    @Test
    fun changedFlagsUpdate() {
        // the first parameter's pair (bits 1-2): "different" (10) becomes "same" (01) once recorded;
        // "same" and "static" (11) stay; bit 0 and the stability bit (3) are kept
        assertEquals(0b0011, AppUtils.shuffleBits(0b0101))
        assertEquals(0b0011, AppUtils.shuffleBits(0b0011))
        assertEquals(0b0111, AppUtils.shuffleBits(0b0111))
        // A pair of 00 is also left as it is, so here only bits 0 and 3 remain set.
        assertEquals(0b1001, AppUtils.shuffleBits(0b1001))
    }

    @Test
    fun resultsAreLoggedWithoutThrowing() {
        AppUtils.reportNetError(Failure<Any>(IllegalStateException("down")))
        AppUtils.reportNetError(Success("ok", 0L, emptyMap()))
        AppUtils.logErrorResult(Failure<Any>(RuntimeException()), null, null)
    }

    @Test
    fun secondsToMillis() {
        // 30 seconds times 1000 gives 30,000.
        assertEquals(30_000L, AppUtils.toMillis(30))
    }
}
