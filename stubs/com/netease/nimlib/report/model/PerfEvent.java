/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.extension.EventExtension;

import java.util.Map;

/** One measured SDK value (PerfReporter.recordEvent): its key and the value. */
public class PerfEvent extends BaseEventModel<EventExtension> {

    private String key;

    private long time;

    public void setKey(String key) {
        this.key = key;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        map.put("key", key);
        map.put("value", time);
        map.put("start_time", getStartTime());
        return map;
    }

    @Override
    public String getEventKey() {
        return "perf";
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
