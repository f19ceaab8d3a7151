/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.e.e;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;

/**
 * The answer to a request2.QuickTransferRequest (kept in the shrunk package its reader imports).
 */
@HandlerAnnotation(serviceId = 6, commands = "44")
public class QuickTransferResponse extends BaseResponse {
    private byte[] data;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        data = body.readBytes();
        return null;
    }

    /** The server's bytes, handed raw to the file service. */
    public byte[] getData() {
        return data;
    }
}
