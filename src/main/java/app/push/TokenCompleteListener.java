/*
 * Receives the result of the Firebase token request and either resets the shared token or starts
 * its upload. On failure, or on a null or empty token, PushTokenManager.token is reset and an
 * error is logged. Otherwise TokenUploadCoroutine is launched on a new IO-dispatcher scope. The
 * class also has small static string-building, logging and inflation helpers that do not touch the
 * token.
 */
package app.push;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import app.core.CoroutineLauncher;

import StringDecoder.StringDecoder;

import android.view.View;
import android.view.ViewGroup;

import app.core4.Logger;

import com.prirerex.lib.images.InflaterProvider;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class TokenCompleteListener implements OnCompleteListener<String> {

    public static String concat(String prefix, Map map) {
        return new StringBuilder(prefix).append(map).toString();
    }

    /**
     * Adds the decoded label and the flag, then logs the whole builder at debug level. The builder
     * keeps the added text afterwards.
     */
    public static void appendFlagAndLog(String encodedLabel, StringBuilder builder, boolean flag, Logger logger, String tag) {
        builder.append(StringDecoder.decode(encodedLabel));
        builder.append(flag);
        logger.d(tag, builder.toString());
    }

    /**
     * Inflates with the InflaterProvider for the parent's context, while attaching to root, so
     * parent and root may differ.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return InflaterProvider.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * A null value is appended as the text null, followed by the decoded suffix.
     */
    public static void appendBoolean(StringBuilder builder, Boolean value, String encodedSuffix) {
        builder.append(value);
        builder.append(StringDecoder.decode(encodedSuffix));
    }

    public static void appendInteger(StringBuilder builder, Integer value, String encodedSuffix) {
        builder.append(value);
        builder.append(StringDecoder.decode(encodedSuffix));
    }

    public static void appendIntegerField(StringBuilder builder, Integer value, String encodedSuffix) {
        appendInteger(builder, value, encodedSuffix);
    }

    @Override
    public void onComplete(Task<String> task) {
        String logTag = StringDecoder.decode("dCqHceeF-Mpf-lmr");
        String errorPrefix = StringDecoder.decode("F inftMae,Ct hgoeekirlra itctiFgs deonn");

        // The exception is added by string concatenation, so a null exception prints as null.
        if (!task.isSuccessful()) {
            Logger logger = Logger.ErrorLogger;
            String tag = logTag;
            String prefix = errorPrefix;
            Exception exception = task.getException();
            logger.e(tag, prefix + exception);
            PushTokenManager.token = StringDecoder.decode("");
            return;
        }

        String tokenValue = (String) task.getResult();
        // A successful task can still yield no usable token; that case is treated like a failure.
        if (tokenValue == null || tokenValue.length() == 0) {
            PushTokenManager.token = StringDecoder.decode("");
            Logger.ErrorLogger.e(StringDecoder.decode("dCqHceeF-Mpf-lmr"), StringDecoder.decode("i ns peecmdnetnaikytot "));
            return;
        }

        // Each token gets its own scope on the IO dispatcher, and the coroutine holds the token
        // value it was built with.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new TokenUploadCoroutine(tokenValue, null), 3);
    }
}
