/*
 * Pairs an Android LinkProperties object with the SystemClock.elapsedRealtime moment at which it
 * was taken, and turns a collection of such snapshots into a JSON array for reporting. Each JSON
 * entry lists the DNS servers, the private DNS state on Android 9 and later, any HTTP proxy, and a
 * report time derived from the stored timestamp. Snapshots also cross processes as Parcelables,
 * with the LinkProperties written as a nested Parcelable followed by the timestamp.
 */
package com.netease.nimlib.network.info;

import StringDecoder.StringDecoder;

import android.net.LinkProperties;
import android.net.ProxyInfo;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.util.CollectionUtils;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.Collection;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * LinkProperties capture
 */
public final class LinkPropertiesSnapshot implements Parcelable, Serializable {
    private LinkProperties linkProperties;
    private long timestamp;

    public LinkPropertiesSnapshot(LinkProperties linkProperties) {
        this.linkProperties = linkProperties;
        // Milliseconds since boot, including deep sleep, so the value is unaffected by wall-clock
        // changes; toJsonArray converts it for reporting.
        this.timestamp = SystemClock.elapsedRealtime();
    }

    public LinkProperties getLinkProperties() {
        return linkProperties;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || LinkPropertiesSnapshot.class != o.getClass()) return false;
        LinkPropertiesSnapshot that = (LinkPropertiesSnapshot) o;
        // Two snapshots are equal only when both the capture time and the LinkProperties match;
        // hashCode uses the same two fields.
        return timestamp == that.timestamp &&
                Objects.equals(linkProperties, that.linkProperties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(linkProperties, timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(linkProperties, flags);
        dest.writeLong(timestamp);
    }

    public static final Creator<LinkPropertiesSnapshot> CREATOR = new Creator<LinkPropertiesSnapshot>() {
        @Override
        public LinkPropertiesSnapshot createFromParcel(Parcel source) {
            return new LinkPropertiesSnapshot(source);
        }

        @Override
        public LinkPropertiesSnapshot[] newArray(int size) {
            return new LinkPropertiesSnapshot[size];
        }
    };

    public LinkPropertiesSnapshot(Parcel source) {
        // The order must match writeToParcel: the nested Parcelable first, then the timestamp.
        this.linkProperties = source.readParcelable(LinkProperties.class.getClassLoader());
        this.timestamp = source.readLong();
    }

    public static JSONArray toJsonArray(boolean calibrated, Collection<LinkPropertiesSnapshot> collection) {
        JSONArray result = new JSONArray();
        // A collection that CollectionUtils reports as empty yields an empty array rather than
        // null.
        if (CollectionUtils.isEmpty(collection)) {
            return result;
        }

        for (LinkPropertiesSnapshot linkPropertiesSnapshot : collection) {
            // Null snapshots and snapshots without LinkProperties are skipped, so the result can
            // be shorter than the input.
            if (linkPropertiesSnapshot == null) {
                continue;
            }
            LinkProperties properties = linkPropertiesSnapshot.getLinkProperties();
            if (properties == null) {
                continue;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                JSONArray dns = new JSONArray();
                for (InetAddress address : properties.getDnsServers()) {
                    // InetAddress.toString gives the host name, a slash and the literal address,
                    // with the host part empty when the name is unresolved.
                    dns.put(address.toString());
                }
                jsonObject.put(StringDecoder.decode("DsdAsdeserns"), dns);

                // The private DNS accessors exist only from API 28. The flag is written only when
                // private DNS is active and the server name only when it is non-empty, so an
                // absent key means false or unset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    boolean privateDnsActive = properties.isPrivateDnsActive();
                    if (privateDnsActive) {
                        jsonObject.put(StringDecoder.decode("UtrsnDsPaveei"), true);
                    }
                    String privateDnsServerName = properties.getPrivateDnsServerName();
                    if (!TextUtils.isEmpty(privateDnsServerName)) {
                        jsonObject.put(StringDecoder.decode("PnNtearDersvieemaSrv"), privateDnsServerName);
                    }
                }

                ProxyInfo httpProxy = properties.getHttpProxy();
                if (httpProxy != null) {
                    jsonObject.put(StringDecoder.decode("HytportxP"), httpProxy.toString());
                }

                long tmpTimestamp = linkPropertiesSnapshot.getTimestamp();
                // A non-positive timestamp is reported as 0 instead of being passed to
                // ReportTimeUtil.
                jsonObject.put(StringDecoder.decode("tiem"), tmpTimestamp > 0 ? ReportTimeUtil.toReportTime(calibrated, tmpTimestamp) : 0);
            } catch (Exception e) {
                TaggedLogger.logTrace(StringDecoder.decode("NrsoMrkLeiInepitP"),
                        StringDecoder.decode("NroreoeN oooMJIswrfk .tn nIrt") + e);
            }
            result.put(jsonObject);
        }

        return result;
    }
}
