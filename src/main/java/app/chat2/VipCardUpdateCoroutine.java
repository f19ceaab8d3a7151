/*
 * Coroutine body that VipCardLoadCoroutine runs on the main dispatcher. It never suspends and has
 * no label field. It binds the cached card into the activity through bindCards with true when a
 * card is present. It then launches a PaySuccessTask on the purchase view model's scope with a
 * string argument, so that task belongs to the view model rather than to this coroutine.
 */
package app.chat2;

import app.upload4.PaySuccessTask;
import app.upload4.PurchaseViewModel;

import app.util8.AppUtils;

import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity;
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel;

/**
 * 卡片非空时调用 {@link VipCardActivity#showCard}，随后在 ViewModel 作用域中启动
 * {@link PurchaseRefreshCoroutine}。
 */
public final class VipCardUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public VipCardUpdateCoroutine(VipCardModel model, VipCardActivity activity,
                           kotlin.coroutines.Continuation<? super VipCardUpdateCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        VipCardActivity activity = this.activity;
        VipCardModel model = this.model;
        // A null model skips binding only; the PaySuccessTask below is launched either way.
        if (model != null) {
            VipCardActivity.bindCards(activity, model, true);
        }
        int cardFlag = VipCardActivity.DEFAULT_INDEX;
        // The view model is read from the activity on every run, not cached in a field.
        PurchaseViewModel vm = activity.getPurchaseViewModel();
        String s = StringDecoder.StringDecoder.decode("");
        // The returned job is not kept, so only the view-model scope can cancel the task; this
        // body returns Unit right after launching.
        app.core.CoroutineLauncher.launch(
                AppUtils.getViewModelScope(vm), null, null,
                new PaySuccessTask(vm, s), 3);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new VipCardUpdateCoroutine(this.model, this.activity,
                (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((VipCardUpdateCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final VipCardModel model;
    public final VipCardActivity activity;
}
