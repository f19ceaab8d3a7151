/*
 * Resolves host names for OkHttp by combining the platform resolver's answer with addresses held
 * in the domains map of a ProviderConfigLoader. lookup asks InetAddress first, then turns the
 * cached address strings for the host into InetAddress objects, appends them after the system
 * results and drops repeated host addresses. The cache field must be set before lookup is called.
 * Any failure while converting the cached strings is rethrown unchanged through sneakyThrow.
 */
package app.dns2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.text.StringsKt;

import StringDecoder.StringDecoder;


import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.Dns;

public final class HttpDns implements Dns {
    /**
     * Read on every lookup; its domains map is keyed by the exact host string passed in.
     */
    public ProviderConfigLoader cache;

    /**
     * Returns the system resolver's addresses followed by the cached ones, without duplicates.
     */
    @Override
    public final List<InetAddress> lookup(String host) {
        try {
            LinkedList systemResult = new LinkedList<>();
            LinkedList httpResult = new LinkedList<>();
            List systemAddresses;
            try {
                // A failing system lookup, such as an unknown host, yields an empty list so the
                // cached addresses can still answer.
                systemAddresses = kotlin.collections.ArraysKt.toList(InetAddress.getAllByName(host));
            } catch (Throwable e) {
                systemAddresses = EmptyList.INSTANCE;
            }
            systemResult.addAll((Collection) systemAddresses);

            ProviderConfigLoader cache = this.cache;
            IpAddresses cached = (IpAddresses) cache.domains.get(host);
            List httpResultStrs;
            if (cached == null) {
                httpResultStrs = EmptyList.INSTANCE;
            } else {
                httpResultStrs = cached.getIpv4List();
                kotlin.Lazy logger = LogFacade.INSTANCE.getAppJointLoggerProvider();
                StringDecoder.decode("IpaepMrp");
                StringDecoder.decode(" kbes c pauu");
                Objects.toString(httpResultStrs);
                StringDecoder.decode(" i n");
                Objects.toString(cache.domains);
            }

            Iterable ipStrings = (Iterable) httpResultStrs;
            ArrayList httpResultInetAds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ipStrings, 10));
            // Each part of the split string is parsed as a decimal int and narrowed to a byte, so
            // 200 becomes -56, which InetAddress reads back as unsigned 200. A non-numeric part
            // throws NumberFormatException, and a part count other than 4 or 16 makes getByAddress
            // throw.
            for (String ipAdd : (Iterable<String>) ipStrings) {
                String[] separators = {StringDecoder.decode(".")};
                int index = 0;
                List parts = StringsKt.split(ipAdd, separators, false, 0);
                byte[] address = new byte[parts.size()];
                for (Object part : parts) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    address[index] = (byte) Integer.parseInt((String) part);
                    index = nextIndex;
                }
                httpResultInetAds.add(InetAddress.getByAddress(host, address));
            }
            httpResult.addAll(httpResultInetAds);

            // System results come first, so when an address repeats, the resolver's entry is kept
            // and the cached one is dropped. Addresses whose host address is null are never
            // counted as repeats.
            ArrayList merged = (ArrayList) CollectionsKt.plus(systemResult, httpResult);
            LinkedList<InetAddress> results = new LinkedList<>();
            Set seen = new LinkedHashSet<>();
            for (InetAddress inetAddress : (ArrayList<InetAddress>) merged) {
                String hostAddress = inetAddress.getHostAddress();
                if (hostAddress != null && seen.contains(hostAddress)) {
                    continue;
                }
                String newHostAddress = inetAddress.getHostAddress();
                if (newHostAddress != null) {
                    seen.add(newHostAddress);
                }
                results.add(inetAddress);
            }
            return results;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("HttpDns");
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
