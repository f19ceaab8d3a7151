package app.stats4;

import StringDecoder.StringDecoder;

import StringUtils.StringContains;
import StringUtils.StringUtils;

import app.analytics.ConfigBuilder;
import app.context3.AppContext;
import app.device2.NetworkUtil2;
import app.platform.Platform;
import app.reporting2.AppInfoLogger;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Collects one stats event's parameters. Every instance gets an action name, time, network type,
 * random id and app info.
 */
public final class StatsParams implements ConfigBuilder {

    public int timeout;

    /**
     * The sampling percent {@link #send()} stores before it enqueues the event (as
     * {@link #setLogLevel} does); 0, the default, sends the event without one.
     */
    public int retryCount;

    public final HashMap<String, String> params = new HashMap<>();

    public StatsParams(String eventName, Platform target) {
        HashMap<String, String> hashMap = this.params;
        hashMap.put(StringDecoder.decode("atocni"), eventName);
        hashMap.put(StringDecoder.decode("logtime"), String.valueOf(System.currentTimeMillis()));
        String key = StringDecoder.decode("nte");

        String networkType;

        synchronized (AppContext.InstanceHolder.instance) {
            Context context = AppContext.ContextAccessor.getContext();
            networkType = NetworkUtil2.getNetworkType(context);
        }

        hashMap.put(key, networkType);
        // A new UUID per instance, so two events built from the same input still differ.
        hashMap.put(StringDecoder.decode("lgiod_"), UUID.randomUUID().toString());
        String str = StringDecoder.decode("vre");
        Context context2 = AppContext.ContextAccessor.getContext();
        // App info is loaded on first use
        if (StringUtils.isNullOrEmpty(AppInfoLogger.INSTANCE.getVersionName())) {
            AppInfoLogger.INSTANCE.loadVersionInfo(context2);
        }
        hashMap.put(str, AppInfoLogger.INSTANCE.getVersionName());
        String str2 = StringDecoder.decode("vecr");
        Context context3 = AppContext.ContextAccessor.getContext();
        // Only appInfo is checked, so appInfoDetail is taken as loaded whenever appInfo is
        // non-empty.
        if (StringUtils.isNullOrEmpty(AppInfoLogger.INSTANCE.getVersionName())) {
            AppInfoLogger.INSTANCE.loadVersionInfo(context3);
        }
        hashMap.put(str2, AppInfoLogger.INSTANCE.getVersionCode());
        // The platform value is added only when a target is given.
        if (target != null) {
            String value = target.getValue();
            hashMap.put(StringDecoder.decode("fata_ms_ntl"), value);
        }
    }

    /**
     * Stores the level and enqueues the event at once, so this must be the last call on the
     * builder.
     */
    @Override
    public final void setLogLevel(int i) {
        this.params.put(StringDecoder.decode("prcretn_orepet"), String.valueOf(i));
        flush();
    }

    @Override
    public final void flush() {
        StatsManager.Companion.getInstance().enqueueEvent(this.params, this.timeout);
    }

    @Override
    public final ConfigBuilder withParam(String key, String value) {
        String cleaned = StringContains.replace(value, StringDecoder.decode("/\n"), StringDecoder.decode(""), false);
        this.params.put(key, cleaned);
        return this;
    }

    /** {@link #withParam}, under the name the reporters (AnalyticsReporter, ConfigReloadTask) call. */
    public final ConfigBuilder params(String key, String value) {
        return withParam(key, value);
    }

    /** {@link #withParam}, under the name the download scopes' error handler calls. */
    public final ConfigBuilder add(String key, String value) {
        return withParam(key, value);
    }

    /**
     * The closing call of an event that ends with a count (EventBuilder.commit, ConfigReloadTask's
     * registration failure): it stores the count the way {@link #setLogLevel} stores its level and
     * enqueues the event, so it too must be the last call on the builder.
     */
    public final void retryCount(int count) {
        setLogLevel(count);
    }

    /** {@link #withParam}, under the name the login and feature reporters call. */
    public final ConfigBuilder put(String key, String value) {
        return withParam(key, value);
    }

    /** {@link #withParam}, under the name the HTTP metrics interceptor calls. */
    public final ConfigBuilder addParam(String key, String value) {
        return withParam(key, value);
    }

    /** {@link #withParam}, under the name the update dialog calls. */
    public final ConfigBuilder putParam(String key, String value) {
        return withParam(key, value);
    }

    /** {@link #withParam} and {@link #flush} under the names the phone login result calls. */
    public final ConfigBuilder set(String key, String value) {
        return withParam(key, value);
    }

    public final void commit() {
        flush();
    }

    /** {@link #flush} under the name the gift prefetch report calls as its closing call. */
    public final void submit() {
        flush();
    }

    /** Enqueues the event ({@link #flush}), the closing call of the login and update reporters. */
    public final void report() {
        flush();
    }

    /**
     * Enqueues the event; with {@link #retryCount} set, it is stored first the way
     * {@link #setLogLevel} stores its value. Must be the last call on the builder.
     */
    public final void send() {
        if (retryCount != 0) {
            setLogLevel(retryCount);
        } else {
            flush();
        }
    }

    /** {@link #setLogLevel} under the name the download reporter calls: stores value and enqueues. */
    public final void send(int value) {
        setLogLevel(value);
    }

    @Override
    public final ConfigBuilder withTimeout(int i) {
        this.timeout = i;
        return this;
    }

    /**
     * {@link #withTimeout} under the names the reporters call before sending: the value is the
     * flush key the event is enqueued with (1 = flush now, 0 = wait for the batch).
     */
    public final ConfigBuilder setMode(int mode) {
        return withTimeout(mode);
    }

    public final ConfigBuilder setPriority(int priority) {
        return withTimeout(priority);
    }

    public final ConfigBuilder setFlushMode(int flushMode) {
        return withTimeout(flushMode);
    }

    @Override
    public final ConfigBuilder putAll(Map<String, String> map) {
        // A null map is ignored. Keys already present are overwritten by the map's values.
        if (map == null) {
            return this;
        }
        this.params.putAll(map);
        return this;
    }
}
