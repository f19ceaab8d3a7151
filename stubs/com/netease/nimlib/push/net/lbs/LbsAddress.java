/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.net.lbs;

import android.util.Pair;
import java.net.InetSocketAddress;
import java.util.List;

/** An address of the IM link: host and port, where it came from, and how the connect to it went. */
public class LbsAddress {
    /** Where the address came from. */
    public enum AddressType {
        LBS,
        IP,
        DEFAULT,
        DEFAULT_CACHE,
        BACKUP,
        FALLBACK,
        HIGH_AVAILABLE,
        PRIMARY,
        ROUTE_PRIMARY,
        ROUTE_SECONDARY,
        ERROR;

        /** The type's name, as the login reports record it. */
        public String getTypeName() {
            return name();
        }

        /**
         * The key of this type's address list in an LBS answer (LbsAddressCache): the type's name, as the
         * cache already keys its stored list; no LBS server answers here to tell another.
         */
        public String getKey() {
            return name();
        }
    }

    /** Whether the address is the first choice or a second one. */
    public enum Type {
        PRIMARY,
        SECONDARY
    }

    public String host;
    public int port;
    private AddressType type = AddressType.LBS;
    private InetSocketAddress socketAddress;
    private InetSocketAddress resolvedAddress;
    private Pair<List<String>, List<String>> hostAddresses;
    private long timeout = 30000L;
    private long retryDelay;
    private long resolveTimeout = 5000L;
    private boolean preferred;
    private boolean reused;
    private long startTime;
    private long endTime;
    private int index;
    private String source;

    /** From "host:port" (a missing or bad port is 0). */
    public LbsAddress(String address) {
        String text = address == null ? "" : address.trim();
        int colon = text.lastIndexOf(':');
        if (colon > 0 && text.indexOf(':') == colon) {
            host = text.substring(0, colon);
            try {
                port = Integer.parseInt(text.substring(colon + 1));
            } catch (NumberFormatException e) {
                port = 0;
            }
        } else {
            host = text;
        }
        startTime = System.currentTimeMillis();
    }

    public LbsAddress(String host, int port) {
        this.host = host;
        this.port = port;
        startTime = System.currentTimeMillis();
    }

    public LbsAddress(String address, AddressType type) {
        this(address);
        this.type = type;
    }

    public AddressType getType() {
        return type;
    }

    public AddressType getAddressType() {
        return type;
    }

    public void setType(AddressType type) {
        this.type = type;
    }

    public boolean isHighAvailable() {
        return type == AddressType.HIGH_AVAILABLE;
    }

    public InetSocketAddress getSocketAddress() {
        return socketAddress;
    }

    public void setSocketAddress(InetSocketAddress address) {
        this.socketAddress = address;
    }

    public InetSocketAddress getResolvedAddress() {
        return resolvedAddress;
    }

    public void setResolvedAddress(InetSocketAddress address) {
        this.resolvedAddress = address;
        this.socketAddress = address;
    }

    public void setHostAddresses(Pair<List<String>, List<String>> hostAddresses) {
        this.hostAddresses = hostAddresses;
    }

    public Pair<List<String>, List<String>> getHostAddresses() {
        return hostAddresses;
    }

    /** A host name still has to be looked up before connecting. */
    public boolean shouldResolve() {
        return socketAddress == null && host != null && !host.isEmpty();
    }

    public boolean isUsable() {
        return host != null && !host.isEmpty() && port > 0;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public void setRetryDelay(long retryDelay) {
        this.retryDelay = retryDelay;
    }

    public long getResolveTimeout() {
        return resolveTimeout;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public boolean isReused() {
        return reused;
    }

    public void setReused(boolean reused) {
        this.reused = reused;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return endTime > startTime ? endTime - startTime : 0L;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceName() {
        return source == null ? type.name() : source;
    }

    public String getIpPort() {
        return host + ":" + port;
    }

    public boolean isSameAddress(LbsAddress other) {
        return other != null && port == other.port && host != null && host.equals(other.host);
    }

    public static String toLogString(LbsAddress address) {
        return address == null ? "null" : address.type + " " + address.getIpPort();
    }

    public static String describe(LbsAddress address) {
        return toLogString(address);
    }

    @Override
    public String toString() {
        return toLogString(this);
    }
}
