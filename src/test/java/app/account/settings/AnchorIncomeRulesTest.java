package app.account.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorDailyIncomeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The anchor's daily income screen: the date strip holds the week, and a day's figures are shown
 * with the penalty rule (bad attitude alone shows its single row; any other penalty shows the
 * detail block of hidden face, no voice and no focus instead).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AnchorIncomeRulesTest {

    private static AnchorDailyIncomeInfo day(int coins, int badAttitude, int noFocus) {
        AnchorDailyIncomeInfo info = new AnchorDailyIncomeInfo();
        info.setCoins(coins);
        info.setBadAttitude(badAttitude);
        info.setNoFocus(noFocus);
        return info;
    }

    @Test
    public void dayShowsCoinsAndOnlyOnePenaltyGroup() {
        AnchorIncomeActivity screen = Robolectric.buildActivity(AnchorIncomeActivity.class).setup().get();
        assertTrue(screen.getDateAdapter().dates.size() >= 7);

        screen.getIncomeHolder().getDailyIncome().setValue(day(120, 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("120", ((TextView) screen.findViewById(R.id.hlh)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.m43).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.m48).getVisibility());
        assertEquals("2", ((TextView) screen.findViewById(R.id.h6a)).getText().toString());

        screen.getIncomeHolder().getDailyIncome().setValue(day(80, 2, 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.m43).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.m48).getVisibility());
        assertEquals("1", ((TextView) screen.findViewById(R.id.hn2)).getText().toString());
    }
}
