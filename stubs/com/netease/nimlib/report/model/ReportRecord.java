/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.constant.ReportMode;
import com.netease.nimlib.report.constant.ReportState;
import com.netease.nimlib.report.extension.EventExtension;

import java.util.Map;

/**
 * One traced method call (MethodTracer, MonitoredDatabase): where it was called from, how it was
 * captured, its status and the thread CPU time at its start, with extra data as JSON text.
 */
public class ReportRecord extends BaseEventModel<EventExtension> {

    private ReportMode mode;

    private String appKey;

    private String className;

    private String methodName;

    private String callerStack;

    private String methodKey;

    private long cpuStartTime;

    private int statusCode;

    private String extra;

    public void setMode(ReportMode mode) {
        this.mode = mode;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getCallerStack() {
        return callerStack;
    }

    public void setCallerStack(String callerStack) {
        this.callerStack = callerStack;
    }

    public void setMethodKey(String methodKey) {
        this.methodKey = methodKey;
    }

    public long getCpuStartTime() {
        return cpuStartTime;
    }

    public void setCpuStartTime(long cpuStartTime) {
        this.cpuStartTime = cpuStartTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /** The state's code, as the base model keeps it. */
    public void setState(ReportState state) {
        setState(state.getCode());
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        if (mode != null) {
            map.put("mode", mode.name());
        }
        if (appKey != null) {
            map.put("app_key", appKey);
        }
        if (className != null) {
            map.put("class_name", className);
        }
        if (methodName != null) {
            map.put("method_name", methodName);
        }
        if (methodKey != null) {
            map.put("method_key", methodKey);
        }
        if (getState() != null) {
            map.put("state", getState());
        }
        map.put("status_code", statusCode);
        map.put("duration", getDuration());
        if (extra != null) {
            map.put("extra", extra);
        }
        return map;
    }

    @Override
    public Parcelable.Creator<EventExtension> getCreator() {
        return EXTENSION_CREATOR;
    }

    @Override
    public String getEventKey() {
        return "method_trace";
    }

    private static final Parcelable.Creator<EventExtension> EXTENSION_CREATOR = new Parcelable.Creator<EventExtension>() {
        @Override
        public EventExtension createFromParcel(Parcel in) {
            EventExtension extension = new EventExtension();
            extension.readFromParcel(in);
            return extension;
        }

        @Override
        public EventExtension[] newArray(int size) {
            return new EventExtension[size];
        }
    };
}
