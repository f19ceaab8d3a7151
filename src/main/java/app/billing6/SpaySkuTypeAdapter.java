/*
 * Maps integers 0, 10 and 20 to the SpaySkuType constants NONE, CURRENCY and PACKAGE when Wire
 * decodes this enum.
 */
package app.billing6;

import kotlin.reflect.KClass;
import com.prirerex.lib.pbspay.SpaySkuType;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class SpaySkuTypeAdapter extends EnumAdapter {
   public SpaySkuTypeAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   @Override
   public final WireEnum fromValue(int value) {
      SpaySkuType result;
      switch(value) {
      case 0:
         result = SpaySkuType.SPAY_SKU_TYPE_NONE;
         break;
      case 10:
         result = SpaySkuType.SPAY_SKU_TYPE_CURRENCY;
         break;
      case 20:
         result = SpaySkuType.SPAY_SKU_TYPE_PACKAGE;
         break;
      // Other numbers return null rather than falling back to SPAY_SKU_TYPE_NONE, so 0 is the only
      // input that gives NONE.
      default:
         result = null;
      }

      return result;
   }
}
