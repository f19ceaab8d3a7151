package app.ui12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The number texts the coin dialogs' countdowns and the gift panel's progress show: seconds past
 * an hour as hh:mm:ss (hours uncapped, or wrapped at a day with the days put in front), and a
 * percentage rounded half up to two decimals without trailing zeros.
 */
public class ViewAndNetUtilTest {

    @Test
    public void secondsPastAnHourAreSplitIntoHoursMinutesSeconds() {
        assertEquals("01:02:05", ViewAndNetUtil.formatSeconds(3_725));
        assertEquals("01:00:00", ViewAndNetUtil.formatSeconds(3_600));
        assertEquals("hours are not capped at a day", "25:01:01", ViewAndNetUtil.formatSeconds(90_061));
    }

    @Test
    public void durationWrapsHoursAtADayAndPutsTheDaysInFront() {
        assertEquals("23:59:59", ViewAndNetUtil.formatDuration(86_399));
        String dayAndMore = ViewAndNetUtil.formatDuration(90_061);
        assertTrue(dayAndMore, dayAndMore.startsWith("1") && dayAndMore.endsWith("01:01:01")
                && dayAndMore.length() > "01:01:01".length());
    }

    @Test
    public void decimalIsRoundedHalfUpToTwoPlacesWithoutTrailingZeros() {
        assertEquals("2.01", ViewAndNetUtil.formatDecimal(2.005));
        assertEquals("1.5", ViewAndNetUtil.formatDecimal(1.50));
        assertEquals("no exponent form", "1000", ViewAndNetUtil.formatDecimal(1000.0));
        assertEquals("33.33", ViewAndNetUtil.formatDecimal(100.0 / 3));
    }
}
