/*
 * Coroutine body that hands an already parsed country list to the callback. FetchCountriesJob runs
 * it with withContext on the main dispatcher, so the callback receives the list there. It has no
 * suspension point, so invokeSuspend always completes in one pass.
 */
package app.login2;

import kotlinx.coroutines.CoroutineScope;

import com.prirerex.lite.vibe.app.lib_commons.model.Country;

import java.util.List;

public final class DeliverCountriesJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final CountryLoader loader;

    public final List<Country> countries;

    public final CountryLoader.CountriesCallback callback;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before the callback is touched.
        kotlin.ResultKt.throwOnFailure(result);
        CountryLoader.CountriesCallback callback = this.callback;
        // A null callback drops the list, and the job still completes with Unit.
        if (callback != null) {
            callback.onCountriesLoaded(countries);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke builds a fresh copy bound to the given continuation and runs it at once, as usual
        // for a two-argument suspend lambda.
        return ((DeliverCountriesJob) (Object) create((CoroutineScope) p1,
                (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object existing, kotlin.coroutines.Continuation<?> completion) {
        // Copies the captured loader, callback and list into the new instance; the existing
        // argument is ignored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeliverCountriesJob(loader, callback, countries, (kotlin.coroutines.Continuation) completion);
    }

    public DeliverCountriesJob(CountryLoader loader, CountryLoader.CountriesCallback callback, List<Country> countries, kotlin.coroutines.Continuation<? super DeliverCountriesJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.loader=loader;this.callback=callback;this.countries=countries;
    }
}
