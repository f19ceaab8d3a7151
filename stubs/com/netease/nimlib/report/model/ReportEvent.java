/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.constant.ReportEvent2;
import com.netease.nimlib.report.constant.ReportSource;
import com.netease.nimlib.report.extension.EventExtension;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One event of the SDK's event trace (EventTraceReporter, SessionReporter): where it came from
 * (its source, kept as the action), which step it is, a detail, and the extensions added at its
 * start and end. The filter rules read it back through getAction and getExtension.
 */
public class ReportEvent extends BaseEventModel<EventExtension> {

    private ReportEvent2 event;

    private String detail;

    public ReportEvent() {
    }

    /** The action is the source's code as text, the form the filter rules compare with. */
    public void setSource(ReportSource source) {
        setAction(source == null ? null : String.valueOf(source.getCode()));
    }

    /** The same as {@link #setSource}. */
    public void applyAction(ReportSource source) {
        setSource(source);
    }

    public ReportEvent2 getEvent() {
        return event;
    }

    public void setEvent(ReportEvent2 event) {
        this.event = event;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /** The app's own session information: kept as the detail. */
    public void setCustomInfo(String info) {
        setDetail(info);
    }

    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        if (getAction() != null) {
            map.put("action", getAction());
        }
        if (getState() != null) {
            map.put("state", getState());
        }
        map.put("succeed", isSucceed());
        map.put("start_time", getStartTime());
        map.put("stop_time", getStopTime());
        if (event != null) {
            map.put("event", event.getCode());
        }
        if (detail != null) {
            map.put("description", detail);
        }
        List<EventExtension> extensions = getExtension();
        if (extensions != null && !extensions.isEmpty()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (EventExtension extension : extensions) {
                if (extension != null) {
                    list.add(extension.toMap());
                }
            }
            map.put("extension", list);
        }
        return map;
    }

    @Override
    public Parcelable.Creator<EventExtension> getCreator() {
        return EXTENSION_CREATOR;
    }

    @Override
    public String getEventKey() {
        return "event_trace";
    }

    /** Rebuilds a parcelled extension (the base fields that BaseEventExtension writes). */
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
