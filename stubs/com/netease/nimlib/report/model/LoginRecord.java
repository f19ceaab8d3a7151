/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.extension.EventExtensionItem;

import java.util.Map;

/**
 * The report of one login (LoginReporter, ProbeTask): the trace id of the link it used, an extra
 * text (the target of its last step), and one extension item per step.
 */
public class LoginRecord extends BaseEventModel<EventExtensionItem> {

    private String linkTraceId;

    private String extraInfo;

    public String getLinkTraceId() {
        return linkTraceId;
    }

    public void setLinkTraceId(String linkTraceId) {
        this.linkTraceId = linkTraceId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        if (getAction() != null) {
            map.put("action", getAction());
        }
        if (linkTraceId != null) {
            map.put("link_trace_id", linkTraceId);
        }
        if (extraInfo != null) {
            map.put("extra_info", extraInfo);
        }
        map.put("succeed", isSucceed());
        map.put("start_time", getStartTime());
        map.put("stop_time", getStopTime());
        if (getExtension() != null) {
            map.put("extension", getExtension().toString());
        }
        return map;
    }

    @Override
    public Parcelable.Creator<EventExtensionItem> getCreator() {
        return EXTENSION_CREATOR;
    }

    @Override
    public String getEventKey() {
        return "login";
    }

    private static final Parcelable.Creator<EventExtensionItem> EXTENSION_CREATOR = new Parcelable.Creator<EventExtensionItem>() {
        @Override
        public EventExtensionItem createFromParcel(Parcel in) {
            EventExtensionItem item = EventExtensionItem.create();
            item.readFromParcel(in);
            return item;
        }

        @Override
        public EventExtensionItem[] newArray(int size) {
            return new EventExtensionItem[size];
        }
    };
}
