package app.live.room5;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The counts the anchor's gift-round panel shows (rounds rewarded, gifts received): up to four
 * digits as they are, longer ones cut to whole thousands with a K, never rounded up.
 */
public class PrinoLiaFragmentTest {

    @Test
    public void countsOfFiveDigitsOrMoreAreCutToWholeThousands() {
        assertEquals("0", PrinoLiaFragment.formatCount(0));
        assertEquals("9999", PrinoLiaFragment.formatCount(9999));
        assertEquals("10K", PrinoLiaFragment.formatCount(10000));
        assertEquals("12K", PrinoLiaFragment.formatCount(12999));
        assertEquals("1234K", PrinoLiaFragment.formatCount(1234567));
    }
}
