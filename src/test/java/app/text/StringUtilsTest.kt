/*
 * Checks StringUtils' blank, number and match helpers on edge inputs.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StringUtilsTest {
    @Test
    fun blankAndEmpty() {
        assertTrue(StringUtils.isBlank(null))
        // Whitespace counts as blank but not as empty, and hasText rejects a string of spaces.
        assertTrue(StringUtils.isBlank(" \t"))
        assertFalse(StringUtils.isEmpty(" "))
        assertFalse(StringUtils.hasText("  "))
    }

    @Test
    fun numbers() {
        // Surrounding spaces are trimmed before parsing. "4x" and null give null instead of
        // throwing.
        assertEquals(42L, StringUtils.parseLongOrNull(" 42 "))
        assertNull(StringUtils.parseLongOrNull("4x"))
        assertNull(StringUtils.parseLongOrNull(null))
        assertTrue(StringUtils.isNumeric("0123"))
        // isNumeric accepts leading zeros but rejects a minus sign and the empty string.
        assertFalse(StringUtils.isNumeric("-1"))
        assertFalse(StringUtils.isNumeric(""))
    }

    @Test
    fun matchesIsEquality() {
        assertTrue(StringUtils.matches("uid7", "uid7", false))
        assertFalse(StringUtils.matches("UID7", "uid7", false))
        assertTrue(StringUtils.matches("UID7", "uid7", true))
        // matches is whole-string equality, not a prefix test. The third argument set to true
        // makes the comparison ignore case.
        assertFalse(StringUtils.matches("uid77", "uid7"))
    }
}
