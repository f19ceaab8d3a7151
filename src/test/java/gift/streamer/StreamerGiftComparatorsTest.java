/*
 * Builds gifts from an ID, a coin count and a super-lucky flag, sorts a copy of each list with one
 * of two Kotlin comparator objects, and compares the resulting order of IDs.
 */
package gift.streamer;

import static org.junit.Assert.assertEquals;

import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The gift streamer queues dearer gifts first; the lucky order puts super-lucky winners before all. */
public class StreamerGiftComparatorsTest {

    /**
     * The coins and ID live on a GiftInfo, and the StreamerGift wraps it together with the
     * super-lucky flag.
     */
    private static StreamerGift gift(String id, int coins, boolean winSuperLucky) {
        GiftInfo info = new GiftInfo();
        info.setGiftId(id);
        info.setCoins(coins);
        StreamerGift gift = new StreamerGift();
        gift.setGiftInfo(info);
        gift.setWinSuperLucky(winSuperLucky);
        return gift;
    }

    /**
     * The comparators are Kotlin Function2 objects returning Integer, so a lambda adapts each one
     * to a Comparator. The input is copied first so the caller's list keeps its order, and a gift
     * without GiftInfo is listed as "bare".
     */
    private static List<String> sorted(List<StreamerGift> gifts,
            kotlin.jvm.functions.Function2<StreamerGift, StreamerGift, Integer> order) {
        List<StreamerGift> copy = new ArrayList<>(gifts);
        copy.sort((a, b) -> order.invoke(a, b));
        List<String> ids = new ArrayList<>();
        for (StreamerGift gift : copy) {
            ids.add(gift.getGiftInfo() == null ? "bare" : gift.getGiftInfo().getGiftId());
        }
        return ids;
    }

    @Test
    public void coinsOrderIsDescendingAndBareGiftsCountZero() {
        // The bare gift has no GiftInfo and sorts last, as if it held 0 coins: 50, 30, 10, then 0.
        List<StreamerGift> gifts = Arrays.asList(gift("ten", 10, false), new StreamerGift(),
                gift("fifty", 50, true), gift("thirty", 30, false));
        assertEquals(Arrays.asList("fifty", "thirty", "ten", "bare"),
                sorted(gifts, GiftCoinsComparator.INSTANCE));
    }

    @Test
    public void superLuckyWinnersFirstThenEachSideByDescendingCoins() {
        // The lucky gifts sort 50 then 10, and the plain gifts 90 then 20. plain90 has the most
        // coins but still comes after both lucky gifts.
        List<StreamerGift> gifts = Arrays.asList(gift("plain90", 90, false), gift("lucky10", 10, true),
                gift("plain20", 20, false), gift("lucky50", 50, true));
        assertEquals(Arrays.asList("lucky50", "lucky10", "plain90", "plain20"),
                sorted(gifts, LuckyFirstCoinsComparator.INSTANCE));
    }
}
