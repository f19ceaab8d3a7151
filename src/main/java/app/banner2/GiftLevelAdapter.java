/*
 * Maps the wire integers 0, 1 and 2 onto the three GiftLevel constants in ascending order for
 * Wire's enum adapter.
 */
package app.banner2;

import kotlin.reflect.KClass;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class GiftLevelAdapter extends EnumAdapter {
   public GiftLevelAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   @Override
   public final WireEnum fromValue(int value) {
      GiftLevel result;
      switch(value) {
      case 0:
         result = GiftLevel.GIFT_LEVEL_LOW;
         break;
      case 1:
         result = GiftLevel.GIFT_LEVEL_MIDDLE;
         break;
      case 2:
         result = GiftLevel.GIFT_LEVEL_HIGH;
         break;
      // Anything outside 0 to 2, negatives included, returns null, which Wire's decoding reports
      // as an unrecognized constant.
      default:
         result = null;
      }

      return result;
   }
}
