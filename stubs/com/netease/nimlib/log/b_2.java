/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.log;

import com.netease.nimlib.push.packet.b.c_2;

/** The IM SDK's log facade under its obfuscated name, as util.log.LogUtils calls it; writes through Logger. */
public final class b_2 {
    private b_2() {
    }

    /** A packet property with its request's ids (Logger.logPacket). */
    public static void a(int service, int command, String name, c_2 property) {
        Logger.logPacket(service, command, name, property);
    }

    /** One log line (Logger.log). */
    public static void J(String msg) {
        Logger.log(msg);
    }
}
