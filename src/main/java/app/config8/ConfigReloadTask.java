/*
 * Restores saved configuration from the store into ConfigManager and marks it ready. It then
 * either refreshes and schedules repeats, or registers a content observer, depending on
 * EnvironmentCheck. Stored JSON replaces the config map under ConfigManager.lock. The ready flag
 * and condition are set whether or not anything was restored, so readers waiting on readyCondition
 * are released even when nothing was saved. The refresh branch also registers a network callback
 * at most once per process through NetworkMonitor's static flag.
 */
package app.config8;

import kotlin.Lazy;

import kotlin.Unit;

import StringUtils.StringUtils;

import StringDecoder.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Handler;

import app.analytics.ConfigBuilder;
import app.analytics.Logger;
import app.config9.CloudConfig;
import app.device2.MmkvStore;
import app.platform.Registry2;
import app.runtime.ApplicationIdentity;
import app.runtime.EnvironmentCheck;
import app.runtime.NetworkMonitor;
import app.stats4.StatsParams;

import com.prirerex.lib.cloudconfig.core.ConfigManager;
import com.google.gson.JsonElement;

import java.util.Map;

public final class ConfigReloadTask implements Runnable {
    public final CloudConfig host;

    public ConfigReloadTask(CloudConfig cloudConfig) {
        this.host = cloudConfig;
    }

    @Override
    public final void run() {
        MmkvStore store = ApplicationIdentity.instance;
        String storedJson = store.getString(StringDecoder.decode("loilgdan_c_uococlf"), StringDecoder.decode(""));
        // A null or blank stored string leaves the current configs as they are.
        if (storedJson != null && !StringUtils.isBlank(storedJson)) {
            Map<String, Map<String, JsonElement>> configs = ConfigManager.parseConfig(storedJson);
            // A null or empty parse result is ignored, so it cannot clear configs that are already
            // loaded.
            if (configs != null && (!configs.isEmpty())) {
                // Clearing and refilling under the lock keeps other holders of the lock from
                // seeing a half-replaced map. entries is emptied alongside, and the max version is
                // recomputed from the new contents.
                synchronized (ConfigManager.lock) {
                    ConfigManager.configs.clear();
                    ConfigManager.configs.putAll(configs);
                    ConfigManager.entries.clear();
                    ConfigManager.computeMaxVersion();
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        String storedValue = store.getString(StringDecoder.decode("seinutgra"), StringDecoder.decode(""));
        // lastJson is overwritten only when a non-blank value was stored.
        if (storedValue != null && !StringUtils.isBlank(storedValue)) {
            ConfigManager.lastJson = storedValue;
        }
        // The ready signal comes after the restore attempt so that readers see the restored
        // configs, not an empty map.
        ConfigManager.ready = true;
        ConfigManager.readyCondition.open();
        boolean packageAvailable = EnvironmentCheck.instance.checkPackage();
        if (packageAvailable) {
            // One refresh runs immediately; the periodic schedule below adds the repeats.
            ConfigManager.refresh();
            ConfigRefreshTask refreshTask = new ConfigRefreshTask();
            long intervalSek = this.host.ttlSeconds;
            refreshTask.intervalSeconds = intervalSek;
            Handler handler = ConfigRefreshTask.handler;
            // A TTL of zero or less disables periodic refresh and logs an error. With ttlSeconds
            // 600, the first repeat is posted 600000 ms later, and ConfigRefreshTask then
            // reschedules itself.
            if (intervalSek <= 0) {
                handler.removeCallbacks(refreshTask);
                Logger logger = SharedLogging.getSharedLogger();
                if (logger != null) {
                    logger.e(StringDecoder.decode("TkieaTmsr"), StringDecoder.decode("iIs<vn a 0etn'S drnna=eoctcl"));
                }
            } else {
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, intervalSek * 1000);
            }
            try {
                // Register the network callback only once
                if (!NetworkMonitor.registered) {
                    // The flag is set before the attempt, so a registration that throws is not
                    // tried again.
                    NetworkMonitor.registered = true;
                    Lazy context = NetworkMonitor.context;
                    // Registration happens only when the lazy context is an Application; otherwise
                    // the flag stays set and no callback is registered.
                    if ((Context) context.getValue() instanceof Application) {
                        Context value = (Context) context.getValue();
                        if (value == null) {
                            // These NullPointerExceptions are caught by the surrounding catch, so
                            // a missing context or service silently skips registration.
                            throw new NullPointerException(StringDecoder.decode("nnaotr.tc nyipu o di sudla ppnclpl nitaonat neo.taAlnocebp-l"));
                        }
                        Object systemService = ((Application) value).getSystemService(StringDecoder.decode("cvcnneiyttoi"));
                        if (systemService == null) {
                            throw new NullPointerException(StringDecoder.decode("nnaotr.iac nyinylb p.cgot nvucuotlteCnelorodMsnantna  ae tnlndi te-e"));
                        }
                        ((ConnectivityManager) systemService)
                                .registerNetworkCallback(new NetworkRequest.Builder().build(), NetworkMonitor.networkCallback);
                    }
                }
            } catch (Exception exception) {
            }
        } else {
            try {
                // The true argument also reports changes to URIs below the lazily resolved content
                // URI.
                this.host.context.getContentResolver().registerContentObserver((Uri) EnvironmentCheck.contentUri.getValue(), true, ConfigManager.contentObserver);
            } catch (Exception e) {
                String message = e.getMessage();
                // A null exception message is replaced by a decoded default so the stats parameter
                // is never null.
                String reason = message == null ? StringDecoder.decode("") : message;
                Lazy registry = Registry2.lazyRegistry;
                ConfigBuilder event = Registry2.getService(StringDecoder.decode("cecoieg_fri_grretoor_rsn"));
                // The object from Registry2.getService is cast to StatsParams. A different type
                // throws ClassCastException here, inside the catch block, so it escapes run().
                StatsParams statsParams = (StatsParams) event;
                statsParams.params(StringDecoder.decode("raoens"), reason);
                statsParams.retryCount(ConfigManager.host.retryCount);
            }
        }
    }
}
