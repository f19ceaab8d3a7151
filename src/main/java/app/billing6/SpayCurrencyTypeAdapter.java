/*
 * Decodes integers into SpayCurrencyType constants, with NONE at 0 and the three currencies packed
 * at 10, 11 and 12.
 */
package app.billing6;

import kotlin.reflect.KClass;
import com.prirerex.lib.pbspay.SpayCurrencyType;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class SpayCurrencyTypeAdapter extends EnumAdapter {
   public SpayCurrencyTypeAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   @Override
   public final WireEnum fromValue(int value) {
      SpayCurrencyType result;
      switch(value) {
      case 0:
         result = SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE;
         break;
      case 10:
         result = SpayCurrencyType.SPAY_CURRENCY_TYPE_GOLD;
         break;
      case 11:
         result = SpayCurrencyType.SPAY_CURRENCY_TYPE_CRYSTAL;
         break;
      case 12:
         result = SpayCurrencyType.SPAY_CURRENCY_TYPE_DIAMOND;
         break;
      // Values 1 through 9 and anything above 12 return null; for example fromValue(5) matches no
      // currency and yields null.
      default:
         result = null;
      }

      return result;
   }
}
