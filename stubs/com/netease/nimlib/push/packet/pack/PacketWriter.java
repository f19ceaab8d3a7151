/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.packet.pack;

/** The packet writer (see Packet) under the name these callers use. */
public class PacketWriter extends Packet {
}
