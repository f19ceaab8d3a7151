package app.banner3;

import static org.junit.Assert.assertEquals;

import app.live.model2.TimedEntry;

import com.prirerex.lite.vibe.app.ShadowMMKV;
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The gift combo: taps on the same gift within 10 s add up, anything else starts a new combo. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class GiftSendViewModelTest {

    private static GiftInfo gift(String id) {
        GiftInfo gift = new GiftInfo();
        gift.setGiftId(id);
        return gift;
    }

    @Test
    public void theSameGiftWithinTheWindowAddsToTheOpenCombo() {
        GiftSendViewModel model = new GiftSendViewModel();
        model.recordGift(gift("77"), "1001", 1);
        model.recordGift(gift("77"), "1001", 2);

        TimedEntry combo = model.getRecentGift();
        assertEquals("77", combo.getLabel());
        assertEquals(3, combo.getCount());
    }

    @Test
    public void anotherGiftOrALateTapStartsANewCombo() {
        GiftSendViewModel model = new GiftSendViewModel();
        model.recordGift(gift("77"), "1001", 5);
        model.recordGift(gift("88"), "1001", 1);
        assertEquals("88", model.getRecentGift().getLabel());
        assertEquals(1, model.getRecentGift().getCount());

        model.getRecentGift().setTimestamp(System.currentTimeMillis() - 10_001L);
        model.recordGift(gift("88"), "1001", 2);
        assertEquals(2, model.getRecentGift().getCount());
    }
}
