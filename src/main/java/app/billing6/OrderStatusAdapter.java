/*
 * Converts a wire integer into an OrderStatus constant, using numbers spaced by ten from 0 to 40.
 */
package app.billing6;

import kotlin.reflect.KClass;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class OrderStatusAdapter extends EnumAdapter {
   public OrderStatusAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   /**
    * Each case is an exact match: fromValue(20) gives ORDER_STATUS_PAID and fromValue(25) gives
    * null, so a new status number needs its own case here.
    */
   @Override
   public final WireEnum fromValue(int value) {
      OrderStatus result;
      switch(value) {
      case 0:
         result = OrderStatus.ORDER_STATUS_NONE;
         break;
      case 10:
         result = OrderStatus.ORDER_STATUS_PENDING;
         break;
      case 20:
         result = OrderStatus.ORDER_STATUS_PAID;
         break;
      case 30:
         result = OrderStatus.ORDER_STATUS_CANCELLED;
         break;
      case 40:
         result = OrderStatus.ORDER_STATUS_REFUNDED;
         break;
      default:
         result = null;
      }

      return result;
   }
}
