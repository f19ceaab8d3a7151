/*
 * Records per-call timestamps and sizes reported by OkHttp into a ConnectionStats entry kept in a
 * shared static map keyed by Call. Each callback looks up that entry and does nothing when none
 * exists, so other code must put an entry in timingsByCall before the call starts for anything to
 * be recorded. Each callback writes one or two fields, and callEnd then subtracts pairs of the
 * stored times and logs them when request logging is enabled. Entries are never removed here.
 */
package app.metrics2;

import app.config.ConfigStore;

import StringDecoder.StringDecoder;

import android.os.SystemClock;

import app.compat.AppBootstrap;

import app.dispatch4.FieldAppender;

import app.dispatch7.RpcLog;

import app.net.cache.ConnectionStats;

import app.request2.HttpRequestConfig;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp EventListener that tracks request timing and logs it.
 *
 * Singleton instance that uses a ConcurrentHashMap
 * to look up per-call timing data.
 */
public final class TimingEventListener extends EventListener {

    /**
     * One listener can serve every call because all per-call state lives in the static map rather
     * than in the instance.
     */
    public static final TimingEventListener INSTANCE = new TimingEventListener();

    // Per-call timing
    public static final ConcurrentHashMap<Call, ConnectionStats> timingsByCall = new ConcurrentHashMap<>();

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            // elapsedRealtime returns milliseconds since boot, so every logged difference is in
            // milliseconds even where a field name says nanos.
            stats.requestStartNanos = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void callEnd(final Call call) {
        super.callEnd(call);
        final ConnectionStats stats = timingsByCall.get(call);
        if (stats == null) {
            return;
        }
        stats.requestEndNanos = SystemClock.elapsedRealtime();
        // The errorMessage field receives the HTTP method name, for example "GET".
        stats.errorMessage = call.request().method();
        // routeHost, isRedirect and protocolName are set for this call in connectionAcquired,
        // which also fires when a pooled connection is reused.

        HttpRequestConfig config = ConfigStore.getRequestConfig();
        // The stats are recorded whatever this flag says; only the log line depends on it.
        if (config.loggingEnabled) {
            String tag = StringDecoder.decode("HeLtttetpnRssreevieuqnEt");

            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("d:s n"));
            // Each entry is the difference of two stamps plus a label: dnsStart at 1000 and dnsEnd
            // at 1042 gives 42. If this call skipped DNS, neither field was written for it, so the
            // value comes from whatever the entry already held.
            AppBootstrap.appendLong(sb, stats.dnsEndNanos - stats.dnsStartNanos, " n,:eocntsmc  ");
            // Connect start to connectEnd, because tlsEndNanos is written in connectEnd, so this
            // spans TCP connect plus the TLS handshake.
            AppBootstrap.appendLong(sb, stats.tlsEndNanos - stats.connectStartNanos, " u,:eerqtsms  ");
            // responseEndNanos is stamped in requestBodyEnd and totalBytes in requestHeadersStart,
            // so this spans sending the request.
            AppBootstrap.appendLong(sb, stats.responseEndNanos - stats.totalBytes, " psse, :mrno es");
            // sentBytes is stamped in responseBodyEnd and responseStartNanos in
            // responseHeadersStart, so this spans receiving the response.
            AppBootstrap.appendLong(sb, stats.sentBytes - stats.responseStartNanos, "  ta:r,matatssmndi");
            AppBootstrap.appendLong(sb, stats.sentBytes - stats.totalBytes, " ltoa ,s:tm");
            // The whole call, from callStart to callEnd.
            AppBootstrap.appendLong(sb, stats.requestEndNanos - stats.requestStartNanos, " ct :c,hhsia sme i");
            androidx.compose.runtime.fI.appendFlagAndLabel(sb, stats.isRetried, ",lo:rotpco");
            FieldAppender.appendString(sb, stats.protocolName, ",etrnsn cs:iocenueo i");
            // isEnabled is cleared in connectStart, so false here means this call opened a new
            // connection.
            RpcLog.logInfo(tag, sb.append(stats.isEnabled).append(',').toString());
        }
    }

    @Override
    public void cacheHit(Call call, Response response) {
        super.cacheHit(call, response);
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            // The flag is logged at the start of the label-and-flag entry in callEnd.
            stats.isRetried = true;
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            // Set each time a DNS lookup runs for the call.
            stats.isCached = true;
            stats.dnsStartNanos = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> addresses) {
        super.dnsEnd(call, domainName, addresses);
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            stats.dnsEndNanos = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            stats.isEnabled = false;
            stats.connectStartNanos = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            // connectEndNanos therefore marks the end of the TCP connect, which is also the start
            // of TLS.
            stats.connectEndNanos = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            // tlsStartNanos holds the moment the TLS handshake finished.
            stats.tlsStartNanos = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            stats.tlsEndNanos = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            stats.routeHost = connection.route().socketAddress().getAddress().getHostAddress();
            // True when the route goes through an HTTP or SOCKS proxy.
            stats.isRedirect = connection.route().proxy().type() != Proxy.Type.DIRECT;
            // Protocol's string form is its wire name, such as "h2" or "http/1.1".
            stats.protocolName = String.valueOf(connection.protocol());
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        // Only forwards the event to the base class; no stats change.
        super.requestBodyStart(call);
    }

    @Override
    public void requestBodyEnd(Call call, long bytesWritten) {
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            stats.responseEndNanos = SystemClock.elapsedRealtime();
            // retryCount receives the number of request body bytes written.
            stats.retryCount = bytesWritten;
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            stats.responseStartNanos = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            // durationNanos receives the size of the response headers in bytes.
            stats.durationNanos = response.headers().byteCount();
        }
    }

    @Override
    public void responseBodyEnd(Call call, long totalBytes) {
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            stats.sentBytes = SystemClock.elapsedRealtime();
            // elapsedNanos receives the response body byte count.
            stats.elapsedNanos = totalBytes;
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            stats.totalBytes = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        ConnectionStats stats = timingsByCall.get(call);
        if (stats != null) {
            // bytesRead receives the size of the request headers in bytes.
            stats.bytesRead = request.headers().byteCount();
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        // no-op
    }
}
