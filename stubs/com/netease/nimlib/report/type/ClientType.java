/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.report.type;

/** The kind of client a login came from, as the server numbers it (UserInfoRequest sends the number back). */
public final class ClientType {
    private final int value;

    private ClientType(int value) {
        this.value = value;
    }

    public static ClientType of(int value) {
        return new ClientType(value);
    }

    public int getValue() {
        return value;
    }
}
