/*
 * Coroutine body with three states. Label 0 asks PayRepository.instance for the cached VIP card.
 * Label 1 resumes with that card if the repository call suspended. Label 2 resumes after the UI
 * step. The card, which may be null, is cast to VipCardModel and handed to a
 * VipCardUpdateCoroutine that runs on the main dispatcher through withContext. As a result, the
 * lookup and the UI update run in order inside one coroutine.
 */
package app.chat2;

import app.util7.PayRepository;

import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel;

/**
 * 读取 {@link PayRepository#getCachedVipCard} 的结果，再交给 {@link VipCardUpdateCoroutine} 处理。
 */
public final class VipCardLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public int label;

    public VipCardLoadCoroutine(VipCardActivity activity,
                         kotlin.coroutines.Continuation<? super VipCardLoadCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                PayRepository repo = PayRepository.instance;
                // Set before the repository call, so a suspension resumes in case 1, where the
                // card arrives as the result argument.
                this.label = 1;
                result = repo.getCachedVipCard(this);
                if (result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                // When the repository did not suspend, result already holds the card, and control
                // falls through to the shared code after the switch.
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                break;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                // Label 2 means the main-dispatcher step has already finished. Returning here
                // keeps it from running a second time.
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
        }
        // A null card is passed on unchanged. VipCardUpdateCoroutine then skips binding but still
        // starts its view-model task.
        VipCardModel cached = (VipCardModel) result;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher context = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
        VipCardUpdateCoroutine updateNg = new VipCardUpdateCoroutine(cached, this.activity, null);
        this.label = 2;
        // withContext suspends this coroutine until the update body has run on the main
        // dispatcher.
        if (kotlinx.coroutines.BuildersKt.withContext(context, updateNg, this) == coroutine_suspended) {
            return coroutine_suspended;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new VipCardLoadCoroutine(this.activity, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((VipCardLoadCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final VipCardActivity activity;
}
