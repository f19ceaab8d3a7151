/*
 * A two-argument suspend block that reads the private room theme list from AppResourceUtils and
 * passes it to the view model's getThemes() holder through tc. It does nothing when the list is
 * null or empty. It never suspends, so it has no state field and finishes in a single
 * invokeSuspend call.
 */
package app.upload4;

import com.prirerex.lite.vibe.app.lib_commons.helper.AppResourceUtils;

import java.util.Collection;
import java.util.List;

public final class ResourceListLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PrivateRoomViewModel viewModel;

    public ResourceListLoader(PrivateRoomViewModel viewModel, kotlin.coroutines.Continuation<? super ResourceListLoader> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResourceListLoader(this.viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResourceListLoader) (Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown here before anything is read.
        kotlin.ResultKt.throwOnFailure(result);

        List themes = AppResourceUtils.getPrivateRoomThemes();
        Collection collection = (Collection) themes;
        // Null and empty lists are skipped, so whatever getThemes already holds stays as it is
        // rather than being replaced by nothing.
        if (collection != null && !collection.isEmpty()) {
            this.viewModel.getThemes().tc(themes);
        }
        return kotlin.Unit.INSTANCE;
    }
}
