/*
 * Records one network observation: a type code, a connectivity flag, the operator name, an
 * elapsedRealtime timestamp and an optional subtype. capture builds an instance from NetworkUtils
 * queries, and a Parcel layout lets instances cross processes. toJson and toJsonArray turn
 * instances into report JSON, with the timestamp converted by ReportTimeUtil. Equality and hashing
 * cover all five fields.
 */
package com.netease.nimlib.network.info;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import LongAppenders.AppBootstrap;

import LogWriter.TokenCompleteListener;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.NetworkUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkStateInfo implements Parcelable, Serializable {

    private final Integer networkType;

    private final Boolean connected;

    private final String carrier;

    private final long timestamp;

    private final Integer subtype;


    public NetworkStateInfo(Integer networkType, Boolean connected, String carrier, long timestamp, Integer subtype) {
        this.networkType = networkType;
        this.connected = connected;
        this.carrier = carrier;
        this.timestamp = timestamp;
        this.subtype = subtype;
    }

    public Integer getNetworkType() {
        return networkType;
    }

    /**
     * A null type code returns a fixed decoded literal without consulting NetworkUtils; otherwise
     * NetworkUtils maps the code to a name.
     */
    public String getNetworkTypeName() {
        if (networkType == null) {
            return StringDecoder.decode("");
        }
        return NetworkUtils.getNetworkTypeName(networkType);
    }

    public String getCarrier() {
        return carrier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The comparison uses getClass, so an instance never equals an instance of a subclass; the
        // class is not final, so subclasses can exist.
        if (o == null || getClass() != o.getClass()) return false;
        NetworkStateInfo that = (NetworkStateInfo) o;
        return timestamp == that.timestamp &&
                Objects.equals(networkType, that.networkType) &&
                Objects.equals(connected, that.connected) &&
                Objects.equals(carrier, that.carrier) &&
                Objects.equals(subtype, that.subtype);
    }

    @Override
    public int hashCode() {
        return Objects.hash(networkType, connected, carrier, timestamp, subtype);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Nryt{eto=fkNMwnepIIo"));
        // The fields go through small appender helpers, each given a value and a further literal;
        // subtype, the last field, is appended directly.
        TokenCompleteListener.appendInteger(sb, networkType, ",esdcnonei tC=");
        TokenCompleteListener.appendFlag(sb, connected, ",rire'ac=r ");
        BuilderAppender.appendQuoted(sb, carrier, '\'', ",dee=eliaspRte lam");
        AppBootstrap.appendLong(sb, timestamp, ",S=tsnaiht nerggl");
        sb.append(subtype);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Integer with its type, so a null type code survives the round trip
        // through readValue.
        dest.writeValue(this.networkType);
        dest.writeByte((byte) (this.connected == Boolean.TRUE ? 1 : 0));
        dest.writeString(this.carrier);
        dest.writeLong(this.timestamp);
        // subtype uses a presence byte: 0 for null, or 1 followed by the int.
        if (subtype == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(subtype);
        }
    }

    public static final Creator<NetworkStateInfo> CREATOR = new Creator<NetworkStateInfo>() {
        @Override
        public NetworkStateInfo createFromParcel(Parcel source) {
            return new NetworkStateInfo(source);
        }

        @Override
        public NetworkStateInfo[] newArray(int size) {
            return new NetworkStateInfo[size];
        }
    };

    /**
     * The fields are read in the order writeToParcel wrote them; any change to one side must be
     * mirrored on the other.
     */
    public NetworkStateInfo(Parcel in) {
        this.networkType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.connected = in.readByte() != 0;
        this.carrier = in.readString();
        this.timestamp = in.readLong();
        if (in.readByte() == 0) {
            subtype = null;
        } else {
            subtype = in.readInt();
        }
    }

    public static NetworkStateInfo capture(Context context, Integer subtype) {
        int networkTypeCode = NetworkUtils.getNetworkTypeCode(context);
        boolean connected = NetworkUtils.hasInternetCapability(context);
        // The operator name is looked up through SdkContext.getContext() rather than the context
        // argument, while the type code and internet capability use the argument.
        String networkOperator = NetworkUtils.getNetworkOperatorName(SdkContext.getContext());
        // Elapsed time since boot is stored here; toJson converts it through ReportTimeUtil rather
        // than reporting it raw.
        long timestamp = SystemClock.elapsedRealtime();
        NetworkStateInfo finish = new NetworkStateInfo(networkTypeCode, connected, networkOperator, timestamp, subtype);
        return finish;
    }

    public JSONObject toJson(boolean calibrated) {
        JSONObject finish = new JSONObject();
        try {
            // org.json drops a key whose value is put as null, so a null type, connected flag or
            // carrier simply leaves that key out.
            finish.put(StringDecoder.decode("tyep"), networkType);
            finish.put(StringDecoder.decode("itencdoCens"), connected);
            finish.put(StringDecoder.decode("carrier"), carrier);
            // A timestamp of 0 or less is reported as 0 rather than converted.
            finish.put(StringDecoder.decode("tiem"), timestamp > 0 ? ReportTimeUtil.toReportTime(calibrated, timestamp) : 0);
            if (subtype != null) {
                finish.put(StringDecoder.decode("srnteSltgginah"), subtype);
            }
        } catch (Exception e) {
            TaggedLogger.logTrace(StringDecoder.decode("NrNfkwtonMIIeo"),
                    StringDecoder.decode("NroreoeN oooMJIswrfk .tn nIrt") + e);
        }
        return finish;
    }

    public static JSONArray toJsonArray(boolean calibrated, Collection<NetworkStateInfo> finish) {
        JSONArray jsonArray = new JSONArray();
        if (CollectionUtils.isEmpty(finish)) {
            return jsonArray;
        }
        // Null entries are skipped, so the array can be shorter than the collection; an empty
        // collection returns an empty array.
        for (NetworkStateInfo onePackage : finish) {
            if (onePackage == null) {
                continue;
            }
            jsonArray.put(onePackage.toJson(calibrated));
        }
        return jsonArray;
    }
}
