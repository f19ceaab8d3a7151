/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet;

/** The packet header under the SDK's obfuscated name (see push.packet.Packet). */
public class a_2 extends Packet {
    /** The service id. */
    public byte i() {
        return getServiceId();
    }
}
