/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk;

/** Login/link state of the IM client. */
public enum StatusCode {
    INVALID(-1),
    UNLOGIN(0),
    NET_BROKEN(1),
    CONNECTING(2),
    LOGINING(3),
    SYNCING(4),
    LOGINED(5),
    KICKOUT(6),
    KICK_BY_OTHER_CLIENT(7),
    FORBIDDEN(8),
    VER_ERROR(9),
    PWD_ERROR(10),
    DATA_UPGRADE(11),
    LOGOUT(12),
    NEED_RECONNECT(13);

    private final int value;
    private volatile String desc;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Text naming the state: the reason last set (a kick's), else the state's name. */
    public String getDesc() {
        String d = desc;
        return d != null ? d : name();
    }

    /** Sets the reason the state carries (a kick's reason). */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** Kicked, forbidden or a bad password: the user has to log in again. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN || this == PWD_ERROR;
    }

    public boolean shouldReLogin() {
        return this == UNLOGIN || this == NET_BROKEN || this == NEED_RECONNECT;
    }

    /** State for a login response code: 200 logged in, 302 bad password, 403 forbidden, 417 kicked, 422 forbidden, else unlogged. */
    public static StatusCode statusOfResCode(int code) {
        switch (code) {
            case 200:
                return LOGINED;
            case 302:
                return PWD_ERROR;
            case 403:
            case 422:
                return FORBIDDEN;
            case 417:
                return KICKOUT;
            case 431:
                return VER_ERROR;
            default:
                return UNLOGIN;
        }
    }
}
