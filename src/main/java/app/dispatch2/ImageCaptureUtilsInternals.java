package app.dispatch2;

import call.AfterCallActionData;

import StringDecoder.StringDecoder;

/**
 * ImageCaptureUtils' member that nothing calls and that cannot compile: its holder type
 * (call.AfterCallActionData) is declared nowhere. Moved here unchanged from ImageCaptureUtils;
 * this file stays out of the build.
 */
final class ImageCaptureUtilsInternals {

    public static String putAndLookup(int intent, AfterCallActionData AfterCallAction, String str, String str2) {
        AfterCallAction.put(str, intent);
        return StringDecoder.decode(str2);
    }
}
