/*
 * Coroutine body for start-up list loading, gated by a stored boolean preference. When the flag is
 * unset it sets the flag and calls GuideType.loadList(1, true). Once the flag is set, later runs
 * call GuideType.reloadList for lists 1, 2 and 3, in that order. create builds a fresh instance
 * for each launch, and invoke runs it with Unit.
 */
package app.call.message;

import app.prefs3.AppPrefs;
import StringDecoder.StringDecoder;

public final class FirstRunInit extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // The scope value is ignored; arity 2 matches the two-argument Function2 form.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FirstRunInit(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FirstRunInit) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The flag is written before loadList runs, so even if loading throws, the next run takes
        // the reload branch.
        if (!AppPrefs.getPrefs().getBoolean(StringDecoder.decode("fql_ftoewtusrrsolei_"), false)) {
            AppPrefs.getPrefs().putBoolean(StringDecoder.decode("fql_ftoewtusrrsolei_"), true);
            GuideType.loadList(1, true);
        } else {
            GuideType.reloadList(1);
            GuideType.reloadList(2);
            GuideType.reloadList(3);
        }
        return kotlin.Unit.INSTANCE;
    }

    // Not meant to be called; always throws.
    public FirstRunInit() {
        super(0);
        if (true) {
            throw null;
        }
    }

    public FirstRunInit(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
