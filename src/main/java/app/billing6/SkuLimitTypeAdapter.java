/*
 * Resolves a decoded integer to one of two SkuLimitType constants, 0 for NONE and 10 for ONCE, for
 * Wire's enum adapter.
 */
package app.billing6;

import kotlin.reflect.KClass;
import com.prirerex.lib.pbspay.SkuLimitType;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class SkuLimitTypeAdapter extends EnumAdapter {
   public SkuLimitTypeAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   @Override
   public final WireEnum fromValue(int value) {
      SkuLimitType result;
      switch(value) {
      case 0:
         result = SkuLimitType.SKU_LIMIT_TYPE_NONE;
         break;
      case 10:
         result = SkuLimitType.SKU_LIMIT_TYPE_ONCE;
         break;
      // Every other number, 1 included, returns null.
      default:
         result = null;
      }

      return result;
   }
}
