/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.response.sync;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;

/** The answer to TimeSyncRequest (numbered 1/6 there): the server's time in milliseconds. */
@HandlerAnnotation(serviceId = 1, commandIds = "6")
public class TimeSyncResponse extends BaseResponse {

    private long time;

    @Override
    public PacketBody process(PacketBody body) throws Exception {
        time = body.readLong();
        return null;
    }

    /** The server's time when it answered. */
    public long getTime() {
        return time;
    }
}
