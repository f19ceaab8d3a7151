/*
 * Holds a snapshot of a network connection: whether it is up, its NetType, an optional level, and
 * optional metered and restricted flags, all exposed through getters only. Instances cross
 * processes through a hand-written Parcel layout, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. That order is an enabled byte, a presence byte plus
 * code for the type, a presence byte plus int for the level, then one tri-state byte each for
 * metered and restricted.
 */
package com.netease.nimlib.network.info;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import LogWriter.TokenCompleteListener;

import com.netease.nimlib.apm.model.NetType;

import java.io.Serializable;
import java.util.Objects;

/**
 * 当前网络连接状态
 */
public class ConnectionState implements Parcelable, Serializable {

    private final boolean enabled;

    private final NetType networkType;

    private final Integer level;

    private Boolean metered = null;

    private Boolean restricted = null;

    /**
     * The connected argument is stored as enabled; any of the boxed arguments may be null.
     */
    public ConnectionState(boolean connected, NetType networkType, Integer level, Boolean metered, Boolean restricted) {
        this.enabled = connected;
        this.networkType = networkType;
        this.level = level;
        this.metered = metered;
        this.restricted = restricted;
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("NhoC{nwngkraIteeof"));
        sb.append(StringDecoder.decode("itnoCnc=dese"));
        sb.append(enabled).append(StringDecoder.decode(",k ttsaroSuentw="));
        sb.append(networkType);
        sb.append(StringDecoder.decode(",S=tsnaiht nerggl"));
        // level and metered go through TokenCompleteListener helpers together with a further
        // literal, while restricted is appended directly before the closing brace.
        TokenCompleteListener.appendInteger(sb, level, ",aa=bietdleinlptta aVyCdi");
        TokenCompleteListener.appendFlag(sb, metered, ",an irCIeyteb=ntittpaeln");
        sb.append(restricted);
        sb.append('}');
        return sb.toString();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public NetType getNetworkType() {
        return networkType;
    }

    public Integer getLevel() {
        return level;
    }

    public Boolean getMetered() {
        return metered;
    }

    public Boolean getRestricted() {
        return restricted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        // A null type writes only the 0 marker; otherwise a 1 is followed by the NetType code.
        if (this.networkType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.networkType.getCode());
        }
        if (this.level == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.level);
        }
        // nullable flags: 0 = null, 1 = true, 2 = false
        if (this.metered == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) (Objects.equals(this.metered, Boolean.TRUE) ? 1 : 2));
        }
        if (this.restricted == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) (Objects.equals(this.restricted, Boolean.TRUE) ? 1 : 2));
        }
    }

    public static final Creator<ConnectionState> CREATOR = new Creator<ConnectionState>() {
        @Override
        public ConnectionState createFromParcel(Parcel source) {
            return new ConnectionState(source);
        }

        @Override
        public ConnectionState[] newArray(int size) {
            return new ConnectionState[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later read.
     */
    public ConnectionState(Parcel in) {
        this.metered = null;
        this.restricted = null;
        this.enabled = in.readByte() != 0;
        if (in.readByte() == 0) {
            this.networkType = null;
        } else {
            // The type comes back through NetType.fromCode applied to the stored code, not as a
            // serialized object.
            this.networkType = NetType.fromCode(in.readInt());
        }
        if (in.readByte() == 0) {
            this.level = null;
        } else {
            this.level = in.readInt();
        }
        byte tmpMetered = in.readByte();
        this.metered = tmpMetered == 0 ? null : tmpMetered == 1;
        byte tmpRestricted = in.readByte();
        this.restricted = tmpRestricted == 0 ? null : tmpRestricted == 1;
    }
}
