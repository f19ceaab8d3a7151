/*
 * Wire enum adapter mapping integers to the gift strategy constants on UserInfoRepository.
 */
package app.banner2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class GiftStrategyAdapter extends EnumAdapter {
    public GiftStrategyAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        // 0 returns NONE, 1 BAG_ONLY and 2 PURCHASE_ONLY; every other value, including 3, returns
        // null.
        return i != 0 ? i != 1 ? i != 2 ? null : UserInfoRepository.GIFT_STRATEGY_PURCHASE_ONLY : UserInfoRepository.GIFT_STRATEGY_BAG_ONLY
                : UserInfoRepository.GIFT_STRATEGY_NONE;
    }
}
