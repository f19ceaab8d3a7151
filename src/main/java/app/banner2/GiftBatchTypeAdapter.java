/*
 * Wire enum adapter that turns values 0 to 3 into the gift batch type constants held on
 * CacheManager.
 */
package app.banner2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class GiftBatchTypeAdapter extends EnumAdapter {
    public GiftBatchTypeAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        // The ternary chain resolves 0 to SINGLE, 1 to ALL_ON_MIC, 2 to ALL_IN_ROOM and 3 to
        // CUSTOMIZED_CAFE; other values return null.
        return i != 0
                ? i != 1 ? i != 2 ? i != 3 ? null : CacheManager.GIFT_BATCH_TYPE_CUSTOMIZED_CAFE : CacheManager.GIFT_BATCH_TYPE_ALL_IN_ROOM
                : CacheManager.GIFT_BATCH_TYPE_ALL_ON_MIC : CacheManager.GIFT_BATCH_TYPE_SINGLE;
    }
}
