/*
 * Background loop that keeps a ProviderConfigLoader's domain-to-address map current. On its first
 * run it restores a map saved as JSON in private shared preferences. Then, while the loader's
 * scope stays active, it sends one HTTP request listing every configured and route-registered
 * domain, hands the response to the loader, and sleeps for the config's TTL. invokeSuspend is a
 * state machine on label: state 0 does the restore and enters the loop, and state 1 resumes after
 * a delay and goes straight to the loop.
 */
package app.dns2;

import app.config7.RouteConfig;
import app.config7.ServerEndpoint;
import app.device2.JsonUtils;
import app.service2.TaskRunnerProxy;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import StringDecoder.StringDecoder;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Request;

public final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final ProviderConfigLoader holder;
    public final ServerConfig config;

    public RefreshCoroutine(ProviderConfigLoader holder, ServerConfig config,
            kotlin.coroutines.Continuation<? super RefreshCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.holder = holder;
        this.config = config;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RefreshCoroutine(this.holder, this.config, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Loads the cached address map once, then periodically requests addresses
     * for the configured domains while the scope is active.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // Resuming at state 1 skips the restore, so the saved map is read only once per coroutine.
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("c' ' rlsokcauewt f'iei trhonu'tmieo  neoolebevr"));
            }
            kotlin.ResultKt.throwOnFailure(result);
        } else {
            kotlin.ResultKt.throwOnFailure(result);
            ProviderConfigLoader holder = this.holder;
            PrefsHolder prefs = holder.prefs;
            String key = StringDecoder.decode("IpaepMrp");
            Object cached;
            try {
                // Mode 0 opens the preferences privately. A missing entry yields null and leaves
                // the loader's current map in place.
                String json = ((Context) prefs.contextLazy.getValue()).getSharedPreferences(prefs.cacheName, 0)
                        .getString(key, null);
                if (json != null) {
                    cached = JsonUtils.gson.fromJson(json, IpAddressMap.class);
                } else {
                    cached = null;
                }
            } catch (Exception e) {
                kotlin.Lazy logger = LogFacade.INSTANCE.getAppJointLoggerProvider();
                key = StringDecoder.decode("T:agStrpe").concat(key);
                LogFacade.INSTANCE.log(key, kotlin.ExceptionsKt.stackTraceToString(e));
                cached = null;
            }
            IpAddressMap ipMap = (IpAddressMap) cached;
            kotlin.Lazy logger = LogFacade.INSTANCE.getAppJointLoggerProvider();
            StringDecoder.decode("IpaepMrp");
            StringDecoder.decode("iti n");
            Objects.toString(ipMap);
            if (ipMap != null) {
                holder.domains = ipMap;
            }
        }

        long delayMillis;
        do {
            ProviderConfigLoader holder = this.holder;
            // Checked before every request, including right after each delay; once the loader's
            // scope is inactive the coroutine returns Unit.
            if (!CoroutineScopeKt.isActive(holder.scope)) {
                return kotlin.Unit.INSTANCE;
            }
            kotlin.Lazy logger = LogFacade.INSTANCE.getAppJointLoggerProvider();
            StringDecoder.decode("IpaepMrp");
            StringDecoder.decode("uteadtstr pa");
            Iterable<RouteConfig> routes = (Iterable) TaskRunnerProxy.INSTANCE.getConnection().values();
            ArrayList registeredDomains = new ArrayList<>();
            // Routes with a null domain list add nothing, and endpoints with a null domain are
            // skipped.
            for (RouteConfig route : routes) {
                List<ServerEndpoint> endpoints = route.getDomains();
                Object names;
                if (endpoints != null) {
                    ArrayList domainNames = new ArrayList<>();
                    names = domainNames;
                    for (ServerEndpoint endpoint : endpoints) {
                        String domain = endpoint.getDomain();
                        if (domain != null) {
                            domainNames.add(domain);
                        }
                    }
                } else {
                    names = null;
                }
                if (names == null) {
                    names = EmptyList.INSTANCE;
                }
                CollectionsKt.addAll(registeredDomains, (Iterable) names);
            }

            ServerConfig config = this.config;
            // SetsKt.plus returns a set, so a domain that is both configured and registered is
            // sent once, with the configured domains first.
            Iterable requested = SetsKt.plus(config.domains, (Iterable) registeredDomains);
            StringBuilder builder = new StringBuilder();
            // The decoded separator goes only between items, so {a, b} gives a, separator, b, and
            // an empty set gives an empty string.
            for (String domain : (Iterable<String>) requested) {
                if (builder.length() > 0) {
                    builder.append(StringDecoder.decode(","));
                }
                builder.append(domain);
            }
            String domains = builder.toString();
            // path replaces any path already in baseUrl, and appendQueryParameter encodes the
            // domain list and the app id.
            String url = Uri.parse(config.baseUrl).buildUpon().path(StringDecoder.decode("///efid/g/rowvwi/finppsenpaasnis/r"))
                    .appendQueryParameter(StringDecoder.decode("domains"), domains)
                    .appendQueryParameter(StringDecoder.decode("amn"), config.appId).build().toString();
            Request request = new Request.Builder().url(url).build();
            Call call = holder.httpClient.newCall(request);
            try {
                // execute blocks this coroutine's thread until the response arrives. The response
                // and the same domain string then go to handleResponse.
                holder.handleResponse(call.execute(), domains);
            } catch (Exception e) {
                String name = e.getClass().getName();
                String detail = StringDecoder.decode("");
                String message = e.getMessage();
                if (message == null) {
                    message = kotlin.ExceptionsKt.stackTraceToString(e);
                }
                ProviderConfigLoader.publishEvent(name, detail, message, domains);
                kotlin.Lazy errorLogger = LogFacade.INSTANCE.getAppJointLoggerProvider();
                LogFacade.INSTANCE.log(StringDecoder.decode("IpaepMrp"), kotlin.ExceptionsKt.stackTraceToString(e));
            }
            long millisPerSecond = 1000;
            // A ttlSeconds of 3600 gives 3,600,000 ms between requests.
            delayMillis = config.ttlSeconds * millisPerSecond;
            this.label = 1;
        } while (DelayKt.delay(delayMillis, this) != suspended);
        return suspended;
    }
}
