/*
 * Checks FrameTiming's constructor argument order, its value equality over all four fields, and
 * its exact hash formula.
 */
package app.privateroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class FrameTimingTest {

    @Test
    public void constructorArgumentsLandInTheRightFields() {
        FrameTiming t = new FrameTiming(3, 5, 1000L, 20L);
        assertEquals(3, t.index);
        assertEquals(5, t.flags);
        assertEquals(1000L, t.frameTime);
        assertEquals(20L, t.durationNanos);
        // The no-arg constructor must equal one built with all zeros.
        assertEquals(new FrameTiming(0, 0, 0L, 0L), new FrameTiming());
    }

    @Test
    public void equalityAndHashCoverAllFourFields() {
        // 1L << 40 puts the frame time above 32 bits. The 1L << 41 case below has the same low
        // int, so a compare that kept only the low bits would call the two equal.
        FrameTiming a = new FrameTiming(1, 2, 1L << 40, 7L);
        assertEquals(a, new FrameTiming(1, 2, 1L << 40, 7L));
        assertEquals(a.hashCode(), new FrameTiming(1, 2, 1L << 40, 7L).hashCode());
        assertNotEquals(a, new FrameTiming(9, 2, 1L << 40, 7L));
        assertNotEquals(a, new FrameTiming(1, 9, 1L << 40, 7L));
        assertNotEquals(a, new FrameTiming(1, 2, 1L << 41, 7L));
        assertNotEquals(a, new FrameTiming(1, 2, 1L << 40, 8L));
        assertNotEquals(a, "x");
    }

    @Test
    public void hashFoldsLongsLikeLongHashCode() {
        FrameTiming t = new FrameTiming(4, 6, 123456789012L, 98765432109L);
        // The hash folds frameTime, index, durationNanos and flags in that order, multiplying by
        // 31 at each step. Swapping index and flags would change the result.
        int expected = ((Long.hashCode(123456789012L) * 31 + 4) * 31 + Long.hashCode(98765432109L)) * 31 + 6;
        assertEquals(expected, t.hashCode());
    }
}
