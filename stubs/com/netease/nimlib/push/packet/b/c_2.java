/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.b;

import com.netease.nimlib.push.packet.property.LoginPacket;

/** The packet property under the SDK's obfuscated name (see push.packet.property.LoginPacket). */
public class c_2 extends LoginPacket {
}
