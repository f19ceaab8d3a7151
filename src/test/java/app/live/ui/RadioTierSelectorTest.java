package app.live.ui;

import static org.junit.Assert.assertEquals;

import app.live.notice.GiftInfo2;

import com.google.gson.Gson;
import com.prirerex.lite.vibe.app.R;

import kotlin.jvm.internal.Ref;

import org.junit.Test;

/**
 * The gift count a game-win share sends: each of the three count buttons takes the count of its
 * own tier of the gift notice, and a button whose tier the notice lacks takes its fixed count
 * (1, 7, 17) instead of failing.
 */
public class RadioTierSelectorTest {

    private static GiftInfo2 gift(String gears) {
        return new Gson().fromJson("{\"gift_cnt_gear\":" + gears + "}", GiftInfo2.class);
    }

    @Test
    public void eachButtonTakesTheCountOfItsOwnTier() {
        Ref.IntRef count = new Ref.IntRef();
        count.element = 10;
        RadioTierSelector selector = new RadioTierSelector(count, gift("[{\"cnt\":10},{\"cnt\":66},{\"cnt\":520}]"));

        selector.onCheckedChanged(null, R.id.osh);
        assertEquals(520, count.element);
        selector.onCheckedChanged(null, R.id.os6);
        assertEquals(66, count.element);
        selector.onCheckedChanged(null, R.id.osb);
        assertEquals(10, count.element);

        selector.onCheckedChanged(null, R.id.owf);
        assertEquals("another view's id changes nothing", 10, count.element);
    }

    @Test
    public void aButtonWhoseTierIsMissingTakesItsFixedCount() {
        Ref.IntRef count = new Ref.IntRef();
        RadioTierSelector oneTier = new RadioTierSelector(count, gift("[{\"cnt\":3}]"));
        oneTier.onCheckedChanged(null, R.id.osb);
        assertEquals(3, count.element);
        oneTier.onCheckedChanged(null, R.id.os6);
        assertEquals(7, count.element);
        oneTier.onCheckedChanged(null, R.id.osh);
        assertEquals(17, count.element);

        RadioTierSelector noTiers = new RadioTierSelector(count, gift("null"));
        noTiers.onCheckedChanged(null, R.id.osb);
        assertEquals(1, count.element);
    }
}
