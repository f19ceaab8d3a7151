/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet;

/** The packet header under the SDK's obfuscated name: the base of the packet headers (PacketHeader, Packet). */
public abstract class a_2 {
    public abstract byte getServiceId();

    /** The service id. */
    public byte i() {
        return getServiceId();
    }
}
