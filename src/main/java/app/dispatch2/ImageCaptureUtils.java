/*
 * Small static helpers that write into an event, JSON object or StringBuilder and return decoded
 * text, plus an image analyzer that only acquires and closes the latest image. The put helpers let
 * a caller chain one put with the next decoded key, as DispatchRunnable does for camera errors.
 * analyze keeps no image: whatever it acquires is closed by try-with-resources.
 */
package app.dispatch2;

import android.util.Log;

import java.util.ArrayList;

import app.support.ImageSource;

import app.analytics4.EventBuilder;

import app.country2.UserProfile;

import StringDecoder.StringDecoder;

public final class ImageCaptureUtils implements ImageSource.Callback2 {
    /**
     * Adds i to the float's IEEE bit pattern, then multiplies; e.g. f=1.0f has bits 1065353216,
     * plus i=0, times i2=31 overflows and wraps to -1333788672.
     */
    public static int combineHash(float f, int i, int i2) {
        return (Float.floatToIntBits(f) + i) * i2;
    }

    /**
     * Puts value under key str in the object, then returns the decoded second string.
     */
    public static String putIntAndGetKey(int value, json.JsonObject object, String str, String str2) {
        object.put(str, value);
        return StringDecoder.decode(str2);
    }

    public static String putAndGetLocalized(String str, EventBuilder EventBuilder, String str2, String str3) {
        // The decoded first string is stored under key str2; the decoded third string is returned
        // so the caller can use it as its next key.
        EventBuilder.putParam(str2, StringDecoder.decode(str));
        return StringDecoder.decode(str3);
    }

    /** putAndGetLocalized under the name the call chat's follow report uses. */
    public static String putParam(String str, EventBuilder eventBuilder, String str2, String str3) {
        return putAndGetLocalized(str, eventBuilder, str2, str3);
    }

    /** putAndGetLocalized under the name the login and call reports use. */
    public static String putDecoded(String str, EventBuilder eventBuilder, String str2, String str3) {
        return putAndGetLocalized(str, eventBuilder, str2, str3);
    }

    /**
     * Appends in fixed order: decoded str, raw str2, decoded str3, then i as decimal digits.
     */
    public static void appendLocalized(String str, StringBuilder StringBuilder, String str2, String str3, int i) {
        StringBuilder.append(StringDecoder.decode(str));
        StringBuilder.append(str2);
        StringBuilder.append(StringDecoder.decode(str3));
        StringBuilder.append(i);
    }

    public static void appendAndAdd(StringBuilder StringBuilder, UserProfile UserProfile, ArrayList arrayList) {
        // Adds the builder's whole text so far, so repeated calls on one builder add ever longer
        // strings to the list.
        StringBuilder.append(UserProfile);
        arrayList.add(StringBuilder.toString());
    }

    public static StringBuilder newBuilderWith(String str, int i, String str2) {
        // e.g. ("id=", 7, ";") returns a builder holding id=7; ready for further appends.
        return new StringBuilder(str).append(i).append(str2);
    }

    @Override
    public void analyze(ImageSource proxy) {
        try {
            // The image is only logged and then closed on exit; an IllegalStateException from
            // acquiring or closing is logged instead of thrown, and other checked exceptions from
            // close() reach the outer catch.
            try (AutoCloseable image = proxy.acquireLatestImage()) {
                Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + image);
            } catch (IllegalStateException e) {
                Log.e("ImageCapture", "Failed to acquire latest image.", e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked exception from close() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
