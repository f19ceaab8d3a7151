/*
 * Checks that GiftGroupComparator sorts gifts ascending by the number their group-sort JSON holds
 * under the given key, scoring zero when the JSON or the key is missing or empty.
 */
package app.chat;

import static org.junit.Assert.assertEquals;

import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The gift panel orders a group's gifts by the score their group-sort JSON gives the group key. */
public class GiftGroupComparatorTest {

    private static GiftInfo gift(String id, String groupSort) {
        GiftInfo info = new GiftInfo();
        info.setGiftId(id);
        info.setGiftGroupSort(groupSort);
        return info;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ascendingScoreForTheKeyMissingOrEmptyScoresZero() {
        List<GiftInfo> gifts = new ArrayList<>(Arrays.asList(
                gift("five", "{\"hot\":5,\"new\":-9}"),
                gift("none", null),
                gift("two", "{\"hot\":2}"),
                gift("other", "{\"new\":-3}"),
                gift("neg", "{\"hot\":-1}"),
                gift("empty", "")));

        gifts.sort(new GiftGroupComparator<GiftInfo>("hot"));

        List<String> ids = new ArrayList<>();
        for (GiftInfo info : gifts) {
            ids.add(info.getGiftId());
        }
        // The scores are neg -1, none 0, other 0, empty 0, two 2 and five 5. The "new" values are
        // ignored, and the three zeros keep their input order because List.sort is stable.
        assertEquals(Arrays.asList("neg", "none", "other", "empty", "two", "five"), ids);
    }
}
