/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.request2;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.pack.Packet;

/**
 * The file service's storage-policy request (HighAvailableFcsManager's kFCS_POLICY channel call): the service's raw
 * request buffer, passed through to the IM server under the policy query's ids (request2.TimestampListRequest,
 * service 6 / command 0x1C, NosLbsManager's policy query). The answer is that command's biz.response.misc.DataResponse.
 */
public class FcsPolicyRequest extends BaseRequest {
    private final byte[] buffer;

    public FcsPolicyRequest(byte[] buffer) {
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
        return 0x1C;
    }
}
