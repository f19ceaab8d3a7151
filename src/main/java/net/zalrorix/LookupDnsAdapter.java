package net.zalrorix;

import StringDecoder.StringDecoder;

import app.api2.HostResolver;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Exposes a HostResolver as an OkHttp Dns; results and UnknownHostException pass straight through.
 */
public final class LookupDnsAdapter implements Dns {

    @NonNull
    public final HostResolver resolver;

    public LookupDnsAdapter(@NonNull HostResolver resolver) {
        super();
        this.resolver = resolver;
    }


    @Override
    public final List<InetAddress> lookup(String host) throws UnknownHostException {
        return resolver.lookup(host);
    }

    @Override
    @NonNull
    public final String toString() {
        // Fixed label, independent of the wrapped resolver.
        return StringDecoder.decode("CsutDmsno");
    }


}
