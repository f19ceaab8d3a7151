/*
 * Holds a live room anchor's identity, display name, avatar URLs and frame, follow flag, status,
 * level and role, and passes them between Android components as a Parcelable. Callers either pass
 * all nine values or use the masked constructor, where set bits replace arguments with defaults.
 * The no-arg constructor and the parcel creator both go through that masked constructor.
 * writeToParcel and InfoCreator must handle the same fields in the same order. The frame is not
 * written, so it always comes back null.
 */
package com.prirerex.lite.vibe.app.live.data;

import app.livecall.TextBuilders;

import StringDecoder.StringDecoder;

import android.os.Parcel;
import android.os.Parcelable;

import app.dispatch4.FieldAppender;

import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.prirerex.lite.vibe.app.lib_commons.model.bag.BagResItem;

import app.settings4.UserStatus2;

public final class RoomAnchorInfo implements Parcelable {
    public static final int $stable = 8;

    /**
     * Android finds this static CREATOR field by name when it rebuilds instances from a Parcel.
     */
    public static final InfoCreator CREATOR = new InfoCreator();

    private final String avatarUrl;

    private String avatarUrlLow;

    private BagResItem avatarFrame;

    private final String nickname;

    private final String uid;

    private final boolean isFollow;

    private final int userStatus;

    private final int level;

    /**
     * Role code that isOwner tests against 0.
     */
    private final int ownerRole;
    public RoomAnchorInfo() {
        // 511 is binary 111111111, which sets all nine mask bits. Every field therefore takes its
        // default: the decoded default string for the four strings, false, three zeros and a null
        // frame.
        this(null, null, null, false, 0, 0, 0, null, null, 511);
    }
    public RoomAnchorInfo(String uid, String nickname, String avatarUrl,
        boolean isFollow, int userStatus, int level, int ownerRole, String avatarUrlLow, BagResItem avatarFrame) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.isFollow = isFollow;
        this.userStatus = userStatus;
        this.level = level;
        this.ownerRole = ownerRole;
        this.avatarUrlLow = avatarUrlLow;
        this.avatarFrame = avatarFrame;
    }
    // Each set bit of mask replaces the matching argument with its default value.
    public RoomAnchorInfo(String uid, String nickname, String avatarUrl,
        boolean isFollow, int userStatus, int level, int ownerRole, String avatarUrlLow, BagResItem avatarFrame,
        int mask) {
        // Example: mask 256 keeps the first eight arguments and only nulls avatarFrame, as
        // InfoCreator does. Mask 6 (2 + 4) replaces nickname and avatarUrl and keeps the rest.
        this((mask & 1) != 0 ? StringDecoder.decode("") : uid, (mask & 2) != 0 ? StringDecoder.decode("") : nickname,
            (mask & 4) != 0 ? StringDecoder.decode("") : avatarUrl, (mask & 8) != 0 ? false : isFollow,
            (mask & 16) != 0 ? 0 : userStatus, (mask & 32) != 0 ? 0 : level, (mask & 64) != 0 ? 0 : ownerRole,
            (mask & 128) != 0 ? StringDecoder.decode("") : avatarUrlLow, (mask & 256) != 0 ? null : avatarFrame);
    }
    public final String getAvatarUrl() {
        return this.avatarUrl;
    }
    public final int getLevel() {
        return this.level;
    }
    public final BagResItem getAvatarFrame() {
        return this.avatarFrame;
    }
    public final String getNickname() {
        return this.nickname;
    }
    public final String getUid() {
        return this.uid;
    }
    public final boolean isOwner() {
        // Only role 0 counts as owner; every other value, including negative ones, does not.
        return 0 == this.ownerRole;
    }

    public final int getOwnerRole() {
        return this.ownerRole;
    }

    public final boolean isBusy() {
        // The raw status int is first mapped through UserProperties and only then compared.
        // Whether the anchor is busy therefore depends on that mapping, not on a fixed number
        // here.
        return UserProperties.Companion.getUserStatus(this.userStatus) == UserStatus2.Busy;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Roicuh=nAo(odmIrofn"));
        FieldAppender.appendField(sb, this.uid, ",mnka=inec ");
        FieldAppender.appendField(sb, this.nickname, ",ae su=stSutr");
        // The text holds only uid, nickname and userStatus. Avatar, level, role and follow state
        // are left out.
        return TextBuilders.appendIntChar(sb, this.userStatus, ')');
    }

    public final boolean isFollow() {
        return this.isFollow;
    }

    /** Whether the anchor is a VIP (the level icon's VIP style). Nothing in the tree sets it: not VIP. */
    public final boolean isVip() {
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.uid);
        out.writeString(this.nickname);
        out.writeString(this.avatarUrl);
        // The boolean goes out as one byte, 1 or 0, and createFromParcel treats any nonzero byte
        // as true.
        out.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        out.writeInt(this.userStatus);
        out.writeInt(this.level);
        out.writeInt(this.ownerRole);
        // avatarFrame is not written; the creator supplies null for it through mask bit 256.
        out.writeString(this.avatarUrlLow);
    }

    public static final class InfoCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads follow the write order: uid,
            // nickname, avatarUrl, follow byte, status, level, role, avatarUrlLow.
            return new RoomAnchorInfo(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readByte() != 0, parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), null, 256);
        }
        @Override
        public final Object[] newArray(int size) {
            return new RoomAnchorInfo[size];
        }
    }

}
