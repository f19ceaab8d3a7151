/*
 * Describes one reward task box: a task id, its progress value, a status, a selected flag that
 * callers can change, and the reward contents it grants, all filled by Gson from JSON. The Parcel
 * form writes the scalars, the boolean as an int, then a presence flag, a count and each
 * PlayGameRewardContentInfo inline, and the creator rebuilds the list in the same order.
 * PlayGameRewardInfo writes a list of these boxes the same way, so boxes and their contents nest
 * in one stream.
 */
package com.prirerex.lite.vibe.app.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import attribution.Helpers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayGameRewardBoxInfo implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<PlayGameRewardBoxInfo> CREATOR = new PlayGameRewardBoxInfoCreator();
    @SerializedName("reward")
    private final List<PlayGameRewardContentInfo> rewardContentList;
    /**
     * selected and status are the only non-final fields, and only selected has a setter.
     */
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("status")
    private int status;
    @SerializedName("task_id")
    private final String taskId;
    @SerializedName("task_progress")
    private final int taskProgressValue;

    /**
     * Takes an ArrayList so the creator can pass the list it builds, and the field keeps that
     * reference as given.
     */
    public PlayGameRewardBoxInfo(String taskId, int taskProgressValue, int status, boolean selected, ArrayList<PlayGameRewardContentInfo> rewardContentList) {
        this.taskId = taskId;
        this.taskProgressValue = taskProgressValue;
        this.status = status;
        this.selected = selected;
        this.rewardContentList = rewardContentList;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final int getStatus() {
        return this.status;
    }

    public final List<PlayGameRewardContentInfo> getRewardContentList() {
        return this.rewardContentList;
    }

    public final String getTaskId() {
        return this.taskId;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final int getTaskProgressValue() {
        return this.taskProgressValue;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeInt(this.taskProgressValue);
        dest.writeInt(this.status);
        // The boolean goes out as an int, and the creator treats any nonzero value as true.
        dest.writeInt(this.selected ? 1 : 0);
        List<PlayGameRewardContentInfo> list = this.rewardContentList;
        // A null list writes only the 0 flag and stops, while an empty list writes 1 and a count
        // of 0, so null and empty stay distinct after the round trip.
        if (list == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        dest.writeInt(list.size());
        Iterator<PlayGameRewardContentInfo> it = list.iterator();
        // Each element is written inline with no null flag of its own, so every element must be
        // non-null.
        while (it.hasNext()) {
            it.next().writeToParcel(dest, flags);
        }
    }

    public static final class PlayGameRewardBoxInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            String taskId = parcel.readString();
            int taskProgressValue = parcel.readInt();
            int status = parcel.readInt();
            boolean selected = parcel.readInt() != 0;
            ArrayList rewardContentList = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                rewardContentList = new ArrayList(size);
                // Helpers.readInto is given the creator, parcel, list, index and a step of 1, and
                // its result becomes the next index; the loop ends when that equals size. With a
                // size of 0 the body never runs and the list stays empty.
                for (int i = 0; i != size; i = Helpers.readInto(PlayGameRewardContentInfo.CREATOR, parcel, rewardContentList, i, 1)) {
                }
            }
            return new PlayGameRewardBoxInfo(taskId, taskProgressValue, status, selected, rewardContentList);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new PlayGameRewardBoxInfo[size];
        }
    }
}
