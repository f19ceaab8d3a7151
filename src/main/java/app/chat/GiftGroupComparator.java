/*
 * Orders GiftInfo items by a score read from each item's group sort string. That string is parsed
 * as a JSON object and looked up under the sortKey given at construction. A null or empty string,
 * or an object without the key, scores 0, and scores are compared in ascending order.
 */
package app.chat;

import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Comparator;

public final class GiftGroupComparator<T> implements Comparator {
    /**
     * JSON field name whose integer value is used as the sort score.
     */
    public final String sortKey;

    public GiftGroupComparator(String sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object o, Object o1) {
        GiftInfo info = (GiftInfo) o;
        String giftGroupSort = info.getGiftGroupSort();
        String key = this.sortKey;
        int rightScore = 0;
        int leftScore;
        // The group sort is a JSON object mapping group keys to sort scores
        if (giftGroupSort != null && giftGroupSort.length() != 0) {
            String leftSort = info.getGiftGroupSort();
            JsonElement element = JsonParser.parseString(leftSort == null ? StringDecoder.StringDecoder.decode("") : leftSort)
                    .getAsJsonObject().get(key);
            if (element != null) {
                leftScore = element.getAsInt();
            } else {
                leftScore = 0;
            }
        } else {
            leftScore = 0;
        }
        Integer leftValue = leftScore;
        GiftInfo info1 = (GiftInfo) o1;
        String rightSort = info1.getGiftGroupSort();
        if (rightSort != null && rightSort.length() != 0) {
            String rightSortOrEmpty = info1.getGiftGroupSort();
            JsonElement element = JsonParser.parseString(rightSortOrEmpty == null ? StringDecoder.StringDecoder.decode("") : rightSortOrEmpty)
                    .getAsJsonObject().get(key);
            if (element != null) {
                rightScore = element.getAsInt();
            }
        }
        // Example: with the key k, a left value of {"k":3} and a right value of {"k":1} compare 3
        // with 1 and give a positive result, so the left gift sorts after the right one.
        return kotlin.comparisons.ComparisonsKt.compareValues(leftValue, rightScore);
    }
}
