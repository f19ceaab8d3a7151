/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.request2;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.pack.Packet;

/**
 * The file service's back-source token request (HighAvailableFcsManager's kFCS_BACK_SOURCE_TOKEN channel call): the
 * service's raw request buffer, passed through to the IM server. The answer is a biz.e.e.BackSourceTokenResponse.
 * The command id is not given in the tree: numbered after AuthorizationRequest's.
 */
public class BackSourceTokenRequest extends BaseRequest {
    private final byte[] buffer;

    public BackSourceTokenRequest(byte[] buffer) {
        this.buffer = buffer;
    }

    @Override
    public Packet buildPacket() {
        Packet packet = new Packet();
        packet.put(buffer);
        return packet;
    }

    @Override
    public byte getServiceId() {
        return 6;
    }

    @Override
    public byte getCommandId() {
        return 43;
    }
}
