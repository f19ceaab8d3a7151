/*
 * Generic event record holding user and trace ids, an action, an outcome kept as both a flag and a
 * state code, start and stop times, and a list of extensions of type T. Subclasses supply the
 * extension Creator for parcel reads and the event key. They also fill the rest of the map through
 * the abstract toMap(map), which the public toMap calls after adding the ids.
 * attachCurrentNetworkInfo fills the network type and connect flag, which are neither parcelled
 * nor compared.
 */
package com.netease.nimlib.apm.model;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.network.NetworkState;
import com.netease.nimlib.report.constant.ReportState;
import com.netease.nimlib.util.NetworkUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class BaseEventModel<T extends BaseEventExtension> implements Parcelable, Serializable {

    public static final long PRIORITY_DEFAULT = 0;

    private String userId = null;

    private String traceId;

    private String action = null;

    /**
     * setState and setSucceed keep succeed and state in step; state stays null until one of them
     * is called.
     */
    private boolean succeed = false;
    private Integer state = null;

    private List<T> extension;

    /**
     * Both times default to 0, so an event with neither time set has duration 0 and is not
     * finished.
     */
    private long startTime = 0;
    private long stopTime = 0;

    /**
     * Carried through the parcel but left out of equals and hashCode.
     */
    private boolean isNtpTime = false;

    private NetType netType = NetType.UNKNOWN;
    private Boolean netConnect = null;

    public BaseEventModel() {
    }

    public void attachCurrentNetworkInfo() {
        Context context = SdkContext.getContext();
        netType = NetType.fromCode(NetworkUtils.getNetworkTypeCode(context));
        netConnect = NetworkState.isConnected(context);
    }

    /**
     * Field order must match writeToParcel; the extension list is read with the subclass's
     * getCreator.
     */
    public void readFromParcel(Parcel in) {
        userId = in.readString();
        traceId = in.readString();
        action = in.readString();
        succeed = in.readByte() != 0;
        // readValue pairs with writeValue, so a null state survives the round trip.
        state = (Integer) in.readValue(Integer.class.getClassLoader());
        startTime = in.readLong();
        stopTime = in.readLong();
        extension = in.createTypedArrayList(getCreator());
        isNtpTime = in.readByte() != 0;
    }

    /**
     * Any code other than SUCCESS's sets succeed to false; for example, passing FAILURE's code
     * gives succeed false and keeps that code.
     */
    public void setState(int state) {
        this.state = state;
        this.succeed = state == ReportState.SUCCESS.getCode();
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
        // Only two codes can result here: SUCCESS's for true and FAILURE's for false.
        this.state = succeed ? ReportState.SUCCESS.getCode() : ReportState.FAILURE.getCode();
    }

    public Map<String, Object> toMap() {
        final Map<String, Object> map = new HashMap<>();
        // Ids are added only when non-null; the subclass then fills the same map, and its return
        // value is returned.
        if (getUserId() != null) {
            map.put(StringDecoder.decode("user_id"), getUserId());
        }
        if (getTraceId() != null) {
            map.put(StringDecoder.decode("trci_ade"), getTraceId());
        }
        return toMap(map);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(traceId);
        dest.writeString(action);
        dest.writeByte(succeed ? (byte) 1 : (byte) 0);
        dest.writeValue(state);
        dest.writeLong(startTime);
        dest.writeLong(stopTime);
        dest.writeTypedList(extension);
        dest.writeByte(isNtpTime ? (byte) 1 : (byte) 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseEventModel<?> model = (BaseEventModel<?>) o;
        // netType, netConnect and isNtpTime are ignored, so two events that differ only in those
        // are equal.
        return succeed == model.succeed
                && startTime == model.startTime
                && stopTime == model.stopTime
                && Objects.equals(userId, model.userId)
                && Objects.equals(traceId, model.traceId)
                && Objects.equals(action, model.action)
                && Objects.equals(state, model.state)
                && Objects.equals(extension, model.extension);
    }

    @Override
    public int hashCode() {
        return Objects.hash(
                userId,
                traceId,
                action,
                succeed,
                state,
                extension,
                startTime,
                stopTime
        );
    }

    /**
     * Receives the map that already holds the ids; whatever it returns becomes the result of the
     * public toMap.
     */
    public abstract Map<String, Object> toMap(Map<String, Object> map);

    /**
     * Called from readFromParcel, and so from the Parcel constructor before the subclass's own
     * field initializers have run; it must not depend on subclass instance state.
     */
    public abstract Creator<T> getCreator();

    public abstract String getEventKey();

    /**
     * Builds the base fields from a parcel by calling readFromParcel.
     */
    public BaseEventModel(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return action;
    }

    /**
     * Example: start 1000 and stop 1500 give 500; a stop earlier than the start gives a negative
     * value.
     */
    public long getDuration() {
        return stopTime - startTime;
    }

    public List<T> getExtension() {
        return extension;
    }

    public Boolean getNetConnect() {
        return netConnect;
    }

    public NetType getNetType() {
        return netType;
    }

    public long getPriority() {
        return PRIORITY_DEFAULT;
    }

    public long getStartTime() {
        return startTime;
    }

    public Integer getState() {
        return state;
    }

    public long getStopTime() {
        return stopTime;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Uses a strict comparison: start 1000 and stop 1000 count as not finished.
     */
    public boolean isFinished() {
        return stopTime > startTime;
    }

    public boolean isNtpTime() {
        return isNtpTime;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setExtension(List<T> extension) {
        this.extension = extension;
    }

    public void setNetConnect(Boolean netConnect) {
        this.netConnect = netConnect;
    }

    public void setNetType(NetType netType) {
        this.netType = netType;
    }

    public void setNtpTime(boolean ntpTime) {
        isNtpTime = ntpTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
