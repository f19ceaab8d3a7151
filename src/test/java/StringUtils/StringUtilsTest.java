/*
 * Checks the split and index helpers with explicit masks, showing when a limit or start index is
 * used.
 */
package StringUtils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** The URL parsers split queries and find separators with Kotlin's default-argument masks. */
public class StringUtilsTest {

    @Test
    public void splitWithDefaultsKeepsEveryPart() {
        // The limit defaults to 0, so the empty part after the last & is kept.
        assertEquals(Arrays.asList("a=1", "b=2", ""),
                StringUtils.split("a=1&b=2&", new String[]{"&"}, 0, 6));
    }

    @Test
    public void splitLimitCapsThePartsWhenGiven() {
        assertEquals(Arrays.asList("a", "b=c"), StringUtils.split("a=b=c", new String[]{"="}, 2, 2));
    }

    @Test
    public void maskedStartSearchesFromTheEnds() {
        // Mask 6 defaults the start: indexOf scans from 0 and finds 1, and lastIndexOf scans from
        // the end and finds 8. With mask 0, start 3 finds 3, and a backward scan from 0 finds
        // nothing.
        assertEquals(1, StringUtils.indexOf("a=b=c", '=', 3, false, 6));
        assertEquals(3, StringUtils.indexOf("a=b=c", '=', 3, false, 0));
        assertEquals(8, StringUtils.lastIndexOf("file.tar.gz", '.', 0, 6));
        assertEquals(-1, StringUtils.lastIndexOf("file.tar.gz", '.', 0, 0));
    }
}
