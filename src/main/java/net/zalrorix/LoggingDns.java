package net.zalrorix;

import app.config.ConfigStore;

import StringDecoder.StringDecoder;

import app.request2.HttpRequestConfig;

import app.probe.ConnectionProbe;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Wraps another Dns and, after a successful lookup, refreshes the connection probe when the
 * request config is secure.
 */
public final class LoggingDns implements Dns {

    @NonNull
    public final Dns delegate;

    public LoggingDns(@NonNull Dns delegate) {
        super();
        this.delegate = delegate;
        StringDecoder.decode("SmezONeitiDfldpS");
    }

    @Override
    public final List<InetAddress> lookup(@NonNull String host) throws UnknownHostException {
        // If the delegate throws, no refresh happens.
        List<InetAddress> result = delegate.lookup(host);
        HttpRequestConfig requestConfig = ConfigStore.config;
        // Config is read on every lookup, so changes apply from the next one.
        if (requestConfig.secure) {
            ((ConnectionProbe) ConnectionProbe.lazyProbe.getValue()).refresh();
        }
        return result;
    }

    @Override
    @NonNull
    public final String toString() {
        // Shows the delegate's label, so the wrapper is invisible in logs.
        return delegate.toString();
    }
}
