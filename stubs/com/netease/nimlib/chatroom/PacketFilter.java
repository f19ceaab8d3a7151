/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.chatroom;

import com.netease.nimlib.push.packet.Packet;

/**
 * Which packets besides the room commands ChatRoomLinkManager2 routes to a room link. The tree does not tell which:
 * none, so only the room commands the manager checks itself are routed.
 */
public final class PacketFilter {

    private PacketFilter() {
    }

    public static boolean matches(Packet packet) {
        return false;
    }
}
