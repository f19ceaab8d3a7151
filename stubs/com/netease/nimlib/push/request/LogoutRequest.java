/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.push.request;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.pack.Packet;
import com.netease.nimlib.push.packet.pack.PacketBuilder;

/**
 * The logout request PushLoginManager sends on logout: no body. Ids: the tree gives none; service 2 is the one the
 * login request (LbsRequest) and its answer (ClientListResponse) use, and command 3 is numbered after the login's 2
 * (no server here reads them).
 */
public class LogoutRequest extends BaseRequest {

    @Override
    public Packet buildPacket() {
        return new PacketBuilder();
    }

    @Override
    public byte getServiceId() {
        return 2;
    }

    @Override
    public byte getCommandId() {
        return 3;
    }
}
