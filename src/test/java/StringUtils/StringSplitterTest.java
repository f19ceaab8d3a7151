/*
 * Pins down Kotlin-style text helpers called from Java, including masks that make a passed start
 * index or case flag be ignored.
 */
package StringUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlin.ranges.IntRange;

import org.junit.Test;

/** The Lottie loader, the media-store helper and the metrics code cut texts as Kotlin does. */
public class StringSplitterTest {

    @Test
    public void dataUriCommaFoundWithDefaultStartAndCase() {
        String uri = "data:image/png;base64,AAAA";
        // Mask 6 defaults both start and ignoreCase, so 99 and true are ignored: the search starts
        // at 0, matches case, and finds "base64," at 15.
        assertEquals(15, StringSplitter.indexOf(uri, "base64,", 99, true, 6));
        assertEquals(21, StringSplitter.indexOfChar(uri, ',', 0, false, 6));
        // With mask 0 the arguments apply: the case-sensitive search fails, and ignoring case
        // finds 15 again.
        assertEquals(-1, StringSplitter.indexOf(uri, "BASE64,", 0, false, 0));
        assertEquals(15, StringSplitter.indexOf(uri, "BASE64,", 0, true, 0));
    }

    @Test
    public void endsWithAndContainsHonourIgnoreCase() {
        assertTrue(StringSplitter.endsWith("photo.PNG", ".png", true));
        assertFalse(StringSplitter.endsWith("photo.PNG", ".png", false));
        assertTrue(StringSplitter.contains("Broken PIPE", "pipe", true));
        assertFalse(StringSplitter.contains("Broken PIPE", "pipe", false));
    }

    @Test
    public void sliceKeepsTheInclusiveRangeAndAfterLastFallsBackToTheText() {
        assertEquals("120", StringSplitter.slice("120ms", new IntRange(0, 2)));
        // 0..-1 is an empty range, so the slice is empty; substringAfterLast returns the whole
        // text when the delimiter is absent.
        assertEquals("", StringSplitter.slice("x", new IntRange(0, -1)));
        assertEquals("gz", StringSplitter.substringAfterLast("a.tar.gz", "."));
        assertEquals("name", StringSplitter.substringAfterLast("name", "."));
    }
}
