/*
 * Wire enum adapter for the gift hidden type, whose constants live on AppContext.
 */
package app.banner2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class GiftHiddenTypeAdapter extends EnumAdapter {
    public GiftHiddenTypeAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        // 0 yields GIFT_HIDDEN_TYPE_NONE, 1 yields GIFT_HIDDEN_TYPE_AUDIT, and any other value
        // null.
        return i != 0 ? i != 1 ? null : AppContext.GIFT_HIDDEN_TYPE_AUDIT : AppContext.GIFT_HIDDEN_TYPE_NONE;
    }
}
