/*
 * Holds one period's reward progress, a current and a total progress value plus the list of reward
 * task boxes, all filled by Gson from JSON. Its Parcel form writes the two ints, a presence flag,
 * a count and each PlayGameRewardBoxInfo inline, and the creator reads them back in that order.
 * PlayGameAllRewardInfo embeds one of these for daily and one for weekly, writing each inline
 * behind its own flag.
 */
package com.prirerex.lite.vibe.app.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import attribution.Helpers;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayGameRewardInfo implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<PlayGameRewardInfo> CREATOR = new PlayGameRewardInfoCreator();
    @SerializedName("cur_progress")
    private int curProgressValue;
    @SerializedName("task_list")
    private final List<PlayGameRewardBoxInfo> rewardBoxList;
    @SerializedName("total_progress")
    private final int totalProgressValue;

    /**
     * Stores the list reference as given, and a null list is kept as null through the parcel round
     * trip.
     */
    public PlayGameRewardInfo(int curProgressValue, int totalProgressValue, ArrayList<PlayGameRewardBoxInfo> rewardBoxList) {
        this.curProgressValue = curProgressValue;
        this.totalProgressValue = totalProgressValue;
        this.rewardBoxList = rewardBoxList;
    }

    public final List<PlayGameRewardBoxInfo> getRewardBoxList() {
        return this.rewardBoxList;
    }

    public final int getTotalProgressValue() {
        return this.totalProgressValue;
    }

    public final int getCurProgressValue() {
        return this.curProgressValue;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.curProgressValue);
        dest.writeInt(this.totalProgressValue);
        List<PlayGameRewardBoxInfo> list = this.rewardBoxList;
        // Null writes just the 0 flag, while an empty list writes 1 and then 0, so the two stay
        // distinct when read back.
        if (list == null) {
            dest.writeInt(0);
            return;
        }
        dest.writeInt(1);
        dest.writeInt(list.size());
        Iterator<PlayGameRewardBoxInfo> it = list.iterator();
        while (it.hasNext()) {
            // Each box writes its own fields and its content list inline with no per-element null
            // flag, so elements must be non-null.
            it.next().writeToParcel(dest, flags);
        }
    }

    public static final class PlayGameRewardInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            int curProgressValue = parcel.readInt();
            int totalProgressValue = parcel.readInt();
            ArrayList rewardBoxList = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                rewardBoxList = new ArrayList(size);
                // Each pass hands the box CREATOR, parcel, list, index and a step of 1 to
                // Helpers.readInto and takes its result as the next index, stopping when it equals
                // size; a size of 0 leaves an empty list.
                for (int i = 0; i != size; i = Helpers.readInto(PlayGameRewardBoxInfo.CREATOR, parcel, rewardBoxList, i, 1)) {
                }
            }
            return new PlayGameRewardInfo(curProgressValue, totalProgressValue, rewardBoxList);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new PlayGameRewardInfo[size];
        }
    }
}
