/*
 * Coroutine exception handler for a login attempt. It writes the error to the log and reports it
 * with code -1 through the analytics channel, using the tag and type it was built with. It then
 * launches LoginFailureReporter on a new main scope so listeners are told on the main thread.
 */
package app.login2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import StringDecoder.StringDecoder;

import com.prirerex.ext.model.ThirdInfo;

import app.core4.Logger;
import app.report2.AnalyticsReporter;
import unnamed.ReflectionUtils;

/** Handles coroutine failures during login: logs, reports, then notifies listeners. */
public final class LoginExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final String $tag;
    public final ThirdInfo $thirdInfo;
    public final String $type;
    public final LoginEventNotifier this$0;

    public LoginExceptionHandler(String tag, String type, LoginEventNotifier loginEventNotifier, ThirdInfo thirdInfo) {
        super(CoroutineExceptionHandler.Key);
        this.$tag = tag;
        this.$type = type;
        this.this$0 = loginEventNotifier;
        this.$thirdInfo = thirdInfo;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable error) {
        Logger.ErrorLogger.e(StringDecoder.decode("AeopttnNmccIul"), StringDecoder.decode("ti=nirorrohLe drg") + error.getMessage());
        String message = ReflectionUtils.appendErrorMessage("errr=o", new StringBuilder(), error);
        AnalyticsReporter.reportByChannel(-1, this.$tag, message, this.$type);
        // A new MainScope is created for each failure, so the notification is not tied to the
        // scope whose coroutine failed.
        app.core.CoroutineLauncher.launch(CoroutineScopeKt.MainScope(), null, null, new LoginFailureReporter(this.this$0, error, this.$tag, this.$thirdInfo, this.$type, null), 3);
    }
}
