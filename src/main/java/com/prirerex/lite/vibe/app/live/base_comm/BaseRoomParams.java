/*
 * Holds the parameters for opening a live room and carries them between Android components as a
 * Parcelable. Callers fill it through the constructors and setters. setFrom also publishes the
 * entry source to the shared static SessionTracker.fromPage. The room-kind checks read roomType
 * and modeType, and the room id is read from liveChannelInfo. writeToParcel and the Parcel
 * constructor must handle fields in the same order, and enterFrom is not parcelled but rebuilt
 * from from when read back.
 */
package com.prirerex.lite.vibe.app.live.base_comm;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.prirerex.lite.vibe.app.lib_commons.model.audit.AdminEvnoTorInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType;
import com.prirerex.lite.vibe.app.live.data.RoomAnchorInfo;

import java.util.List;

import app.live.listeners.SessionTracker;

public class BaseRoomParams implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final BaseRoomParamsCreator CREATOR = new BaseRoomParamsCreator();
    private String anchorTag;
    private AdminEvnoTorInfo adminEvnoTorInfo;
    private String anchorUid;
    private RoomAnchorInfo anchorInfo;
    private String enterFrom;
    private String ext;
    private String from;
    private LiveChannelInfo liveChannelInfo;
    private GameInfo gameInfo;
    private String liveId;
    private String reportExt;
    private List<String> uids;
    private boolean isPushRoom = false;
    private int pipMode = 0;
    /**
     * Starts at -1 so that isNormalRoom, isAudioRoom, isVideoRoom and isGameRoom, which test 0, 1,
     * 2 and 3, all return false until a type is set.
     */
    private int roomType = -1;
    private int oprId = 0;
    private int modeType = 0;
    private boolean showSuperWinAtStart = false;
    private boolean showGiftAtStart = false;
    private boolean showGiftBagAtStart = false;
    private boolean isFastStart = false;
    private int previewModeType = 0;
    private int previewRoomType = -1;

    /**
     * Chains through the int overload into the two-string constructor, so a default-built instance
     * gets the decoded default for anchorUid, from and the other string fields.
     */
    public BaseRoomParams() {
        this(0);
    }

    /**
     * The argument is not read; anchorUid and from both receive the decoded default.
     */
    public BaseRoomParams(int ignored) {
        this(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Assigns from directly, so unlike setFrom it does not update SessionTracker.fromPage. uids
     * and the nested info objects stay null until set.
     */
    public BaseRoomParams(String anchorUid, String fromName) {
        this.anchorUid = anchorUid;
        this.from = fromName;
        this.liveId = StringDecoder.decode("");
        this.enterFrom = StringDecoder.decode("");
        this.anchorTag = StringDecoder.decode("");
        this.ext = StringDecoder.decode("");
        this.reportExt = StringDecoder.decode("");
    }

    public final String getAnchorUid() {
        return this.anchorUid;
    }

    /**
     * Parses the decimal uid and falls back to 0 when it is null or unparsable: "12345" gives
     * 12345, while "abc" or "99999999999", which overflows int, throws inside the try and is
     * swallowed.
     */
    public final int getAnchorUidAsInt() {
        int id = 0;
        try {
            String id2 = this.anchorUid;
            if (id2 != null) {
                id = Integer.parseInt(id2);
            }
        } catch (Throwable th) {
        }
        return id;
    }

    /** The uid of the room's host, its anchor. */
    public final String getHostUid() {
        return this.anchorUid;
    }

    /**
     * True when the signed-in user is this room's anchor; false without an anchor uid or when
     * nobody is signed in.
     */
    public final boolean isOwnRoom() {
        String anchor = this.anchorUid;
        String uid = app.user3.UserManager.getUid();
        // String.equals returns false for a null argument, so no signed-in uid needs no separate
        // check.
        return anchor != null && !anchor.isEmpty() && anchor.equals(uid);
    }

    public final void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    public final String getFrom() {
        return this.from;
    }

    /**
     * The field keeps the raw value, null included. Only the value published to the tracker is
     * replaced by the decoded default when it is null.
     */
    public final void setFrom(String from) {
        this.from = from;
        if (from == null) {
            from = StringDecoder.decode("");
        }
        // This is static state shared by every instance, so the most recent setFrom call on any
        // instance decides the value.
        SessionTracker.fromPage = from;
    }

    public final LiveChannelInfo getLiveChannelInfo() {
        return this.liveChannelInfo;
    }

    public final void setLiveChannelInfo(LiveChannelInfo liveChannelInfo) {
        this.liveChannelInfo = liveChannelInfo;
    }

    public final boolean isVideoRoom() {
        return this.roomType == 2;
    }

    public final boolean isVideoModeRoom() {
        // Both conditions must hold. A room with roomType 2 whose modeType differs from
        // MODE_VIDEO's value passes isVideoRoom but not this check.
        return this.roomType == 2 && this.modeType == RoomModeType.MODE_VIDEO.getValue();
    }

    public final boolean isAudioRoom() {
        return this.roomType == 1;
    }

    public final boolean isGameRoom() {
        return this.roomType == 3;
    }

    public final boolean isNormalRoom() {
        return this.roomType == 0;
    }

    public final List<String> getUids() {
        return this.uids;
    }

    public final void setUids(List<String> uids) {
        this.uids = uids;
    }

    public final GameInfo getGameInfo() {
        return this.gameInfo;
    }

    public final void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public final String getLiveId() {
        return this.liveId;
    }

    public final void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * Unlike getRoomId, this never returns null: a missing channel or a null room id both yield
     * the decoded default.
     */
    public final String getLiveRoomId() {
        LiveChannelInfo liveChannelInfo = this.liveChannelInfo;
        String roomId = liveChannelInfo != null ? liveChannelInfo.getRoomId() : null;
        return roomId == null ? StringDecoder.decode("") : roomId;
    }

    public final RoomAnchorInfo getAnchorInfo() {
        return this.anchorInfo;
    }

    public final void setAnchorInfo(RoomAnchorInfo anchorInfo) {
        this.anchorInfo = anchorInfo;
    }

    public final int getModeType() {
        return this.modeType;
    }

    public final void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public final int getPreviewModeType() {
        return this.previewModeType;
    }

    public final void setPreviewModeType(int previewModeType) {
        this.previewModeType = previewModeType;
    }

    public final int getPreviewRoomType() {
        return this.previewRoomType;
    }

    public final void setPreviewRoomType(int previewRoomType) {
        this.previewRoomType = previewRoomType;
    }

    public final boolean isShowSuperWinAtStart() {
        return this.showSuperWinAtStart;
    }

    public final void setShowSuperWinAtStart(boolean showSuperWinAtStart) {
        this.showSuperWinAtStart = showSuperWinAtStart;
    }

    public final boolean isShowGiftAtStart() {
        return this.showGiftAtStart;
    }

    public final void setShowGiftAtStart(boolean showGiftAtStart) {
        this.showGiftAtStart = showGiftAtStart;
    }

    public final boolean isShowGiftBagAtStart() {
        return this.showGiftBagAtStart;
    }

    public final void setShowGiftBagAtStart(boolean showGiftBagAtStart) {
        this.showGiftBagAtStart = showGiftBagAtStart;
    }

    /**
     * There is no setter. The value is the decoded default after construction, and it equals from
     * after unparcelling.
     */
    public final String getEnterFrom() {
        return this.enterFrom;
    }

    public final AdminEvnoTorInfo getAdminEvnoTorInfo() {
        return this.adminEvnoTorInfo;
    }

    public final void setAdminEvnoTorInfo(AdminEvnoTorInfo adminEvnoTorInfo) {
        this.adminEvnoTorInfo = adminEvnoTorInfo;
    }

    public final boolean isFastStart() {
        return this.isFastStart;
    }

    public final void setFastStart(boolean isFastStart) {
        this.isFastStart = isFastStart;
    }

    public final String getAnchorTag() {
        return this.anchorTag;
    }

    public final void setAnchorTag(String anchorTag) {
        this.anchorTag = anchorTag;
    }

    public final boolean isPushRoom() {
        return this.isPushRoom;
    }

    public final void setPushRoom(boolean isPushRoom) {
        this.isPushRoom = isPushRoom;
    }

    public final String getExt() {
        return this.ext;
    }

    public final void setExt(String ext) {
        this.ext = ext;
    }

    public final int getPipMode() {
        return this.pipMode;
    }

    public final void setPipMode(int pipMode) {
        this.pipMode = pipMode;
    }

    /** The room kind (roomType, -1 until set) under the name the call and room reports read it by. */
    public final int getRoomMode() {
        return this.roomType;
    }

    /** The live channel's room id; null when there is no channel info yet. */
    public final String getRoomId() {
        LiveChannelInfo liveChannelInfo = this.liveChannelInfo;
        return liveChannelInfo != null ? liveChannelInfo.getRoomId() : null;
    }

    /** {@link #getRoomId()} under the name the room panels call it by. */
    public final String roomId() {
        return getRoomId();
    }

    /**
     * True when the room screen wants the chat list set below a top offset; nothing in the tree sets
     * it (the list keeps its layout).
     */
    public final boolean useTopOffset() {
        return false;
    }

    /**
     * True when the chat list scrolls to its end once the input closes; nothing in the tree turns it
     * off.
     */
    public final boolean isAutoScroll() {
        return true;
    }

    /** The pip mode the room was opened with (1 = enter picture-in-picture at once); 0 once used. */
    public final int autoPipFlag() {
        // Reads the same field as getPipMode, and setAutoPipFlag writes it, so the two name pairs
        // are interchangeable.
        return this.pipMode;
    }

    public final void setAutoPipFlag(int flag) {
        this.pipMode = flag;
    }

    /**
     * Returns the same field as getRoomMode.
     */
    public final int getRoomType() {
        return this.roomType;
    }

    public final void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public final int getOprId() {
        return this.oprId;
    }

    public final void setOprId(int oprId) {
        this.oprId = oprId;
    }

    public final String getReportExt() {
        return this.reportExt;
    }

    public final void setReportExt(String reportExt) {
        this.reportExt = reportExt;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional, so this write order must match the read order in the Parcel
        // constructor exactly. Moving or adding a field on one side shifts every later read.
        // Booleans go out as one byte, 1 or 0.
        dest.writeString(this.anchorUid);
        dest.writeString(this.from);
        dest.writeByte(this.isPushRoom ? (byte) 1 : (byte) 0);
        dest.writeInt(this.roomType);
        dest.writeParcelable(this.anchorInfo, flags);
        // Pairs with createStringArrayList on the read side, which also brings a null list back as
        // null.
        dest.writeStringList(this.uids);
        dest.writeParcelable(this.liveChannelInfo, flags);
        dest.writeString(this.liveId);
        dest.writeByte(this.isFastStart ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pipMode);
        dest.writeParcelable(this.gameInfo, flags);
        dest.writeByte(this.showSuperWinAtStart ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showGiftAtStart ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showGiftBagAtStart ? (byte) 1 : (byte) 0);
        dest.writeInt(this.oprId);
        dest.writeString(this.anchorTag);
        dest.writeString(this.ext);
        dest.writeInt(this.modeType);
        dest.writeString(this.reportExt);
        dest.writeParcelable(this.adminEvnoTorInfo, flags);
        dest.writeInt(this.previewRoomType);
        dest.writeInt(this.previewModeType);
    }

    public BaseRoomParams(Parcel parcel) {
        // The first two strings go to anchorUid and from in that order. The chained constructor
        // resets the other strings to defaults before they are overwritten below, and bypasses
        // setFrom, so SessionTracker is not touched.
        this(parcel.readString(), parcel.readString());
        // Any non-zero byte reads back as true, mirroring the 1/0 written for booleans.
        this.isPushRoom = parcel.readByte() != 0;
        this.roomType = parcel.readInt();
        // Each nested Parcelable is read with its own class's loader so that its CREATOR can be
        // found.
        this.anchorInfo = (RoomAnchorInfo) parcel.readParcelable(RoomAnchorInfo.class.getClassLoader());
        this.uids = parcel.createStringArrayList();
        this.liveChannelInfo = (LiveChannelInfo) parcel.readParcelable(LiveChannelInfo.class.getClassLoader());
        this.liveId = parcel.readString();
        this.isFastStart = parcel.readByte() != 0;
        this.pipMode = parcel.readInt();
        // enterFrom is not written to the parcel; it is rebuilt from "from"
        String str = this.from;
        // A null from gives the decoded default here, so enterFrom is never null after
        // unparcelling.
        this.enterFrom = str == null ? StringDecoder.decode("") : str;
        this.gameInfo = (GameInfo) parcel.readParcelable(GameInfo.class.getClassLoader());
        this.showSuperWinAtStart = parcel.readByte() != 0;
        this.showGiftAtStart = parcel.readByte() != 0;
        this.showGiftBagAtStart = parcel.readByte() != 0;
        this.oprId = parcel.readInt();
        this.anchorTag = parcel.readString();
        this.ext = parcel.readString();
        this.modeType = parcel.readInt();
        this.reportExt = parcel.readString();
        this.adminEvnoTorInfo = (AdminEvnoTorInfo) parcel.readParcelable(AdminEvnoTorInfo.class.getClassLoader());
        this.previewRoomType = parcel.readInt();
        this.previewModeType = parcel.readInt();
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray supplies typed arrays.
     * The raw Creator interface is why both return Object types.
     */
    public static final class BaseRoomParamsCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new BaseRoomParams(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new BaseRoomParams[size];
        }
    }
}
