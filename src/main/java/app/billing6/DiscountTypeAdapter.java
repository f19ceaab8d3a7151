/*
 * Resolves an integer read from a protobuf stream to a DiscountType constant, with 0 for NONE, 1
 * for percentage and 2 for fixed amount.
 */
package app.billing6;

import kotlin.reflect.KClass;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class DiscountTypeAdapter extends EnumAdapter {
   public DiscountTypeAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   @Override
   public final WireEnum fromValue(int value) {
      DiscountType result;
      switch(value) {
      case 0:
         result = DiscountType.DISCOUNT_TYPE_NONE;
         break;
      case 1:
         result = DiscountType.DISCOUNT_TYPE_PERCENTAGE;
         break;
      case 2:
         result = DiscountType.DISCOUNT_TYPE_FIXED_AMOUNT;
         break;
      // Returns null for any other number, for example 3, so callers of fromValue must handle null
      // rather than assume a constant.
      default:
         result = null;
      }

      return result;
   }
}
