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
 * The report of one SDK API call (ReportManager): the service class and method called, how it
 * was captured, the session it ran in, and its result code or error.
 */
public class ReportEventModel extends BaseEventModel<EventExtension> {

    private ReportMode mode;

    private String className;

    private String methodName;

    private String sessionId;

    private int resultCode;

    private String errorMessage;

    public void setMode(ReportMode mode) {
        this.mode = mode;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** The state's code, as the base model keeps it. */
    public void setState(ReportState state) {
        setState(state.getCode());
    }

    /** What kind of call this is: the API method's name (a login call is "login"). */
    public String getCategory() {
        return methodName;
    }

    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        if (mode != null) {
            map.put("mode", mode.name());
        }
        if (className != null) {
            map.put("class_name", className);
        }
        if (methodName != null) {
            map.put("method_name", methodName);
        }
        if (sessionId != null) {
            map.put("session_id", sessionId);
        }
        if (getState() != null) {
            map.put("state", getState());
        }
        map.put("result_code", resultCode);
        if (errorMessage != null) {
            map.put("error_message", errorMessage);
        }
        map.put("start_time", getStartTime());
        map.put("stop_time", getStopTime());
        return map;
    }

    @Override
    public Parcelable.Creator<EventExtension> getCreator() {
        return EXTENSION_CREATOR;
    }

    @Override
    public String getEventKey() {
        return "api_call";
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
