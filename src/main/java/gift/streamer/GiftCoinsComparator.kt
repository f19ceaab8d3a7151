/*
 * Used as a comparison function where a null gift or missing giftInfo counts as 0 coins. For
 * example, gifts of 10 and 50 coins give 50 − 10 = 40, so the 50-coin gift sorts first.
 */
package gift.streamer

import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift

// Orders gifts by descending coin value.
object GiftCoinsComparator : Function2<StreamerGift?, StreamerGift?, Int> {
    override fun invoke(v1: StreamerGift?, v2: StreamerGift?): Int {
        return (v2?.giftInfo?.coins ?: 0) - (v1?.giftInfo?.coins ?: 0)
    }
}
