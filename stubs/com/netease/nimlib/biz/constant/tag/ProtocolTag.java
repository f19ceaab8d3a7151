/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.constant.tag;

/**
 * Property tags of the IM protocol's packets. The tree gives no tag numbers: numbered in the order the callers first
 * name them; no server here reads them.
 */
public enum ProtocolTag {
    /** The status property of RequestSequencer's status request. */
    Status(1);

    private final int id;

    ProtocolTag(int id) {
        this.id = id;
    }

    public int id() {
        return id;
    }
}
