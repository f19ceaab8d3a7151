/*
 * Decodes an integer into a SpayUnit constant for Wire; NONE is 0 and the units fill the
 * consecutive block 10 through 31.
 */
package app.billing6;

import kotlin.reflect.KClass;
import com.prirerex.lib.pbspay.SpayUnit;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class SpayUnitAdapter extends EnumAdapter {
   public SpayUnitAdapter(KClass type, Syntax syntax, WireEnum identityValue) {
      super(type, syntax, identityValue);
   }

   /**
    * The switch has one case per number with no gaps inside 10 to 31, so a value's position in
    * that block fixes its constant: 10 is SPAY_UNIT_USD and 31 is SPAY_UNIT_NGN.
    */
   @Override
   public final WireEnum fromValue(int value) {
      SpayUnit result;
      switch(value) {
      case 0:
         result = SpayUnit.SPAY_UNIT_NONE;
         break;
      // Numbering starts at 10, not 1, so inputs 1 through 9 fall to the default.
      case 10:
         result = SpayUnit.SPAY_UNIT_USD;
         break;
      case 11:
         result = SpayUnit.SPAY_UNIT_AED;
         break;
      case 12:
         result = SpayUnit.SPAY_UNIT_EGP;
         break;
      case 13:
         result = SpayUnit.SPAY_UNIT_SAR;
         break;
      case 14:
         result = SpayUnit.SPAY_UNIT_KWD;
         break;
      case 15:
         result = SpayUnit.SPAY_UNIT_JOD;
         break;
      case 16:
         result = SpayUnit.SPAY_UNIT_QAR;
         break;
      case 17:
         result = SpayUnit.SPAY_UNIT_BHD;
         break;
      case 18:
         result = SpayUnit.SPAY_UNIT_OMR;
         break;
      case 19:
         result = SpayUnit.SPAY_UNIT_INR;
         break;
      // From here the cases keep going one per number; for example fromValue(22) returns
      // SPAY_UNIT_TRY.
      case 20:
         result = SpayUnit.SPAY_UNIT_IDR;
         break;
      case 21:
         result = SpayUnit.SPAY_UNIT_IQD;
         break;
      case 22:
         result = SpayUnit.SPAY_UNIT_TRY;
         break;
      case 23:
         result = SpayUnit.SPAY_UNIT_PKR;
         break;
      case 24:
         result = SpayUnit.SPAY_UNIT_BDT;
         break;
      case 25:
         result = SpayUnit.SPAY_UNIT_MXN;
         break;
      case 26:
         result = SpayUnit.SPAY_UNIT_CLP;
         break;
      case 27:
         result = SpayUnit.SPAY_UNIT_AUD;
         break;
      case 28:
         result = SpayUnit.SPAY_UNIT_CAD;
         break;
      case 29:
         result = SpayUnit.SPAY_UNIT_PEN;
         break;
      case 30:
         result = SpayUnit.SPAY_UNIT_MYR;
         break;
      case 31:
         result = SpayUnit.SPAY_UNIT_NGN;
         break;
      // Anything below 0, between 1 and 9, or above 31 returns null, so adding a unit needs both a
      // SpayUnit constant and a case here.
      default:
         result = null;
      }

      return result;
   }
}
