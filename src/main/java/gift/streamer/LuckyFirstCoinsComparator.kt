/*
 * A null gift counts as neither a super-lucky winner nor worth any coins.
 */
package gift.streamer

import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift

// Super-lucky winners come first, the rest by descending coin value.
internal object LuckyFirstCoinsComparator : Function2<StreamerGift?, StreamerGift?, Int> {
    override fun invoke(v1: StreamerGift?, v2: StreamerGift?): Int {
        // If only v1 won, the result is −1 and v1 sorts first; if only v2 won, the result is 1. If
        // both or neither won, the coin difference decides: gifts of 30 and 80 coins give 50, so
        // the 80-coin gift sorts first.
        return if (v2 == null || !v2.isWinSuperLucky) {
            if (v1?.isWinSuperLucky == true) {
                -1
            } else {
                (v2?.giftInfo?.coins ?: 0) - (v1?.giftInfo?.coins ?: 0)
            }
        } else if (v1?.isWinSuperLucky == true) {
            (v2.giftInfo?.coins ?: 0) - (v1.giftInfo?.coins ?: 0)
        } else {
            1
        }
    }
}
