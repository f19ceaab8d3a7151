package com.prirerex.lite.vibe.app.lib_commons.model.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The channel a live room streams on: the ids the RTC engine joins with, the room's type and
 * mode, and whose stream it is. It travels inside room parameters, so it is Parcelable.
 * Room types follow LiveRoomInfo2: 0 show, 1 game, 2 party (a video party when the mode is video).
 */
public final class LiveChannelInfo implements Parcelable, Serializable {
    public static final int ROOM_TYPE_SHOW = 0;
    public static final int ROOM_TYPE_GAME = 1;
    public static final int ROOM_TYPE_PARTY = 2;

    @SerializedName("live_id")
    private String liveId;

    @SerializedName("room_id")
    private String roomId;

    @SerializedName("token")
    private String token;

    @SerializedName("room_type")
    private int roomType = -1;

    @SerializedName("mode_type")
    private int modeType = RoomModeType.MODE_NONE.getValue();

    @SerializedName("uid")
    private int uid;

    @SerializedName("anchor_uid")
    private int anchorUid;

    @SerializedName("real_anchor_uid")
    private String realAnchorUid;

    public LiveChannelInfo() {
    }

    public LiveChannelInfo(String liveId, String roomId, String token, int roomType) {
        this.liveId = liveId;
        this.roomId = roomId;
        this.token = token;
        this.roomType = roomType;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    /** The current user's numeric uid, the one the RTC engine joins as. */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAnchorUid() {
        return anchorUid;
    }

    public void setAnchorUid(int anchorUid) {
        this.anchorUid = anchorUid;
    }

    /** The anchor's numeric uid, as the RTC engine knows the stream's owner. */
    public int getAnchorUidInt() {
        return anchorUid;
    }

    public String getRealAnchorUid() {
        return realAnchorUid;
    }

    public void setRealAnchorUid(String realAnchorUid) {
        this.realAnchorUid = realAnchorUid;
    }

    public boolean isShowRoom() {
        return roomType == ROOM_TYPE_SHOW;
    }

    public boolean isGameRoom() {
        return roomType == ROOM_TYPE_GAME;
    }

    public boolean isPartyRoom() {
        return roomType == ROOM_TYPE_PARTY;
    }

    public boolean isPartyVideoRoom() {
        return roomType == ROOM_TYPE_PARTY && modeType == RoomModeType.MODE_VIDEO.getValue();
    }

    /** A party room whose seats take guests on the mic with video or chat. */
    public boolean isSupportTakeMicRoom() {
        return roomType == ROOM_TYPE_PARTY && modeType != RoomModeType.MODE_NONE.getValue();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(liveId);
        dest.writeString(roomId);
        dest.writeString(token);
        dest.writeInt(roomType);
        dest.writeInt(modeType);
        dest.writeInt(uid);
        dest.writeInt(anchorUid);
        dest.writeString(realAnchorUid);
    }

    public static final Creator<LiveChannelInfo> CREATOR = new Creator<LiveChannelInfo>() {
        @Override
        public LiveChannelInfo createFromParcel(Parcel in) {
            LiveChannelInfo info = new LiveChannelInfo(in.readString(), in.readString(), in.readString(), in.readInt());
            info.modeType = in.readInt();
            info.uid = in.readInt();
            info.anchorUid = in.readInt();
            info.realAnchorUid = in.readString();
            return info;
        }

        @Override
        public LiveChannelInfo[] newArray(int size) {
            return new LiveChannelInfo[size];
        }
    };
}
