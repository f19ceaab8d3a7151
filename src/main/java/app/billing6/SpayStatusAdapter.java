/*
 * Turns a decoded integer into a SpayStatus constant, using steps of ten from NONE at 0 to CANCEL
 * at 40.
 */
package app.billing6;

import kotlin.reflect.KClass;
import com.prirerex.lib.pbspay.SpayStatus;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class SpayStatusAdapter extends EnumAdapter {
   public SpayStatusAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   /**
    * fromValue(30) returns SPAY_STATUS_FAIL, while fromValue(35) or fromValue(50) returns null
    * because no case matches.
    */
   @Override
   public final WireEnum fromValue(int value) {
      SpayStatus result;
      switch(value) {
      case 0:
         result = SpayStatus.SPAY_STATUS_NONE;
         break;
      case 10:
         result = SpayStatus.SPAY_STATUS_UNPAID;
         break;
      case 20:
         result = SpayStatus.SPAY_STATUS_PAID;
         break;
      case 30:
         result = SpayStatus.SPAY_STATUS_FAIL;
         break;
      case 40:
         result = SpayStatus.SPAY_STATUS_CANCEL;
         break;
      default:
         result = null;
      }

      return result;
   }
}
