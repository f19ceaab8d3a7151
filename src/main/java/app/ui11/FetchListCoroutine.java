/*
 * Loads one page of cases for the case screen as a Kotlin suspend lambda. invoke creates a fresh
 * copy bound to the same activity and runs invokeSuspend, which calls the assets API with the
 * activity's page type and load count. If that call suspends, label 1 makes the resumed run skip
 * the request and go straight to the response. A successful response appends its list to the
 * activity's case list, sets finished when the page is empty and, when loadCount is 1, shows the
 * next case.
 */
package app.ui11;

import app.account.settings.GoodCaseActivity;
import app.api3.AssetsApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.core4.Logger;
import api.gson.ServiceFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import api.ApiResponse;

import java.util.Collection;
import java.util.List;

public final class FetchListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Position in the state machine: 0 before the request, 1 after it has suspended; any other
     * value is rejected when the coroutine resumes.
     */
    public int label;

    public final GoodCaseActivity viewModel;

    public FetchListCoroutine(GoodCaseActivity activity, Continuation<? super FetchListCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start gets its own instance, so label begins at 0 and the request is always issued.
        return (Continuation<Unit>) (Continuation) new FetchListCoroutine(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchListCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        GoodCaseActivity vm = this.viewModel;
        // A label other than 0 or 1 means the coroutine was resumed out of order, so it stops with
        // IllegalStateException.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
        } else {
            // On first entry obj holds the previous result; throwOnFailure rethrows if that result
            // is a failure.
            ResultKt.throwOnFailure(obj);
        }
        try {
            if (label != 0) {
                ResultKt.throwOnFailure(obj);
            } else {
                AssetsApi assetsApi = ServiceFactory.create(AssetsApi.class, true, true);
                String pageType = vm.pageType;
                int pageCount = vm.loadCount;
                // Set before the call so that, if getGoodCase suspends, the resumption enters at
                // the response handling instead of requesting again.
                this.label = 1;
                obj = assetsApi.getGoodCase(pageType, pageCount, this);
                // COROUTINE_SUSPENDED means the response will arrive through a later invokeSuspend
                // call with label 1.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            ApiResponse response = (ApiResponse) obj;
            if (response.isSuccess()) {
                // An empty page marks paging as finished; addAll below still runs and adds
                // nothing.
                if (((List) response.getData()).isEmpty()) {
                    vm.finished = true;
                }
                vm.goodCases.addAll((Collection) response.getData());
                // Only when loadCount is 1 is a case shown right away; otherwise the page only
                // extends the list.
                if (vm.loadCount == 1) {
                    GoodCaseActivity.showNextGoodCase(vm);
                }
            }
        } catch (Exception e) {
            // Failures from the request, the casts or the list update are only logged under the
            // activity's tag; the coroutine still completes with Unit.
            Logger.INSTANCE.d(vm.getLOG_TAG(), e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
