/*
 * Wire enum adapter that maps value 0 to GIFT_ASSETS_SIZE_ADAPTIVE and 1 to
 * GIFT_ASSETS_SIZE_FULLSCREEN, both held on AfterCallActionData.
 */
package app.banner2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class GiftAssetsSizeAdapter extends EnumAdapter {
    public GiftAssetsSizeAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        // Any other value, such as 2 or -1, returns null.
        return i != 0 ? i != 1 ? null : AfterCallActionData.GIFT_ASSETS_SIZE_FULLSCREEN : AfterCallActionData.GIFT_ASSETS_SIZE_ADAPTIVE;
    }
}
