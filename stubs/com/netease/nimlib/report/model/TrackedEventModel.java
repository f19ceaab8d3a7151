/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.extension.EventExtension;

import java.util.Map;

/**
 * An event that report.EventReporter keeps open by key: besides the base model's times, the
 * moments its data collection was marked as started and ended.
 */
public class TrackedEventModel extends BaseEventModel<EventExtension> {

    private long markStartTime;

    private long markEndTime;

    public long getMarkStartTime() {
        return markStartTime;
    }

    public void setMarkStartTime(long markStartTime) {
        this.markStartTime = markStartTime;
    }

    public long getMarkEndTime() {
        return markEndTime;
    }

    public void setMarkEndTime(long markEndTime) {
        this.markEndTime = markEndTime;
    }

    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        if (getAction() != null) {
            map.put("action", getAction());
        }
        if (getState() != null) {
            map.put("state", getState());
        }
        map.put("start_time", getStartTime());
        map.put("stop_time", getStopTime());
        map.put("mark_start_time", markStartTime);
        map.put("mark_end_time", markEndTime);
        if (getExtension() != null) {
            map.put("extension", getExtension().toString());
        }
        return map;
    }

    @Override
    public Parcelable.Creator<EventExtension> getCreator() {
        return EXTENSION_CREATOR;
    }

    @Override
    public String getEventKey() {
        return "tracked_event";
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
