/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.request.sync;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.push.packet.pack.Packet;

/**
 * Asks the IM link for the server's clock; the answer is TimeSyncResponse. The tree gives no ids
 * for this command: it is numbered after the link service's existing commands (1, 5) as 1/6, which
 * TimeSyncResponse handles. No server here reads it; the pair only has to match.
 */
public class TimeSyncRequest extends BaseRequest {

    /** The request carries no fields: the server answers with its time. */
    @Override
    public Packet buildPacket() {
        return new Packet();
    }

    @Override
    public byte getServiceId() {
        return 1;
    }

    @Override
    public byte getCommandId() {
        return 6;
    }
}
