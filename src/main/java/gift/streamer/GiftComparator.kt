package gift.streamer

import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift

/**
 * Sorts queued streamer gifts with one of the comparison functions of this package (such as
 * GiftCoinsComparator or LuckyFirstCoinsComparator): a negative result puts the first gift ahead.
 * [kind] tells the call sites' orderings apart; every kind compares with [compareGifts].
 */
class GiftComparator(
    val kind: Int,
    private val compareGifts: (StreamerGift?, StreamerGift?) -> Int,
) : Comparator<StreamerGift?> {
    override fun compare(first: StreamerGift?, second: StreamerGift?): Int = compareGifts(first, second)
}
