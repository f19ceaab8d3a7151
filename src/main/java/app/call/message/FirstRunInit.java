package app.call.message;

import app.prefs3.AppPrefs;
import strings.StringDecoder;

public final class FirstRunInit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final kotlin.coroutines.Continuation<JBq.FA> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<JBq.FA>) (kotlin.coroutines.Continuation) new FirstRunInit(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FirstRunInit) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        JBq.tg.h1(obj);
        // The flag is written before loadList runs, so the first-run load happens at most once
        // even if it fails. Later runs reload lists 1, 2 and 3.
        if (!AppPrefs.getPrefs().getBoolean(StringDecoder.decode("fql_ftoewtusrrsolei_"), false)) {
            AppPrefs.getPrefs().putBoolean(StringDecoder.decode("fql_ftoewtusrrsolei_"), true);
            GuideType.loadList(1, true);
        } else {
            GuideType.reloadList(1);
            GuideType.reloadList(2);
            GuideType.reloadList(3);
        }
        return JBq.FA.h1;
    }

    // Not meant to be called; always throws.
    public FirstRunInit() {
        if (true) {
            throw null;
        }
        super(0);
    }

    public FirstRunInit(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
