/*
 * Decodes integers into the JumpType enum from the imported pbspay package; the accepted numbers
 * step by ten rather than by one.
 */
package app.billing6;

import kotlin.reflect.KClass;
import com.prirerex.lib.pbspay.JumpType;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class JumpTypeAdapter extends EnumAdapter {
   public JumpTypeAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   @Override
   public final WireEnum fromValue(int value) {
      JumpType result;
      switch(value) {
      case 0:
         result = JumpType.JUMP_TYPE_NONE;
         break;
      case 10:
         result = JumpType.JUMP_TYPE_H5;
         break;
      case 20:
         result = JumpType.JUMP_TYPE_DEEPLINK;
         break;
      // Only 0, 10 and 20 match, so in-between values such as 1 or 15 return null rather than the
      // nearest constant.
      default:
         result = null;
      }

      return result;
   }
}
