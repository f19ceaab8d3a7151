package net.zalrorix;

import StringDecoder.StringDecoder;

import app.dns4.DnsResolver;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves through OkHttp's Dns.SYSTEM, which throws UnknownHostException when no address is
 * found.
 */
public final class SystemDns implements Dns, DnsResolver {

    @Override
    public final List<InetAddress> lookup(@NonNull String host) throws UnknownHostException {
        return Dns.SYSTEM.lookup(host);
    }

    @Override
    @NonNull
    public final String toString() {
        // Fixed label for this resolver.
        return StringDecoder.decode("DnDsflueta");
    }

}
