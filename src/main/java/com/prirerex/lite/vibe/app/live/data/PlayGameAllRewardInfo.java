/*
 * Bundles a game's info with its daily and weekly reward progress, all read from JSON by Gson. In
 * a Parcel the game info goes out as a nested Parcelable, while each reward part is written inline
 * behind an int flag, 0 for null and 1 for present. The creator reads that same sequence back.
 * Each reward part in turn carries its own box list, so one stream holds the whole tree.
 */
package com.prirerex.lite.vibe.app.live.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.google.gson.annotations.SerializedName;

public final class PlayGameAllRewardInfo implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<PlayGameAllRewardInfo> CREATOR = new PlayGameAllRewardInfoCreator();
    @SerializedName("game_info")
    private final GameInfo gameInfo;
    @SerializedName("daily")
    private final PlayGameRewardInfo gameRewardDailyInfo;
    @SerializedName("weekly")
    private final PlayGameRewardInfo gameRewardWeeklyInfo;

    public PlayGameAllRewardInfo(GameInfo gameInfo, PlayGameRewardInfo gameRewardDailyInfo, PlayGameRewardInfo gameRewardWeeklyInfo) {
        this.gameInfo = gameInfo;
        this.gameRewardDailyInfo = gameRewardDailyInfo;
        this.gameRewardWeeklyInfo = gameRewardWeeklyInfo;
    }

    public final PlayGameRewardInfo getGameRewardDailyInfo() {
        return this.gameRewardDailyInfo;
    }

    public final PlayGameRewardInfo getGameRewardWeeklyInfo() {
        return this.gameRewardWeeklyInfo;
    }

    public final GameInfo getGameInfo() {
        return this.gameInfo;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Written first as a nested Parcelable, so a null game info is accepted here.
        dest.writeParcelable(this.gameInfo, flags);
        PlayGameRewardInfo dailyInfo = this.gameRewardDailyInfo;
        // The flag lets a null part survive the round trip: a 0 alone means null, and a 1 is
        // followed by the part's own fields, which PlayGameRewardInfo.CREATOR reads directly.
        if (dailyInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dailyInfo.writeToParcel(dest, flags);
        }
        PlayGameRewardInfo weeklyInfo = this.gameRewardWeeklyInfo;
        if (weeklyInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            weeklyInfo.writeToParcel(dest, flags);
        }
    }

    public static final class PlayGameAllRewardInfoCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            // Reads in write order: game info, then the daily flag and body, then the weekly flag
            // and body.
            GameInfo gameInfo = (GameInfo) parcel.readParcelable(PlayGameAllRewardInfo.class.getClassLoader());
            PlayGameRewardInfo dailyInfo = parcel.readInt() == 0 ? null : PlayGameRewardInfo.CREATOR.createFromParcel(parcel);
            // The weekly flag is read inside the argument list, after dailyInfo has consumed its
            // bytes, so the order still matches writeToParcel.
            return new PlayGameAllRewardInfo(gameInfo, dailyInfo, parcel.readInt() != 0 ? PlayGameRewardInfo.CREATOR.createFromParcel(parcel) : null);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new PlayGameAllRewardInfo[size];
        }
    }
}
