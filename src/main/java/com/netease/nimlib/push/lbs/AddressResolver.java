/*
 * Resolves host names to socket addresses for the LBS connection code, either fully through
 * resolveAddress or, when full resolution is not requested, by building an InetSocketAddress
 * directly. resolveWithTimeout runs either path on a single-thread executor that it discards
 * afterwards, so a slow lookup can be abandoned. The result travels as a ResolveResult holding one
 * chosen socket address plus a pair of address-string lists. No state is shared between calls:
 * each call creates its own executor, lists and Random.
 */
package com.netease.nimlib.push.lbs;

import StringDecoder.StringDecoder;

import android.util.Pair;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.util.CollectionUtils;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AddressResolver {

    /**
     * Immutable holder. When built by resolveAddress, the pair's first list holds at most one IPv4
     * pick and one IPv6 pick, and the second list holds every address the lookup returned,
     * loopback included. The no-resolution path in resolveWithTimeout leaves the pair null.
     */
    public static class ResolveResult {

        private final InetSocketAddress address;
        private final Pair<List<String>, List<String>> hostAddresses;

        public ResolveResult(InetSocketAddress address, Pair<List<String>, List<String>> hostAddresses) {
            this.address = address;
            this.hostAddresses = hostAddresses;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("Dtedsers{i=sAsFRdetrsdvlseluron") + address
                    + StringDecoder.decode(",easltsdAeS lrkvedaucrosdD=") + hostAddresses + '}';
        }

        public InetSocketAddress getAddress() {
            return address;
        }

        public Pair<List<String>, List<String>> getHostAddresses() {
            return hostAddresses;
        }
    }

    /**
     * getByName also performs a lookup when given a host name, so a name whose first address is
     * IPv4 returns true, not only dotted literals. Any lookup failure is logged and reported as
     * false.
     */
    public static boolean isIpv4Address(String address) {
        try {
            return InetAddress.getByName(address) instanceof Inet4Address;
        } catch (Exception e) {
            TaggedLogger.logError(StringDecoder.decode("QnseiUocliuCtcktn"), String.format(StringDecoder.decode("i I4pspI%Vs"), address), e);
            return false;
        }
    }

    /**
     * Same lookup as isIpv4Address. It is true only when the first address returned is IPv6, and
     * false on failure.
     */
    public static boolean isIpv6Address(String address) {
        try {
            return InetAddress.getByName(address) instanceof Inet6Address;
        } catch (Exception e) {
            TaggedLogger.logError(StringDecoder.decode("QnseiUocliuCtcktn"), String.format(StringDecoder.decode("i I6pspI%Vs"), address), e);
            return false;
        }
    }

    /**
     * The InetSocketAddress(String, int) constructor itself attempts a lookup, so both branches
     * can block and both are bounded by the timeout. Returns null on timeout or when the task
     * threw, for example an out-of-range port rejected by the constructor.
     */
    public static ResolveResult resolveWithTimeout(final String host, final int port, long timeout, TimeUnit timeUnit, final boolean resolveHost) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<ResolveResult> future = executor.submit(new Callable<ResolveResult>() {
            @Override
            public ResolveResult call() throws InterruptedException {
                if (resolveHost) {
                    return resolveAddress(host, port);
                } else {
                    return new ResolveResult(new InetSocketAddress(host, port), null);
                }
            }
        });
        try {
            return future.get(timeout, timeUnit);
        } catch (TimeoutException e) {
            TaggedLogger.logDebug(StringDecoder.decode("QnseiUocliuCtcktn"), StringDecoder.decode("D\u5c1d.\u8bd5S\u4efb\u65f6\u89e3..N\u8d85\u6d88\u53d6\u6790\u52a1\uff0c"));
            // cancel(true) interrupts the worker thread, so a blocked lookup is asked to stop
            // rather than left to finish unseen.
            future.cancel(true);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // shutdownNow runs on every exit path, success included, so the per-call executor's
            // thread never outlives the call.
            executor.shutdownNow();
        }
    }

    public static ResolveResult resolveAddress(String host, int port) {
        // result1 receives the random picks and result2 receives every returned address. Both go
        // back through the pair even when empty.
        List<String> result1 = new ArrayList<>();
        List<String> result2 = new ArrayList<>();
        Pair<List<String>, List<String>> hostAddresses = new Pair<>(result1, result2);
        InetSocketAddress address = null;
        // A null or empty host skips the lookup and yields a null address with two empty lists.
        if (host == null || host.isEmpty()) {
            return new ResolveResult(address, hostAddresses);
        }
        try {
            InetAddress[] result = InetAddress.getAllByName(host);
            TaggedLogger.logDebug(StringDecoder.decode("QnseiUocliuCtcktn"), String.format(StringDecoder.decode("rdslssso%As:er %ev de"), host, CollectionUtils.formatList(Arrays.asList(result))));
            List<String> ipv4Addresses = new ArrayList<>();
            List<String> ipv6Addresses = new ArrayList<>();
            for (InetAddress inetAddress : result) {
                result2.add(inetAddress.getHostAddress());
                // Loopback entries are recorded in result2 but never become the socket address or
                // a candidate pick.
                if (!inetAddress.isLoopbackAddress()) {
                    if (address == null) {
                        address = new InetSocketAddress(inetAddress.getHostAddress(), port);
                    }
                    if (inetAddress instanceof Inet6Address) {
                        ipv6Addresses.add(inetAddress.getHostAddress());
                    } else if (inetAddress instanceof Inet4Address) {
                        ipv4Addresses.add(inetAddress.getHostAddress());
                    } else {
                        TaggedLogger.logError(StringDecoder.decode("QnseiUocliuCtcktn"), String.format(StringDecoder.decode("rdkse Ape:ressvld s%soi"), inetAddress));
                    }
                }
            }
            // The IPv4 pick is added before the IPv6 pick, so when both families exist result1 is
            // ordered [IPv4, IPv6].
            if (!ipv4Addresses.isEmpty()) {
                result1.add(ipv4Addresses.get(new Random().nextInt(ipv4Addresses.size())));
            }
            if (!ipv6Addresses.isEmpty()) {
                result1.add(ipv6Addresses.get(new Random().nextInt(ipv6Addresses.size())));
            }
        } catch (Exception e) {
            // When getAllByName throws, nothing has been collected yet, so the returned result has
            // a null address and empty lists.
            TaggedLogger.logError(StringDecoder.decode("QnseiUocliuCtcktn"), String.format(StringDecoder.decode("rdsisec%dxsstvEo lpr o% e:Aense"), host, e), e);
        }
        return new ResolveResult(address, hostAddresses);
    }
}
