/*
 * Builds the shared network and app-context part of monitoring events, which subclasses extend. On
 * construction it captures snapshots of recent foreground history, network states, link properties
 * and binder-death events. attachCurrentNetworkInfo then fills in the live network fields. The
 * data leaves in three ways: toMap for reporting, getBaseContext for the nested context object,
 * and writeToParcel/readFromParcel for moving between processes, where both methods must keep the
 * same field order. equals, hashCode and isSame compare instances, with isSame ignoring link
 * properties.
 */
package com.netease.nimlib.apm.model;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.apm.util.ForegroundJson;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.app.timing.TimingInfo;
import com.netease.nimlib.ipc.binder.BinderDeadEvents;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.network.LinkPropertiesManager;
import com.netease.nimlib.network.NetworkState;
import com.netease.nimlib.network.NetworkStateManager;
import com.netease.nimlib.network.info.LinkPropertiesSnapshot;
import com.netease.nimlib.network.info.NetworkStateInfo;
import com.netease.nimlib.report.time.ReportTimeUtil;
import com.netease.nimlib.util.CollectionUtils;
import com.netease.nimlib.util.CommonUtils;
import com.netease.nimlib.util.NetworkUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseEventExtension implements Parcelable, Serializable {

    private static final String TAG = "BaseEventExtension";

    public static final String KEY_NET_TYPE = "net_type";
    public static final String KEY_NET_CONNECT = "net_connect";
    public static final String KEY_NET_VALIDATED = "net_validated";
    public static final String KEY_NET_INTERNET = "net_internet";
    public static final String KEY_DETECT_TASK_ID = "detect_task_id";

    public static final String KEY_BASE_CONTEXT = "base_context";
    public static final String KEY_BASE_CONTEXT_FOREBACKGROUND = "forebackground";
    public static final String KEY_BASE_CONTEXT_FOREBACKGROUND_FOREGROUND = "foreground";
    public static final String KEY_BASE_CONTEXT_FOREBACKGROUND_TIME = "time";
    public static final String KEY_BASE_CONTEXT_NETWORK_INFOS = "network_infos";
    public static final String KEY_BASE_CONTEXT_LINK_PROPERTIES = "link_properties";
    public static final String KEY_BASE_CONTEXT_UI_BINDER_DEAD_EVENTS = "ui_binder_dead_events";
    public static final String KEY_BASE_CONTEXT_PUSH_BINDER_DEAD_EVENTS = "push_binder_dead_events";

    /**
     * Stays UNKNOWN, and the three Boolean fields stay null, until attachCurrentNetworkInfo runs
     * or a parcel is read.
     */
    private NetType netType = NetType.UNKNOWN;

    private Boolean netConnect = null;

    private Boolean netCapabilityValidated = null;

    private Boolean netCapabilityInternet = null;

    private String detectTaskId = null;
    /**
     * These snapshot fields are filled as each instance is created, before the constructor body
     * runs, so every event carries the context as it was at creation time.
     */
    private List<TimingInfo> contextRecentForebackgroundHistory = AppForegroundWatcherCompat.getRecentHistory(ReportTimeUtil.isNtpTimeAvailable());
    private List<NetworkStateInfo> contextNetworkInfos = NetworkStateManager.getInstance().getNetworkInfos();
    private List<LinkPropertiesSnapshot> recentLinkProperties = LinkPropertiesManager.getInstance().getLinkProperties();
    private JSONArray contextUiBinderDeadEvents = BinderDeadEvents.getUiBinderDeadEvents();
    private JSONArray contextPushBinderDeadEvents = BinderDeadEvents.getPushBinderDeadEvents();

    public BaseEventExtension() {
    }

    /**
     * Replaces the four network fields with live values from the SDK context; detectTaskId is left
     * untouched.
     */
    public void attachCurrentNetworkInfo() {
        Context context = SdkContext.getContext();
        netType = NetType.fromCode(NetworkUtils.getNetworkTypeCode(context));
        netConnect = NetworkState.isConnected(context);
        netCapabilityValidated = NetworkState.isValidated();
        netCapabilityInternet = NetworkState.hasInternet();
    }

    /**
     * Each section is added only when its source is non-null, so a partly filled object is
     * possible. If a put throws, the error is logged and whatever was added so far is returned,
     * never null.
     */
    public JSONObject getBaseContext() {
        JSONObject context = new JSONObject();
        try {
            if (contextRecentForebackgroundHistory != null) {
                context.put(StringDecoder.decode("fgenrcakuroobd"), ForegroundJson.toJsonArray(contextRecentForebackgroundHistory));
            }
            if (contextNetworkInfos != null) {
                // NTP availability is read when the object is built, not when the snapshot was
                // taken, and is passed to the serializer.
                boolean isTimeAvailable = ReportTimeUtil.isNtpTimeAvailable();
                context.put(StringDecoder.decode("nioeofsw_ktnr"), NetworkStateInfo.toJsonArray(isTimeAvailable, contextNetworkInfos));
            }
            if (recentLinkProperties != null) {
                boolean isTimeAvailable = ReportTimeUtil.isNtpTimeAvailable();
                context.put(StringDecoder.decode("lpntrkseipre_io"),
                        LinkPropertiesSnapshot.toJsonArray(isTimeAvailable, this.recentLinkProperties));
            }
            if (contextUiBinderDeadEvents != null) {
                context.put(StringDecoder.decode("urvid_abeeseed_tdnn_i"), contextUiBinderDeadEvents);
            }
            if (contextPushBinderDeadEvents != null) {
                context.put(StringDecoder.decode("pd_s_nnvieruddb_eastehe"), contextPushBinderDeadEvents);
            }
        } catch (Exception e) {
            TaggedLogger.logTrace(StringDecoder.decode("BtonnxestevEnsaeEi"), StringDecoder.decode("Bton E rEs eirnJstaoeenx.rveoston") + e);
        }
        return context;
    }

    /**
     * Must read in exactly the order writeToParcel writes, or every later field is misread.
     */
    public void readFromParcel(Parcel in) {
        netType = NetType.fromValue(in.readInt());
        // Written as a single byte, so a null netConnect before parceling comes back as false.
        netConnect = in.readByte() > 0;
        netCapabilityValidated = (Boolean) in.readValue(Boolean.class.getClassLoader());
        netCapabilityInternet = (Boolean) in.readValue(Boolean.class.getClassLoader());
        detectTaskId = in.readString();
        // Android returns null here when a null list was written, so null snapshots survive the
        // round trip.
        contextRecentForebackgroundHistory = in.createTypedArrayList(TimingInfo.CREATOR);
        contextNetworkInfos = in.createTypedArrayList(NetworkStateInfo.CREATOR);
        recentLinkProperties = in.createTypedArrayList(LinkPropertiesSnapshot.CREATOR);
        String uiBinderDeadEventsStr = in.readString();
        String pushBinderDeadEventsStr = in.readString();
        // An empty string leaves the JSON array field at the value captured at construction. A
        // malformed string is logged, and any array parsed before it is kept.
        try {
            if (CommonUtils.isNotEmpty((CharSequence) uiBinderDeadEventsStr)) {
                contextUiBinderDeadEvents = new JSONArray(uiBinderDeadEventsStr);
            }
            if (CommonUtils.isNotEmpty((CharSequence) pushBinderDeadEventsStr)) {
                contextPushBinderDeadEvents = new JSONArray(pushBinderDeadEventsStr);
            }
        } catch (Exception e) {
            TaggedLogger.logError(StringDecoder.decode("BtonnxestevEnsaeEi"), StringDecoder.decode("rd fceba e.eeplnnreemdd avf lr e oti driasda"), e);
        }
    }

    /**
     * Null fields are left out of the map rather than stored as null. The base context is rebuilt
     * on every call.
     */
    public Map<String, Object> toMap() {
        final Map<String, Object> map = new HashMap<>();
        if (netType != null) {
            map.put(StringDecoder.decode("ne_pytet"), netType.getCode());
        }
        if (netConnect != null) {
            map.put(StringDecoder.decode("nenont_tcce"), netConnect);
        }
        if (netCapabilityValidated != null) {
            map.put(StringDecoder.decode("ndveetd_iltaa"), netCapabilityValidated);
        }
        if (netCapabilityInternet != null) {
            map.put(StringDecoder.decode("nrn_tieteten"), netCapabilityInternet);
        }
        if (detectTaskId != null) {
            map.put(StringDecoder.decode("daeis_tt_tekcd"), detectTaskId);
        }
        final JSONObject baseCtx = getBaseContext();
        if (baseCtx != null) {
            map.put(StringDecoder.decode("btces_ntxoae"), baseCtx);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null netType is sent as UNKNOWN, so the receiver never sees null there.
        NetType net = netType == null ? NetType.UNKNOWN : netType;
        dest.writeInt(net.getCode());
        // Only TRUE gives 1; both FALSE and null give 0.
        dest.writeByte(Boolean.TRUE.equals(netConnect) ? (byte) 1 : (byte) 0);
        dest.writeValue(netCapabilityValidated);
        dest.writeValue(netCapabilityInternet);
        dest.writeString(detectTaskId);
        dest.writeTypedList(contextRecentForebackgroundHistory);
        dest.writeTypedList(contextNetworkInfos);
        dest.writeTypedList(recentLinkProperties);
        // JSON arrays cross the parcel as text and are parsed back in readFromParcel.
        dest.writeString(contextUiBinderDeadEvents == null ? StringDecoder.decode("") : contextUiBinderDeadEvents.toString());
        dest.writeString(contextPushBinderDeadEvents == null ? StringDecoder.decode("") : contextPushBinderDeadEvents.toString());
    }

    /**
     * Requires the exact same runtime class. netCapabilityValidated and netCapabilityInternet are
     * not compared, so two events differing only in those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseEventExtension that = (BaseEventExtension) o;
        return !(!Objects.equals(netType, that.netType)
                || !Objects.equals(netConnect, that.netConnect)
                || !Objects.equals(detectTaskId, that.detectTaskId)
                || !CollectionUtils.isEqual(contextRecentForebackgroundHistory, that.contextRecentForebackgroundHistory)
                || !CollectionUtils.isEqual(contextNetworkInfos, that.contextNetworkInfos)
                || !CollectionUtils.isEqual(recentLinkProperties, that.recentLinkProperties)
                || !jsonArrayEquals(contextUiBinderDeadEvents, that.contextUiBinderDeadEvents)
                || !jsonArrayEquals(contextPushBinderDeadEvents, that.contextPushBinderDeadEvents));
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with the JSON arrays hashed through their text, so equal
        // objects hash alike.
        return Objects.hash(netType,
                netConnect,
                detectTaskId,
                contextRecentForebackgroundHistory,
                contextNetworkInfos,
                recentLinkProperties,
                contextUiBinderDeadEvents == null ? null : contextUiBinderDeadEvents.toString(),
                contextPushBinderDeadEvents == null ? null : contextPushBinderDeadEvents.toString());
    }

    /**
     * Compares serialized text, so element order and member order inside objects both matter. Two
     * nulls are equal; one null is not.
     */
    private static boolean jsonArrayEquals(JSONArray a, JSONArray b) {
        if (a == b) return true;
        if (a == null || b == null) return false;
        return a.toString().equals(b.toString());
    }

    // Like equals, but ignores the recent link properties
    public boolean isSame(BaseEventExtension other) {
        // The equals shortcut covers identical instances. The rest repeats the equals checks minus
        // recentLinkProperties, and, like equals, skips the two capability flags but does not
        // require the same class.
        if (other == null) return false;
        if (this.equals(other)) {
            return true;
        }
        return Objects.equals(netType, other.netType)
                && Objects.equals(netConnect, other.netConnect)
                && Objects.equals(detectTaskId, other.detectTaskId)
                && CollectionUtils.isEqual(contextRecentForebackgroundHistory, other.contextRecentForebackgroundHistory)
                && CollectionUtils.isEqual(contextNetworkInfos, other.contextNetworkInfos)
                && jsonArrayEquals(contextUiBinderDeadEvents, other.contextUiBinderDeadEvents)
                && jsonArrayEquals(contextPushBinderDeadEvents, other.contextPushBinderDeadEvents);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    public String getDetectTaskId() {
        return detectTaskId;
    }

    public Boolean getNetConnect() {
        return netConnect;
    }

    public NetType getNetType() {
        return netType;
    }

    /**
     * A null id is left out of toMap and written as a null string to the parcel.
     */
    public void setDetectTaskId(String detectTaskId) {
        this.detectTaskId = detectTaskId;
    }

    public void setNetConnect(Boolean netConnect) {
        this.netConnect = netConnect;
    }

    /**
     * Setting null here makes toMap omit the type, while writeToParcel still sends UNKNOWN.
     */
    public void setNetType(NetType netType) {
        this.netType = netType;
    }

}
