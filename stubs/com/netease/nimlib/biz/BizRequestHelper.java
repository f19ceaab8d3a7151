/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz;

import java.util.Map;

/**
 * Sends a network-detect task's parameters to the IM server's detect service. No IM server is
 * reachable here, so nothing is sent.
 */
public final class BizRequestHelper {

    private BizRequestHelper() {
    }

    public static void request(Map<String, Object> params) {
    }
}
