/*
 * Decodes the reply tagged service 3, command 103 into a name read as a short string and a boolean
 * read right after it. These are the same two reads, in the same order, as in the reply with
 * command 105.
 */
package com.netease.nimlib.biz.query;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;

@HandlerAnnotation(service = 3, command = "103")
public class UserNameAuth extends BaseResponse
{
    private String name;
    private boolean enabled;

    public String getName()
    {
        return name;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {
        name = body.readShortString();
        enabled = body.readBoolean();
        return null;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
