/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz;

/**
 * The serial ids that tie a request packet to its response: 1 up to the largest short, then 1
 * again. The push link and the other links count apart.
 */
public final class SerialIdGenerator {

    private static short pushId;
    private static short otherId;

    private SerialIdGenerator() {
    }

    /** The next id of the push link's sequence (push) or of the other one. */
    public static synchronized short next(boolean push) {
        short id = push ? pushId : otherId;
        id++;
        if (id <= 0) {
            id = 1;
        }
        if (push) {
            pushId = id;
        } else {
            otherId = id;
        }
        return id;
    }
}
