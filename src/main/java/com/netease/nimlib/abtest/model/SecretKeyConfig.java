/*
 * Holds an enabled flag, asymmetric and symmetry type codes, and update and expire times. It moves
 * this data between several forms: a two-part key string (the four-argument constructor and
 * getKey), a JSONObject (toJson and fromJson), an Android Parcel and Java serialization. The int
 * codes are turned into AsymmetricType and SymmetryType only when the getters are called. equals
 * and hashCode both cover all five fields.
 */
package com.netease.nimlib.abtest.model;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.asymmetric.AsymmetricType;
import com.netease.nimlib.push.packet.symmetry.SymmetryType;
import com.netease.nimlib.util.DateUtils2;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

public class SecretKeyConfig implements Parcelable, Serializable {

    private boolean enabled = false;

    /**
     * Raw code kept as an int so it can be parceled and written to JSON directly. It stays 0 when
     * no key or JSON value sets it.
     */
    private int asymmetricType = 0;

    private int symmetryType = 0;

    private long updateTime = 0;

    private long expireTime = 0;

    public SecretKeyConfig() {
    }

    /**
     * An empty key, or a part that fails Integer.parseInt, forces enabled to false. A key that
     * splits into anything other than two parts keeps both types at 0 but leaves enabled as
     * passed. If only the second part fails, asymmetricType keeps its parsed value. Both times are
     * stored in every case.
     */
    public SecretKeyConfig(boolean enabled, String key, long updateTime, long expireTime) {
        this.enabled = enabled;
        if (!TextUtils.isEmpty(key)) {
            try {
                // key has the form "<asymmetricType>_<symmetryType>"
                String[] tokens = key.split(StringDecoder.decode("_"));
                if (tokens.length == 2) {
                    asymmetricType = Integer.parseInt(tokens[0]);
                    symmetryType = Integer.parseInt(tokens[1]);
                }
            } catch (Exception e) {
                TaggedLogger.e(StringDecoder.decode("AB5se1tT"), StringDecoder.decode("A  5mrsoy1mtTrrBsySeea"), e);
                this.enabled = false;
            }
        } else {
            this.enabled = false;
        }
        this.updateTime = updateTime;
        this.expireTime = expireTime;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAsymmetricType(int asymmetricType) {
        this.asymmetricType = asymmetricType;
    }

    public void setSymmetryType(int symmetryType) {
        this.symmetryType = symmetryType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public AsymmetricType getAsymmetricType() {
        return AsymmetricType.value(asymmetricType);
    }

    public SymmetryType getSymmetryType() {
        return SymmetryType.value(symmetryType);
    }

    /**
     * Builds the same two-part form the constructor parses. For example, types 1 and 2 give 1, the
     * separator, then 2, which the four-argument constructor reads back as 1 and 2. When isValid
     * is false, the decoded constant is returned instead.
     */
    public String getKey() {
        if (!isValid() ) {
            return StringDecoder.decode("");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(asymmetricType);
        sb.append(StringDecoder.decode("_"));
        sb.append(symmetryType);
        return sb.toString();
    }

    /**
     * True only when enabled is set and the current DateUtils2 time is strictly later than
     * expireTime. With expireTime at its default 0, any positive clock value passes.
     */
    public boolean isValid() {
        return enabled && DateUtils2.currentTimeMillis() > expireTime;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode("A{B5se1tT"));
        sb.append(StringDecoder.decode("enbdea=l"));
        sb.append(enabled);
        sb.append(StringDecoder.decode(",t=raTmsep mciyye"));
        sb.append(asymmetricType);
        sb.append(StringDecoder.decode(",rsyey=e mTympt"));
        sb.append(symmetryType);
        sb.append(StringDecoder.decode(",n etlrIytaervr="));
        sb.append(updateTime);
        sb.append(StringDecoder.decode(",TyrT=erLt "));
        sb.append(expireTime);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Never returns null. Missing keys fall back to false or 0 through the opt getters, and a
     * parse failure is logged and returns the fields set so far, or all defaults if the JSONObject
     * itself could not be built.
     */
    public static SecretKeyConfig fromJson(String json) {
        SecretKeyConfig config = new SecretKeyConfig();
        try {
            JSONObject jsonObject = new JSONObject(json);
            config.setEnabled(jsonObject.optBoolean(StringDecoder.decode("enabled")));
            config.setAsymmetricType(jsonObject.optInt(StringDecoder.decode("aimpcteryysTme")));
            config.setSymmetryType(jsonObject.optInt(StringDecoder.decode("sTtmmeyepryy")));
            config.setUpdateTime(jsonObject.optLong(StringDecoder.decode("reyeavlrtntrI")));
            config.setExpireTime(jsonObject.optLong(StringDecoder.decode("rerTTtLy")));
        } catch (Throwable th) {
            TaggedLogger.e(StringDecoder.decode("AB5se1tT"), StringDecoder.decode("A nj1or=fr m,ee5 Trr sosontsoJB") + json, th);
        }
        return config;
    }

    /**
     * Writes all five fields under the same keys fromJson reads, so the two round-trip.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode("enabled"), enabled);
            jsonObject.put(StringDecoder.decode("aimpcteryysTme"), asymmetricType);
            jsonObject.put(StringDecoder.decode("sTtmmeyepryy"), symmetryType);
            jsonObject.put(StringDecoder.decode("reyeavlrtntrI"), updateTime);
            jsonObject.put(StringDecoder.decode("rerTTtLy"), expireTime);
        } catch (Throwable th) {
            TaggedLogger.e(StringDecoder.decode("AB5se1tT"), StringDecoder.decode("A eTo1s5 trrJonosertB"), th);
        }
        return jsonObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SecretKeyConfig)) return false;
        SecretKeyConfig that = (SecretKeyConfig) o;
        return enabled == that.enabled &&
                asymmetricType == that.asymmetricType &&
                symmetryType == that.symmetryType &&
                updateTime == that.updateTime &&
                expireTime == that.expireTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, asymmetricType, symmetryType, updateTime, expireTime);
    }

    //------------------实现 Parcelable 接口------------------
    public SecretKeyConfig(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Must read in exactly the order writeToParcel writes: a byte flag, two ints, then two longs.
     * Any change to one side must be made on the other as well.
     */
    public void readFromParcel(Parcel in) {
        enabled = in.readByte() != 0;
        asymmetricType = in.readInt();
        symmetryType = in.readInt();
        updateTime = in.readLong();
        expireTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(asymmetricType);
        dest.writeInt(symmetryType);
        dest.writeLong(updateTime);
        dest.writeLong(expireTime);
    }

    /**
     * Parcelable needs this static creator; it rebuilds instances through the Parcel constructor.
     */
    public static final Creator<SecretKeyConfig> CREATOR = new Creator<SecretKeyConfig>() {
        @Override
        public SecretKeyConfig createFromParcel(Parcel source) {
            return new SecretKeyConfig(source);
        }

        @Override
        public SecretKeyConfig[] newArray(int size) {
            return new SecretKeyConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
