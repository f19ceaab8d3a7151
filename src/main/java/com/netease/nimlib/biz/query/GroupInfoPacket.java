/*
 * Decodes the reply tagged service 3, command 109: one encoded entry then a long version, the same
 * layout as the reply with command 115. getInfo and getVersion return them after process has run;
 * before that they hold null and zero.
 */
package com.netease.nimlib.biz.query;

import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.HandlerAnnotation;
import com.netease.nimlib.push.packet.pack.PacketBody;
import com.netease.nimlib.push.packet.codec.PacketCodec;
import com.netease.nimlib.push.packet.data.LoginPacket;

@HandlerAnnotation(service = 3, command = "109")
public class GroupInfoPacket extends BaseResponse
{
    private LoginPacket info;
    private long version;

    public LoginPacket getInfo()
    {
        return info;
    }

    @Override
    public PacketBody process(PacketBody body) throws Exception
    {

        info = PacketCodec.readLoginPacket(body);
        version = body.readLong();
        return null;
    }

    public long getVersion()
    {
        return version;
    }
}
