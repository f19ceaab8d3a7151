/* Stand-in for the obfuscated name of the NIM IM SDK's tagged logger, which no registry serves. */
package com.netease.nimlib.log.tagged;

import com.netease.nimlib.log.Logger;

/**
 * The SDK's tagged logger under its obfuscated name, as the app's log helpers call it: a debug
 * line under the caller's tag, written through the SDK log facade (Logger), as b_2 does.
 */
public final class a {
    private a() {
    }

    public static void d(String tag, String msg) {
        Logger.debug(tag, msg);
    }
}
