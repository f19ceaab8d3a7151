/*
 * Decodes the reply tagged service 3, command 10, whose body is one long that getSeq returns. It
 * is zero until process has run.
 */
package com.netease.nimlib.biz.query;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;

@HandlerAnnotation(service = 3, command = "10")
public class UserSeq extends BaseResponse
{
    private long seq;

    public long getSeq()
    {
        return seq;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {

        seq = body.readLong();
        return null;
    }

}
