/*
 * Wire enum adapter for the SortType nested in CallStateTransferChain, accepting values 0 to 4.
 */
package app.banner2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class SortTypeAdapter extends EnumAdapter {
    public SortTypeAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        // From the innermost branch outward: 0 NONE, 1 PRICE_ASC, 2 PRICE_DESC, 3 PROBABILITY_ASC,
        // 4 PROBABILITY_DESC; values outside 0 to 4 return null.
        return i != 0
                ? i != 1
                ? i != 2
                ? i != 3 ? i != 4 ? null : CallStateTransferChain.SortType.SORT_TYPE_PROBABILITY_DESC : CallStateTransferChain.SortType.SORT_TYPE_PROBABILITY_ASC
                : CallStateTransferChain.SortType.SORT_TYPE_PRICE_DESC : CallStateTransferChain.SortType.SORT_TYPE_PRICE_ASC : CallStateTransferChain.SortType.SORT_TYPE_NONE;
    }
}
