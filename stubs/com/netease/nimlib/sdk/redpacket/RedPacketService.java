/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.redpacket;

/** The SDK's red packet service; InvocationDispatcher registers it, the app calls none of it. */
public interface RedPacketService {
}
