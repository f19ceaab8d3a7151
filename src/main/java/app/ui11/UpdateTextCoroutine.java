package app.ui11;

import app.account.settings.AccountSettingsFragment;
import app.util.log.LogHelper;
import app.core4.Logger;

import android.widget.TextView;

// Logs the cache size and shows it on the settings screen.
public final class UpdateTextCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccountSettingsFragment host;

    /**
     * The arity of 2 passed to super matches invoke's two arguments, the scope and the
     * continuation.
     */
    public UpdateTextCoroutine(AccountSettingsFragment settings, kotlin.coroutines.Continuation<? super UpdateTextCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.host = settings;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each run gets a new instance with the same host, so no state carries over between
        // invocations.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UpdateTextCoroutine(this.host, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTextCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // There is no suspension point after this, so the body finishes in one call and never
        // returns COROUTINE_SUSPENDED.
        kotlin.ResultKt.throwOnFailure(obj);
        Logger logger = Logger.INSTANCE;
        String logTag = AccountSettingsFragment.LOG_TAG;
        app.text.LogChain.appendAndLog(new StringBuilder().append(StringDecoder.StringDecoder.decode("gCea=ateoicTzSlatoetahScezteClhi ")), this.host.cacheSize, logger, logTag);
        TextView textView = this.host.clearCacheButton;
        if (textView == null) {
            textView = null;
        }
        textView.setText(this.host.cacheSize);
        return kotlin.Unit.INSTANCE;
    }
}
