/*
 * Coroutine body bound to a SearchFragment that, in one non-suspending pass, shows the fragment's
 * emptyView and hides its resultsList through ViewUtils. It has no suspension point, so
 * invokeSuspend finishes on its first call and returns Unit; create and invoke only wrap the same
 * owner in a new instance before running it.
 */
package app.home.refresh;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import app.dialog.internal.ViewUtils;

// 显示空视图并隐藏结果列表。
public final class LayoutRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment whose views are toggled; every copy made by create shares it.
     */
    public final SearchFragment owner;

    public LayoutRefreshJob(SearchFragment searchFragment, Continuation<? super LayoutRefreshJob> continuation) {
        super(2, (Continuation) continuation);
        this.owner = searchFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown here, so neither view changes in that case.
        ResultKt.throwOnFailure(result);
        SearchFragment searchFragment = this.owner;
        LinearLayout linearLayout = searchFragment.emptyView;
        if (linearLayout == null) {
            linearLayout = null;
        }
        // Both fields are read when the coroutine runs, so the views assigned at that moment are
        // the ones changed; show runs before hide.
        ViewUtils.show(linearLayout);
        RecyclerView recyclerView = searchFragment.resultsList;
        if (recyclerView == null) {
            recyclerView = null;
        }
        ViewUtils.hide(recyclerView);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LayoutRefreshJob(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The first argument is ignored; the new copy always starts with Unit as its result.
        return ((LayoutRefreshJob) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
