/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.msg.constant;

/** Kind of a notification message (team and chat room events, and the app's own kinds). */
public enum NotificationType {
    undefined(-1),
    InviteMember(0),
    KickMember(1),
    LeaveTeam(2),
    ChatRoomMemberIn(301),
    ChatRoomMemberExit(302),
    NetCallBill(401),
    MoneyOnline(402),
    AnchorOffline(403),
    PelraTro(404);

    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NotificationType typeOfValue(int value) {
        for (NotificationType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return undefined;
    }
}
