/*
 * Abstract base that gives the database record classes below, BlockDBInfo and FollowDBInfo, a
 * shared uid string.
 */
package com.prirerex.lite.vibe.app.lib_commons.model;

import StringDecoder.StringDecoder;

public abstract class AccountDBInfo {
    public static final int $stable = 8;
    private String uid = StringDecoder.decode("");

    public final String getUid() {
        return this.uid;
    }

    public final void setUid(String str) {
        this.uid = str;
    }
}
