/*
 * Converts a wire integer into a SpayRefundStatus constant, with refunding, success and fail at
 * 10, 20 and 30 after NONE at 0.
 */
package app.billing6;

import kotlin.reflect.KClass;
import com.prirerex.lib.pbspay.SpayRefundStatus;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class SpayRefundStatusAdapter extends EnumAdapter {
   public SpayRefundStatusAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   /**
    * The lookup is a plain switch, so the order of the cases has no effect on the result.
    */
   @Override
   public final WireEnum fromValue(int value) {
      SpayRefundStatus result;
      switch(value) {
      case 0:
         result = SpayRefundStatus.SPAY_REFUND_STATUS_NONE;
         break;
      case 10:
         result = SpayRefundStatus.SPAY_REFUND_STATUS_REFUNDING;
         break;
      case 20:
         result = SpayRefundStatus.SPAY_REFUND_STATUS_SUCCESS;
         break;
      case 30:
         result = SpayRefundStatus.SPAY_REFUND_STATUS_FAIL;
         break;
      // Numbers between the steps, such as 15, and anything past 30 return null.
      default:
         result = null;
      }

      return result;
   }
}
