/*
 * Fetches the app config and takes the country list from its lazy-load national-code section. When
 * that section is missing, the response fails, or an exception is thrown, it falls back to
 * CountryLoader's cached file. It uses the same two-step state machine: step 0 issues the request
 * and may suspend, and step 1 resumes with the result. On success the fresh list goes to the
 * callback, and its JSON form, when not empty, is posted as a DispatchTask through ThreadPoster.
 */
package app.login2;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.CoroutineScope;

import android.text.TextUtils;

import app.api3.AppConfigApi;

import com.prirerex.lite.vibe.app.lib_commons.model.AppConfigModel;
import com.prirerex.lite.vibe.app.lib_commons.model.Country;
import com.prirerex.lite.vibe.app.lib_commons.model.LazyLoad;
import com.prirerex.lite.vibe.app.lib_commons.model.NationalCode;

import app.concurrent.ThreadPoster;

import app.dispatch3.DispatchTask;

import java.util.List;

import app.device2.JsonUtils;

import api.ApiResponse;

import api.gson.ServiceFactory;

public final class FetchAppConfigJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * 0 before the request, 1 while awaiting the config response.
     */
    public int label;

    public final CountryLoader.CountriesCallback callback;

    public final CountryLoader loader;

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Copied to locals so every fallback call uses the same loader and callback.
        CountryLoader.CountriesCallback callback = this.callback;
        CountryLoader loader = this.loader;
        done: {
            Throwable e;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                    }
                    try {
                        kotlin.ResultKt.throwOnFailure(result);
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                } else {
                    // Outside the try, so a failed result on first entry propagates instead of
                    // triggering the fallback.
                    kotlin.ResultKt.throwOnFailure(result);
                    try {
                        AppConfigApi api = ServiceFactory.create(AppConfigApi.class, true, true);
                        // Set before the call so a suspended request resumes at step 1.
                        this.label = 1;
                        result = api.getAppConfig(StringDecoder.decode("ligno"), this);
                        if (result == suspended) {
                            return suspended;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        break failed;
                    }
                }
                try {
                    ApiResponse response = (ApiResponse) result;
                    if (response.isSuccess()) {
                        // A missing lazy-load section or a missing national code both fall back to
                        // the cached list and return at once. A null data payload throws inside
                        // this try and so also ends in the fallback.
                        LazyLoad config = ((AppConfigModel) response.getData()).getLazyLoad();
                        if (config == null) {
                            CountryLoader.loadCountries(loader,callback);
                            return kotlin.Unit.INSTANCE;
                        }
                        NationalCode nc = config.getNationalCode();
                        if (nc == null) {
                            CountryLoader.loadCountries(loader,callback);
                            return kotlin.Unit.INSTANCE;
                        }
                        List<Country> countries = nc.getCountries();
                        // The fresh list is delivered before it is serialised; a null callback
                        // skips delivery, but the list is still posted.
                        if (callback != null) {
                            callback.onCountriesLoaded(countries);
                        }
                        String json = JsonUtils.toJson(countries);
                        // Empty JSON is not posted.
                        if (TextUtils.isEmpty(json)) {
                            break done;
                        }
                        ThreadPoster.instance.post(new DispatchTask(json, 2), 1);
                        break done;
                    }
                    // A non-success response also falls back to the cached list.
                    CountryLoader.loadCountries(loader,callback);
                    break done;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            // The exception is printed, then the cache fallback runs, so the callback can still
            // receive a list.
            e.printStackTrace();
            CountryLoader.loadCountries(loader,callback);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchAppConfigJob) (Object) create((CoroutineScope) p1,
                (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object existing, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchAppConfigJob(loader, callback, (kotlin.coroutines.Continuation) completion);
    }

    public FetchAppConfigJob(CountryLoader loader, CountryLoader.CountriesCallback callback, kotlin.coroutines.Continuation<? super FetchAppConfigJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.loader=loader;this.callback=callback;
    }
}
