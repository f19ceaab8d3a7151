/*
 * Decodes the reply tagged service 3, command 15, whose body is one long that getRevision returns.
 * Before process runs, it reads zero.
 */
package com.netease.nimlib.biz.query;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;

@HandlerAnnotation(service = 3, command = "15")
public class UserRevision extends BaseResponse
{
    private long revision;

    public long getRevision()
    {
        return revision;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {

        revision = body.readLong();
        return null;
    }

}
