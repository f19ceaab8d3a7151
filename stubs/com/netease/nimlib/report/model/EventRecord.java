/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.extension.EventExtension;

import java.util.Map;

/**
 * A timed SDK event kept open by key (PendingEventTracker, RequestEventTracker): its type, a
 * detail, the time it was sent (or its send delay), its execution delay and the time its work
 * ended, on top of the start/stop times of the base model.
 */
public class EventRecord extends BaseEventModel<EventExtension> {

    private int type;

    private String detail;

    private long sendTime;

    private long delay;

    private long endTime;

    public static EventRecord create() {
        return new EventRecord();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        if (getAction() != null) {
            map.put("action", getAction());
        }
        if (getState() != null) {
            map.put("state", getState());
        }
        map.put("type", type);
        if (detail != null) {
            map.put("description", detail);
        }
        map.put("start_time", getStartTime());
        map.put("stop_time", getStopTime());
        map.put("send_time", sendTime);
        map.put("delay", delay);
        map.put("end_time", endTime);
        return map;
    }

    @Override
    public Parcelable.Creator<EventExtension> getCreator() {
        return EXTENSION_CREATOR;
    }

    @Override
    public String getEventKey() {
        return "event_record";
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
