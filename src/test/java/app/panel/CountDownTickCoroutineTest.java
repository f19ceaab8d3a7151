package app.panel;

import static org.junit.Assert.assertEquals;

import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.internal.widget.VipCardCountDownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The four texts of the VIP card countdown written from the milliseconds left: hours, minutes
 * and seconds on two digits, milliseconds on three, and all zeros once the time is up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CountDownTickCoroutineTest {

    private static String shown(long millisLeft) {
        VipCardCountDownView view = new VipCardCountDownView(RuntimeEnvironment.getApplication(), null);
        new CountDownTickCoroutine(view, null).invoke(millisLeft, null);
        return view.hourText.getText() + ":" + view.minuteText.getText() + ":"
                + view.secondText.getText() + "." + view.millisText.getText();
    }

    @Test
    public void timeLeftIsSplitAndPadded() {
        assertEquals("01:02:05.042", shown(3_725_042L));
        assertEquals("23:59:59.999", shown(86_399_999L));
        assertEquals("hours are not capped at a day", "25:00:00.000", shown(90_000_000L));
        assertEquals("00:00:10.005", shown(10_005L));
        assertEquals("00:00:00.120", shown(120L));
    }

    @Test
    public void noTimeLeftShowsZeros() {
        assertEquals("00:00:00.000", shown(0L));
        assertEquals("00:00:00.000", shown(-1_500L));
    }
}
