/*
 * Decodes integer wire values into CurrencyType constants for a Wire enum adapter. The constructor
 * passes its arguments straight to EnumAdapter, and fromValue does the only mapping, returning
 * null for numbers it does not recognise.
 */
package app.banner2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class CurrencyTypeAdapter extends EnumAdapter {
    public CurrencyTypeAdapter(kotlin.reflect.KClass enumType, Syntax syntax, WireEnum wireEnum) {
        super(enumType, syntax, wireEnum);
    }

    /**
     * Checks the scattered values 0, 1, 20 and 21 first with nested ifs, then hands everything
     * else to a switch over 10 to 15.
     */
    @Override // com.squareup.wire.EnumAdapter
    public WireEnum fromValue(int i) {
        CurrencyType type;
        if (i != 0) {
            if (i != 1) {
                if (i != 20) {
                    if (i != 21) {
                        // Only reached for values other than 0, 1, 20 and 21; for example 12 lands
                        // on CURRENCY_TYPE_DIAMOND and 15 on CURRENCY_TYPE_FREE_GOLD.
                        switch (i) {
                            case 10:
                                type = CurrencyType.CURRENCY_TYPE_GOLD;
                                break;
                            case 11:
                                type = CurrencyType.CURRENCY_TYPE_CRYSTAL;
                                break;
                            case 12:
                                type = CurrencyType.CURRENCY_TYPE_DIAMOND;
                                break;
                            case 13:
                                type = CurrencyType.CURRENCY_TYPE_COIN;
                                break;
                            case 14:
                                type = CurrencyType.CURRENCY_TYPE_GOLDEN_TICKET;
                                break;
                            case 15:
                                type = CurrencyType.CURRENCY_TYPE_FREE_GOLD;
                                break;
                            // Gaps such as 2 to 9 and 16 to 19, plus anything above 21 or below 0,
                            // give null, so callers must handle a missing constant.
                            default:
                                type = null;
                                break;
                        }
                    } else {
                        type = CurrencyType.CURRENCY_TYPE_ANCHOR_DOLLAR_CENT;
                    }
                } else {
                    type = CurrencyType.CURRENCY_TYPE_GUILD_DOLLAR_CENT;
                }
            } else {
                type = CurrencyType.CURRENCY_TYPE_DOLLAR;
            }
        } else {
            type = CurrencyType.CURRENCY_TYPE_NONE;
        }
        return type;
    }
}
