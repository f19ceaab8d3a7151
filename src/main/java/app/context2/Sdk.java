/*
 * Holds the SDK's global state: the application, the last settings and the registered payment
 * modules. registerModule adds modules without duplicates; init then stores the settings and a
 * non-null application, starts an advertising id lookup when none is cached, resets each module
 * and initializes every gateway in its cache, and registers a lifecycle tracker tagged with the
 * channel id. Modules registered after init are not reset or initialized by it.
 */
package app.context2;

import StringDecoder.StringDecoder;

import app.ads.ActivityLifecycleTracker;
import app.config3.Settings2;
import app.device.AdvertisingIdThread;
import app.device.DeviceInfo2;
import app.device.Logger;
import app.payment.gateway.PaymentGateway;
import app.payment.gateway.PaymentMethod;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * 交易 SDK 的入口。
 */
public final class Sdk {

    public static final Logger.LogTag TAG = new Logger.LogTag(StringDecoder.decode("TranSdk"));

    public static Application application;

    /** The settings the last init was given. */
    public static Settings2 settings;

    /**
     * Kept in registration order; getModules hands out a copy so callers cannot change this list.
     */
    public static final ArrayList<PaymentMethod> modules = new ArrayList<PaymentMethod>();

    public static ArrayList<PaymentMethod> getModules() {
        return new ArrayList<>(Sdk.modules);
    }

    public static void init(Application app, Settings2 settings, String channelId) {

        StringDecoder.decode("<set-?>");
        // Settings are stored before the null check, so they are replaced even when init then
        // throws for a null application.
        Sdk.settings = settings;

        if (app == null) {
            throw new RuntimeException(StringDecoder.decode("aiuc int!iolpa llnps"));
        } else {
            Sdk.application = app;
        }

        Context ctx = app.getApplicationContext();
        // The lookup runs on its own thread and is started only while no advertising id is cached.
        if (TextUtils.isEmpty(DeviceInfo2.advertisingId)) {
            new AdvertisingIdThread(ctx).start();
        }

        for (PaymentMethod module : modules) {

            String message = StringDecoder.decode("sauaorp tdepptr:") + module;
            Logger.logInfo(TAG, message);

            // The module is reset before the gateways in its cache are initialized.
            module.reset();
            Set cache = module.cache.entrySet();

            for (Map.Entry entry : (Set<Map.Entry>) cache) {
                PaymentGateway service = (PaymentGateway) entry.getValue();
                service.init();
            }
        }

        app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(channelId));

    }

    public static void registerModule(PaymentMethod module) {
        // A module already present by equals is skipped, so registering twice keeps one entry.
        if (!modules.contains(module)) modules.add(module);
    }

}
