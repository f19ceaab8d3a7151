/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz;

/** The login data the UI side hands the push side for an automatic login, and whether it was used already. */
public class AuthRecord {

    private final Object data;
    private final boolean consumed;

    public AuthRecord(Object data, boolean consumed) {
        this.data = data;
        this.consumed = consumed;
    }

    public Object getData() {
        return data;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
