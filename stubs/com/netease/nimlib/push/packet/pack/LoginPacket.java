/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.pack;

/** The packet property (see push.packet.property.LoginPacket) under the name these callers use. */
public class LoginPacket extends com.netease.nimlib.push.packet.property.LoginPacket {
}
