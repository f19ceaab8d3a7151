package app.ui11;

import app.account.settings.AccountSettingsFragment;

/**
 * The settings screen's cache clear, under the name its clear-cache button (ClickDispatcher case 0)
 * launches it by on the IO dispatcher: runs the screen's cache job (CacheClearJob: delete the internal
 * and mounted external cache, then re-measure and show the size). Written in the package's coroutine
 * body pattern (UpdateTextCoroutine); label 1 is the resume after the job suspends.
 */
public final class LiveDataObserver extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccountSettingsFragment host;
    public int label;

    public LiveDataObserver(AccountSettingsFragment settings, kotlin.coroutines.Continuation<? super LiveDataObserver> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.host = settings;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LiveDataObserver(this.host, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LiveDataObserver) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                this.label = 1;
                if (CacheClearJobKt.clearCacheJob(this.host, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }
}
