/*
 * Wire enum adapter that maps integers to the gift play type constants on LiveUserData.
 */
package app.banner2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class GiftPlayTypeAdapter extends EnumAdapter {
    public GiftPlayTypeAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        // Valid values step by ten: 0 NONE, 10 PROBABILITY, 20 LOTTERY, 30 PK, 40 REBATE;
        // in-between values such as 5 or 15 return null.
        return i != 0
                ? i != 10
                ? i != 20 ? i != 30 ? i != 40 ? null : LiveUserData.GIFT_PLAY_TYPE_REBATE : LiveUserData.GIFT_PLAY_TYPE_PK
                : LiveUserData.GIFT_PLAY_TYPE_LOTTERY : LiveUserData.GIFT_PLAY_TYPE_PROBABILITY : LiveUserData.GIFT_PLAY_TYPE_NONE;
    }
}
