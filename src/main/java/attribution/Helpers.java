/*
 * Stateless static helpers that build text with StringBuilder, decode label strings through
 * StringDecoder.decode before use, write debug logs, read parcels and do small float arithmetic.
 * Methods that take a StringBuilder append to the caller's builder, so anything already in it
 * stays in the result.
 */
package attribution;

import StringDecoder.StringDecoder;

import json.JsonObjectView;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class Helpers
{
   public static void appendPair( final StringBuilder sb, final String name, final String value )
   {
      sb.append( name );
      // Only the value is decoded; the name is appended exactly as given.
      sb.append( StringDecoder.decode( value ) );
   }




   public static String logDebug(String log, String tag, String out) {
      // The message is logged decoded under the raw tag, and the returned string is decoded
      // separately from it.
      Log.d(tag, StringDecoder.decode(log));
      return StringDecoder.decode(out);
   }

   public static boolean hasSuccessFlag(String key, JsonObjectView response, Boolean defValue) {
		// Only the key is decoded; defValue is passed on as a boxed Boolean.
		return response.getBoolean(StringDecoder.decode(key), defValue);
   }

   public static String concatFragment(String prefix, Fragment fragment, String suffix) {
      // The fragment goes through StringBuilder.append(Object), so its toString() text, or "null",
      // lands between prefix and suffix.
      return new StringBuilder(prefix)
         .append(fragment)
         .append(suffix)
         .toString();
   }

   public static void addFormatted(String prefix, long value, ArrayList<String> list) {
      list.add(new StringBuilder(prefix).append(value).toString());
   }

   /** Adds the decoded label and the value to the list and returns index plus step (ViewSetupService's loop step). */
   public static int addIndexedLabel(String label, StringBuilder sb, int value, ArrayList<String> list, int index, int step) {
      list.add(sb.append(StringDecoder.decode(label)).append(value).toString());
      return index + step;
   }


   public static float scaleAndOffset(float value, float base, float scale, float offset) {
      // Example: value 5, base 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
      return (value - base) * scale + offset;
   }



   public static <T> int readInto(Parcelable.Creator<T> creator, Parcel parcel, ArrayList<T> target, int filled, int count) {
      // Reads one item from the parcel's current position per call, yet returns filled plus count,
      // so the caller's counter advances by count rather than by one.
      T item = creator.createFromParcel(parcel);
      target.add(item);
      return filled + count;
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder buildLine(String first, int i1, String second, int i2, String third) {
      return new StringBuilder(first)
         .append(i1)
         .append(second)
         .append(i2)
         .append(third);
   }

   public static String concat(String p1, String p2, String p3) {
   return new StringBuilder(p1).append(p2).append(p3).toString();
}

   public static String joinBuilder(StringBuilder token, String separator, String tail) {
      // Mutates token, so the separator and tail remain in it after the call.
      return
      token
         .append(separator)
         .append(tail)
         .toString();
   }

   public static String concatInt(String p1, int p2, String p3) {
   return new StringBuilder(p1).append(p2).append(p3).toString();
}

   public static float solveLinear(float x, float slope, float target, float scale) {
   // Solves slope * x + scale * y = target for y: x 2, slope 3, target 10 and scale 2 give (10 -
   // 6) / 2 = 2. A zero scale yields infinity or NaN, not an exception.
   return (target - slope * x) / scale;
}

   public static String appendTagged(String label, StringBuilder sb, int value) {
// Unlike appendAndBuild, the label is decoded before the value is appended.
sb.append(StringDecoder.decode(label));
   sb.append(value);
   return sb.toString();
   }

   public static void fail() {
      // Throwing null raises a NullPointerException, so this method never returns normally.
      throw null;
   }

   /** Appends the value and the suffix (both as given) and returns the whole text. */
   public static String appendAndBuild(StringBuilder sb, String value, String suffix) {
      sb.append(value);
      sb.append(suffix);
      return sb.toString();
   }
}
