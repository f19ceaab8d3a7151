/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.constant;

/** Content kind of a message, with its wire value. */
public enum MsgTypeEnum {
    undef(-1),
    text(0),
    image(1),
    audio(2),
    video(3),
    location(4),
    notification(5),
    file(6),
    avchat(7),
    tip(10),
    robot(11),
    nrtc_netcall(12),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The text a notification shows for this kind without a sender; the tree gives no such text, so empty. */
    public String getSendMessageTip() {
        return "";
    }

    public static MsgTypeEnum typeOfValue(int value) {
        for (MsgTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return undef;
    }
}
