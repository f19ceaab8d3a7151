/*
 * Loads the country list cached as JSON in AppDataCache's info directory, parses it, and delivers
 * it through DeliverCountriesJob on the main dispatcher. Step 0 reads and parses the file, then
 * suspends in withContext. Step 1 resumes after delivery and only checks the result for failure.
 * An empty file ends the job without calling the callback. Parse and delivery errors are logged
 * through AppLog.
 */
package app.login2;

import StringDecoder.StringDecoder;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

import com.prirerex.lite.vibe.app.lib_commons.model.Country;

import app.config5.AppDataCache;

import app.core.AppUtils;

import java.util.ArrayList;

import app.device2.JsonUtils;

import app.core4.AppLog;

public final class FetchCountriesJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public int label;

    public final CountryLoader.CountriesCallback callback;

    public final CountryLoader loader;

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        done: {
            Exception e;
            // Step 1: delivery has run; a failed result is caught and logged, and otherwise the
            // job finishes.
            if (label != 0) {
                if (label != 1) {
                    throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
                }
                try {
                    kotlin.ResultKt.throwOnFailure(result);
                    break done;
                } catch (Exception e1) {
                    e = e1;
                }
            } else {
                kotlin.ResultKt.throwOnFailure(result);
                String json;
                // Reads the cached country list from the info directory.
                synchronized (StringDecoder.decode("perao_ehan")) {
                    // Before AppDataCache.init has run, getInfoPath returns its fallback, and the
                    // path is built from that value.
                    json = AppUtils.readFile(AppDataCache.getInfoPath() + StringDecoder.decode("perao_ehan"));
                }
                // Empty content means no cached list, so the job returns without delivering
                // anything.
                if (json.length() == 0) {
                    return kotlin.Unit.INSTANCE;
                }
                try {
                    // Parse failures land in the catch below and are logged.
                    ArrayList countries = JsonUtils.fromJsonList(Country
                            .class, json);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher;
                    // This instance only serves as a template: withContext invokes it, and invoke
                    // creates a copy bound to the real continuation, which is why null is passed
                    // here.
                    DeliverCountriesJob deliverJob = new DeliverCountriesJob(loader, callback, countries, null);
                    // Set before withContext so a suspended delivery resumes at step 1.
                    this.label = 1;
                    if (kotlinx.coroutines.BuildersKt.withContext(mainDispatcher, deliverJob, this) == suspended) {
                        return suspended;
                    }
                    break done;
                } catch (Exception e1) {
                    e = e1;
                }
            }
            AppLog.logException(e);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchCountriesJob) (Object) create((CoroutineScope) p1,
                (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object existing, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchCountriesJob(loader, callback, (kotlin.coroutines.Continuation) completion);
    }

    public FetchCountriesJob(CountryLoader loader, CountryLoader.CountriesCallback callback, kotlin.coroutines.Continuation<? super FetchCountriesJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.loader=loader;this.callback=callback;
    }
}
