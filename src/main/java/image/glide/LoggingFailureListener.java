/*
 * Failure callback that writes a fixed error line under SmsVerifyPresenter.TAG. Static helpers
 * build text from decoded and raw parts or fill a HashMap.
 */
package image.glide;

import StringDecoder.StringDecoder;

import com.google.android.gms.tasks.OnFailureListener;
import com.netease.nimlib.log.tagged.a;

import app.login.thirdparty.SmsVerifyPresenter;

import java.util.HashMap;

import app.core4.AppLog;

public final class LoggingFailureListener implements OnFailureListener {

    /**
     * Unlike the other helpers, the raw value comes first and only the suffix is decoded. Returns
     * the builder's whole text.
     */
    public static String appendLongAndSuffix(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(StringDecoder.decode(suffix));
        return builder.toString();
    }

    public static void appendAndLogDebug(String s, StringBuilder builder, long value, String tag) {
        builder.append(StringDecoder.decode(s));
        builder.append(value);
        a.d(tag, builder.toString());
    }

    /**
     * The map gets the decoded value under the raw key, replacing any earlier entry for that key.
     * The return value is the decoded result, which has no link to the map.
     */
    public static String putDecodedAndDecode(String value, HashMap map, String key, String result) {
        map.put(key, StringDecoder.decode(value));
        return StringDecoder.decode(result);
    }

    /**
     * The exception is ignored; only the fixed message is logged.
     */
    @Override
    public void onFailure(Exception e) {
        String message = StringDecoder.decode("tF ali.k nsao");
        AppLog.logError(SmsVerifyPresenter.TAG, message);
    }

    /** appendAndLogDebug under the name the IM SDK's A/B settings log call. */
    public static void logLong(String s, StringBuilder builder, long value, String tag) {
        appendAndLogDebug(s, builder, value, tag);
    }

    /** putDecodedAndDecode under the name the diagnostics report parameters call. */
    public static String putAndGet(String value, java.util.HashMap map, String key, String result) {
        return putDecodedAndDecode(value, map, key, result);
    }
}
