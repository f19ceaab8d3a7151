/*
 * Maps client-type integers 0 to 3 onto the SpayClientType constants NONE, ANDROID, IOS and WEB
 * for Wire decoding.
 */
package app.billing6;

import kotlin.reflect.KClass;
import com.prirerex.lib.pbspay.SpayClientType;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class SpayClientTypeAdapter extends EnumAdapter {
   public SpayClientTypeAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   /**
    * The switch matches the exact number: fromValue(3) yields SPAY_CLIENT_TYPE_WEB, and
    * fromValue(4) or any negative input yields null.
    */
   @Override
   public final WireEnum fromValue(int value) {
      SpayClientType result;
      switch(value) {
      case 0:
         result = SpayClientType.SPAY_CLIENT_TYPE_NONE;
         break;
      case 1:
         result = SpayClientType.SPAY_CLIENT_TYPE_ANDROID;
         break;
      case 2:
         result = SpayClientType.SPAY_CLIENT_TYPE_IOS;
         break;
      case 3:
         result = SpayClientType.SPAY_CLIENT_TYPE_WEB;
         break;
      default:
         result = null;
      }

      return result;
   }
}
