/*
 * Decodes an integer into a PeriodType constant for Wire, covering NONE, several fixed periods and
 * a custom value at 100.
 */
package app.billing6;

import kotlin.reflect.KClass;
import com.prirerex.lib.pbspay.PeriodType;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class PeriodTypeAdapter extends EnumAdapter {
   public PeriodTypeAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   @Override
   public final WireEnum fromValue(int value) {
      PeriodType result;
      switch(value) {
      case 0:
         result = PeriodType.PERIOD_TYPE_NONE;
         break;
      case 10:
         result = PeriodType.PERIOD_TYPE_WEEKLY;
         break;
      case 20:
         result = PeriodType.PERIOD_TYPE_MONTHLY;
         break;
      case 30:
         result = PeriodType.PERIOD_TYPE_QUARTERLY;
         break;
      // 35 sits between the quarterly and yearly codes at 30 and 40, so the numbering is not a
      // fixed step of ten.
      case 35:
         result = PeriodType.PERIOD_TYPE_SEMI_ANNUALLY;
         break;
      case 40:
         result = PeriodType.PERIOD_TYPE_YEARLY;
         break;
      case 100:
         result = PeriodType.PERIOD_TYPE_CUSTOM;
         break;
      // Unlisted values such as 50 or 99 return null, even though 100 is accepted.
      default:
         result = null;
      }

      return result;
   }
}
