/*
 * Wire enum adapter mapping integers to the gift limit type constants kept on EventRegistry.
 */
package app.banner2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class GiftLimitTypeAdapter extends EnumAdapter {
    public GiftLimitTypeAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        // 0 gives NONE, 1 gives VIP and 2 gives ARISTOCRACY; 3 or any other value returns null.
        return i != 0 ? i != 1 ? i != 2 ? null : EventRegistry.GIFT_LIMIT_TYPE_ARISTOCRACY : EventRegistry.GIFT_LIMIT_TYPE_VIP
                : EventRegistry.GIFT_LIMIT_TYPE_NONE;
    }
}
