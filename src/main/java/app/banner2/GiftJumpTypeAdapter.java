/*
 * Turns a decoded integer into a GiftJumpType constant for Wire's enum adapter, accepting only 0
 * and 1.
 */
package app.banner2;

import kotlin.reflect.KClass;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class GiftJumpTypeAdapter extends EnumAdapter {
   public GiftJumpTypeAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   /**
    * Lookup is by exact number: fromValue(1) yields GIFT_JUMP_TYPE_H5, while fromValue(2) falls
    * through to null.
    */
   @Override
   public final WireEnum fromValue(int value) {
      GiftJumpType result;
      switch(value) {
      case 0:
         result = GiftJumpType.GIFT_JUMP_TYPE_NONE;
         break;
      case 1:
         result = GiftJumpType.GIFT_JUMP_TYPE_H5;
         break;
      default:
         result = null;
      }

      return result;
   }
}
