/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.extension;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One extension entry of a report event: named values kept in insertion order. The typed
 * accessors read and write the same entries as {@link #put}/{@link #opt}; two extensions are equal
 * when they hold the same entries.
 */
public class EventExtension extends com.netease.nimlib.apm.model.BaseEventExtension implements Serializable {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public EventExtension put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    public Object opt(String key) {
        return values.get(key);
    }

    /** The entry as an int: a number's int value, a numeric text parsed, else 0. */
    public int optInt(String key) {
        Object v = values.get(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        if (v instanceof String) {
            try {
                return Integer.parseInt(((String) v).trim());
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
        return 0;
    }

    /** The entry as text, "" when absent. */
    public String optString(String key) {
        Object v = values.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** A copy of the entries, in insertion order. */
    public Map<String, Object> toMap() {
        return new LinkedHashMap<>(values);
    }

    protected Long optLongObject(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : null;
    }

    public Integer getCode() {
        Object v = values.get("code");
        return v instanceof Number ? ((Number) v).intValue() : null;
    }

    public void setCode(Integer code) {
        put("code", code);
    }

    public String getDetail() {
        return (String) values.get("detail");
    }

    public void setDetail(String detail) {
        put("detail", detail);
    }

    public String getCategory() {
        return (String) values.get("category");
    }

    public void setCategory(String category) {
        put("category", category);
    }

    public boolean isSucceed() {
        return Boolean.TRUE.equals(values.get("succeed"));
    }

    public void setSucceed(boolean succeed) {
        put("succeed", succeed);
    }

    public long getStartTime() {
        Long v = optLongObject("start_time");
        return v == null ? 0L : v;
    }

    public void setStartTime(long startTime) {
        put("start_time", startTime);
    }

    public long getEndTime() {
        Long v = optLongObject("end_time");
        return v == null ? 0L : v;
    }

    public void setEndTime(long endTime) {
        put("end_time", endTime);
    }

    public int getPhase() {
        return optInt("phase");
    }

    public void setPhase(int phase) {
        put("phase", phase);
    }

    public String getDescription() {
        return (String) values.get("description");
    }

    public void setDescription(String description) {
        put("description", description);
    }

    public Boolean getNetConnect() {
        return (Boolean) values.get("net_connect");
    }

    public void setNetConnect(Boolean netConnect) {
        put("net_connect", netConnect);
    }

    public void setNetType(Object netType) {
        put("net_type", netType);
    }

    public Object getAccessNetwork() {
        return values.get("access_network");
    }

    public void setAccessNetwork(Object accessNetwork) {
        put("access_network", accessNetwork);
    }

    public void setAccessNetworkChanged(boolean changed) {
        put("access_network_changed", changed);
    }

    public String getUrl() {
        return (String) values.get("url");
    }

    public void setUrl(String url) {
        put("url", url);
    }

    public void setDetectTaskId(Object detectTaskId) {
        put("detect_task_id", detectTaskId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return values.equals(((EventExtension) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
