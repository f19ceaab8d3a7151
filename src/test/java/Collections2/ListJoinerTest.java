/*
 * Calls the list helpers from Java with default-argument masks: a set bit i makes parameter i use
 * its default.
 */
package Collections2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

/** Report fields join id lists with Kotlin's default-argument masks. */
public class ListJoinerTest {

    @Test
    public void mask62KeepsOnlyTheGivenSeparator() {
        // 62 sets bits 1 to 5, so only the separator survives and the given brackets are ignored.
        assertEquals("1,2,3", ListJoiner.joinToString(Arrays.asList(1, 2, 3), ",", "[", "]", null, 62));
    }

    @Test
    public void mask56KeepsPrefixAndPostfix() {
        // 56 leaves bits 0 to 2 clear, so separator, prefix and postfix all apply.
        assertEquals("{a; b}", ListJoiner.join(Arrays.asList("a", "b"), "; ", "{", "}", null, 56));
    }

    @Test
    public void getOrNullOutsideTheListIsNull() {
        assertNull(ListJoiner.getOrNull(2, Arrays.asList("x", "y")));
        assertNull(ListJoiner.getOrNull(-1, Arrays.asList("x", "y")));
        assertNull(ListJoiner.getOrNull(0, null));
    }
}
