/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.extension.EventExtension;

import java.util.Map;

/**
 * One traced SDK request (ReportTracker): its record id, the account and network it ran with,
 * tags and messages gathered while it ran, and its result.
 */
public class ReportEntry extends BaseEventModel<EventExtension> {

    private long recordId;
    private String account;
    private String network;
    private String tags;
    private final StringBuilder messages = new StringBuilder();
    private int resultCode;
    private String errorMessage;

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    /** The request's start: the base model's start time. */
    public void setBeginTime(long time) {
        setStartTime(time);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /** Adds a message; messages are kept one a line. */
    public void appendMessage(String message) {
        if (messages.length() > 0) {
            messages.append('\n');
        }
        messages.append(message);
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        if (getAction() != null) {
            map.put("action", getAction());
        }
        map.put("record_id", recordId);
        map.put("account", account);
        map.put("network", network);
        if (tags != null) {
            map.put("tags", tags);
        }
        if (messages.length() > 0) {
            map.put("messages", messages.toString());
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
    public String getEventKey() {
        return "request_trace";
    }

    @Override
    public Parcelable.Creator<EventExtension> getCreator() {
        return EXTENSION_CREATOR;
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
