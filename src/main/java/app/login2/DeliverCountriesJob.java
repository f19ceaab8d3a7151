package app.login2;

import kotlinx.coroutines.CoroutineScope;

import com.prirerex.lite.vibe.app.lib_commons.model.Country;

import java.util.List;

/**
 * Coroutine body that passes an already parsed country list to the callback.
 */
public final class DeliverCountriesJob extends JMr.mu implements J4B.Dz_2 {

    public final CountryLoader loader;

    public final List<Country> countries;

    public final CountryLoader.CountriesCallback callback;

    @Override
    public final Object invokeSuspend(Object result) {
        JBq.tg.h1(result);
        CountryLoader.CountriesCallback callback = this.callback;
        // A null callback is allowed; the list is then dropped.
        if (callback != null) {
            callback.onCountriesLoaded(countries);
        }
        return JBq.FA.h1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance for each invocation, so state from an earlier run is never
        // reused.
        return ((DeliverCountriesJob) (Object) create((CoroutineScope) p1,
                (JNK.jf_2) p2)).invokeSuspend(JBq.FA.h1);
    }

    @Override
    public final JNK.jf_2<JBq.FA> create(Object existing, JNK.jf_2<?> completion) {
        // Copies the captured loader, callback and list into a new instance bound to the given
        // completion.
        return (JNK.jf_2<JBq.FA>) (JNK.jf_2) new DeliverCountriesJob(loader, callback, countries, (JNK.jf_2) completion);
    }

    public DeliverCountriesJob(CountryLoader loader, CountryLoader.CountriesCallback callback, List<Country> countries, JNK.jf_2<? super DeliverCountriesJob> continuation) {
        super(2, (JNK.jf_2) continuation);
        this.loader=loader;this.callback=callback;this.countries=countries;
    }
}
