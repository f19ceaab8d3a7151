/*
 * Returns the public request parameters exposed by a PublicParamProvider located through AppJoint.
 * The provider is looked up in AppJoint's instance cache under a fixed decoded key. On a miss, the
 * class registered under the same key is instantiated reflectively and put into the cache, so
 * later calls reuse that instance. If no provider can be obtained, an IllegalStateException is
 * raised and, like any other exception, is logged and answered with status 20001 and the exception
 * message.
 */
package app.jsbridge.command;

import app.bridge4.BridgeFunction;
import app.livecall.MiscUtils;
import app.session6.LogFacade;

import StringDecoder.StringDecoder;

import com.prirerex.lib.appjoint.AppJoint;
import com.prirerex.lib.js_bridge.model.JsResponseBody;

import registry.Registry2;

import java.util.Map;

import kotlin.coroutines.Continuation;

import params.PublicParamProvider;

public final class PublicParamCommand implements BridgeFunction {
    public static final String NAME = "getPublicParam";
    public static final Companion Companion = new Companion();

    @Override
    public final String name() {
        return StringDecoder.decode("gcPaPlbirteaum");
    }

    @Override
    public final Object call(Map<String, ? extends Object> data, Continuation<? super JsResponseBody> continuation) {
        LogFacade business = LogFacade.instance;
        MiscUtils.logMap("ff9010c4d", data, business, "851f8d92e");
            try {
                AppJoint.Companion companion = AppJoint.Companion;
                String key = StringDecoder.decode("_iujaot_p_felptnad_");
                PublicParamProvider provider;
                // Take the cached provider, else create it from the registered class and cache it.
                try {
                    AppJoint appJoint = AppJoint.Holder.INSTANCE;
                    Registry2 cache = appJoint.getInstanceCache();
                    Object instance;
                    // A null instance cache goes straight to creation, and the new provider is
                    // then not stored, so every call builds a fresh one.
                    if (cache != null) {
                        instance = cache.get(PublicParamProvider.class, key);
                    } else {
                        instance = null;
                    }
                    provider = instance instanceof PublicParamProvider ? (PublicParamProvider) instance : null;
                    if (provider == null) {
                        // newInstance needs an accessible no-argument constructor. Failures from
                        // it or from the registry lookup land in the Throwable catch below.
                        Class providerClass = (Class) appJoint.getClassRegistry().get(PublicParamProvider.class, key);
                        Object created;
                        if (providerClass != null) {
                            created = providerClass.newInstance();
                        } else {
                            created = null;
                        }
                        provider = created instanceof PublicParamProvider ? (PublicParamProvider) created : null;
                        if (provider != null) {
                            Registry2 instanceCache = appJoint.getInstanceCache();
                            if (instanceCache != null) {
                                instanceCache.put(PublicParamProvider.class, key, provider);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Lookup failures are swallowed here, with only the stack trace printed, so
                    // they surface through the single null check that follows.
                    e.printStackTrace();
                    provider = null;
                }
                if (provider == null) {
                    // The message names the provider interface by its simple class name, placed
                    // between two decoded fragments.
                    String message = StringDecoder.decode("Nlp ei emd") + PublicParamProvider.class.getSimpleName() + StringDecoder.decode(" caenreift");
                    throw new IllegalStateException(message.toString());
                }
                return bridge.json.ResponseBodies.success(provider.getParams(), null);
            } catch (Exception e) {
                business.e("851f8d92e", "c859615f" + e);
                return bridge.json.ResponseBodies.withStatus(null, 20001, e.getMessage());
            }
    }

    public static final class Companion {
    }
}
