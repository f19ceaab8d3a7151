/*
 * Maps integers onto the imported PaymentType enum for Wire decoding; 0 to 2 are consecutive, and
 * OTHER sits apart at 100.
 */
package app.billing6;

import kotlin.reflect.KClass;
import com.prirerex.lib.pbspay.PaymentType;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class PaymentTypeAdapter extends EnumAdapter {
   public PaymentTypeAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   @Override
   public final WireEnum fromValue(int value) {
      PaymentType result;
      switch(value) {
      case 0:
         result = PaymentType.PAYMENT_TYPE_NONE;
         break;
      case 1:
         result = PaymentType.PAYMENT_TYPE_APPLE;
         break;
      case 2:
         result = PaymentType.PAYMENT_TYPE_GOOGLE;
         break;
      // 100 is matched directly, so numbers 3 through 99 do not reach PAYMENT_TYPE_OTHER; they hit
      // the default and return null.
      case 100:
         result = PaymentType.PAYMENT_TYPE_OTHER;
         break;
      default:
         result = null;
      }

      return result;
   }
}
