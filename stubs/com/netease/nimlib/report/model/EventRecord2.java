/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.nimlib.apm.model.BaseEventModel;
import com.netease.nimlib.report.constant.ReportScene;
import com.netease.nimlib.report.extension.ReportNetExtension;

import java.util.Map;

/**
 * The report of one IM session setup (ReportSession, EventReporter2): its scene, when it began
 * and finished (the base model's start and stop times, also called create and complete time), when
 * its last step ended, its result text, and one extension per link-setup step.
 */
public class EventRecord2 extends BaseEventModel<ReportNetExtension> {

    private ReportScene scene;

    private long endTime;

    private String result;

    public ReportScene getScene() {
        return scene;
    }

    public void setScene(ReportScene scene) {
        this.scene = scene;
    }

    public long getBeginTime() {
        return getStartTime();
    }

    public void setBeginTime(long time) {
        setStartTime(time);
    }

    /** The same as {@link #getBeginTime()}. */
    public long getCreateTime() {
        return getStartTime();
    }

    public void setCreateTime(long time) {
        setStartTime(time);
    }

    public void setFinishTime(long time) {
        setStopTime(time);
    }

    /** The finish time. */
    public long getCompleteTime() {
        return getStopTime();
    }

    public void setCompleteTime(long time) {
        setStopTime(time);
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public Map<String, Object> toMap(Map<String, Object> map) {
        if (getAction() != null) {
            map.put("action", getAction());
        }
        if (scene != null) {
            map.put("scene", scene.name());
        }
        map.put("succeed", isSucceed());
        map.put("start_time", getStartTime());
        map.put("stop_time", getStopTime());
        map.put("end_time", endTime);
        if (result != null) {
            map.put("result", result);
        }
        if (getExtension() != null) {
            map.put("extension", getExtension().toString());
        }
        return map;
    }

    @Override
    public Parcelable.Creator<ReportNetExtension> getCreator() {
        return EXTENSION_CREATOR;
    }

    @Override
    public String getEventKey() {
        return "session_setup";
    }

    private static final Parcelable.Creator<ReportNetExtension> EXTENSION_CREATOR = new Parcelable.Creator<ReportNetExtension>() {
        @Override
        public ReportNetExtension createFromParcel(Parcel in) {
            ReportNetExtension extension = new ReportNetExtension();
            extension.readFromParcel(in);
            return extension;
        }

        @Override
        public ReportNetExtension[] newArray(int size) {
            return new ReportNetExtension[size];
        }
    };
}
