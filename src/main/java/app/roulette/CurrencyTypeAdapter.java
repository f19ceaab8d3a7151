/*
 * Decodes currency numbers from the wire into Currency2 constants. The class is named for a
 * currency type, while the enum it serves is Currency2.
 */
package app.roulette;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;

import kotlin.reflect.KClass;

public final class CurrencyTypeAdapter extends EnumAdapter<Currency2> {
    /**
     * The currency argument is the identity value handed to EnumAdapter.
     */
    public CurrencyTypeAdapter(KClass type, Syntax syntax, Currency2 currency) {
        super(type, syntax, currency);
    }

    @Override
    public Currency2 fromValue(int value) {
        Currency2 currency;
        Currency2.Companion.getClass();

        // 0 is none, 1 coins, 2 blue diamond and 3 red diamond. For example, 3 yields
        // CURRENCY_RED_DIAMOND and 4 yields null.
        switch (value) {
            case 0:
                currency = Currency2.CURRENCY_NONE;
                break;
            case 1:
                currency = Currency2.CURRENCY_COINS;
                break;
            case 2:
                currency = Currency2.CURRENCY_BLUE_DIAMOND;
                break;
            case 3:
                currency = Currency2.CURRENCY_RED_DIAMOND;
                break;
            default:
                currency = null;
        }

        return currency;
    }
}
